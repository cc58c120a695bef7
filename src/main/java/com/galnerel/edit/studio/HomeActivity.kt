/*
 * Sets up the home screen: it inflates the view binding, pads the root for system bars, puts a
 * grid on the recycler view, observes the view model's pack list, starts loading packs and
 * attaches click listeners to both buttons.
 */
package com.galnerel.edit.studio

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ButtonLayoutRecyclerBinding
import app.handlers.ClickHandler
import app.handlers.ThemeActionHandler
import app.jalrovik.handlers.IconListAdapter
import app.jalrovik.handlers.LiveDataFunctionObserver
import viewmodels.IconPackViewModel
import com.welrovan.os14.launcher.hide.SwitchingClickListener

class HomeActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val PACK_NAMES = arrayOf("MyIconPack 1", "MyIconPack 2", "MyIconPack 3")
    }

    /**
     * Both lateinit fields are assigned only in onCreate, and reading them earlier throws.
     */
    lateinit var viewModel: IconPackViewModel
    lateinit var binding: ButtonLayoutRecyclerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonLayoutRecyclerBinding.inflate(layoutInflater)
        // This must run before the lookup of R.id.main below, or findViewById returns null and the
        // !! throws.
        setContentView(binding.root)

        enableEdgeToEdge()
        // Only the top and bottom padding follow the system-bar insets, and returning the insets
        // passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        viewModel = ViewModelProvider(this)[IconPackViewModel::class.java]
        val adapter = IconListAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3) // 3 colonnes
        binding.recyclerView.adapter = adapter

        // The observer is registered before loadIconPacks, so it is already attached when the pack
        // results arrive.
        viewModel.packs.observe(
            this, LiveDataFunctionObserver(ThemeActionHandler(this, 4))
        )

        // launches the pack loading in the view model's scope
        viewModel.loadIconPacks()

        binding.secondButton.setOnClickListener(
            SwitchingClickListener(this, 7)
        )


        binding.firstButton.setOnClickListener(
            ClickHandler(this, 9)
        )

    }
}
