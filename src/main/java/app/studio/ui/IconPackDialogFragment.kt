/*
 * Dialog that lists icon packs in a rounded window tinted with the surface color. The first entry
 * is always a "Default" placeholder. It is followed by the .zip files in the iconpack folder of a
 * directory tree whose Uri is stored in preferences. If no Uri is stored, the tree is missing, or
 * it has no iconpack folder, only the placeholder is shown.
 */
package app.studio.ui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import app.binding.RecyclerListBinding
import com.galnerel.edit.studio.R
import java.io.File

class IconPackDialogFragment : DialogFragment() {
    lateinit var binding: RecyclerListBinding
    lateinit var adapter: DocumentListAdapter
    var actionCallback: ((DocumentFile) -> Unit)? = null
    val iconPackPath = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "icon_studio"
    ).absolutePath
    /**
     * Built from a relative file named "Default", so its name is "Default" and the same object
     * heads every submitted list.
     */
    val defaultDocument = DocumentFile.fromFile(File("Default"))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val materialShapeDrawable = MaterialShapeDrawable()
        // 24 dp is converted with the system density and truncated to whole pixels; at density
        // 2.75 that is 66 px.
        materialShapeDrawable.setCornerSize(
            AbsoluteCornerSize((24 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
        )
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL)
        val typedArray = requireContext().obtainStyledAttributes(intArrayOf(R.attr.colorSurface))
        val surfaceColor = typedArray.getColor(0, 0)
        // The TypedArray is recycled right after the read, as the styled-attributes API requires.
        // A missing colorSurface yields 0.
        typedArray.recycle()
        materialShapeDrawable.setTint(surfaceColor)
        dialog.window!!.setBackgroundDrawable(materialShapeDrawable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        adapter = DocumentListAdapter(androidx.lifecycle.r_2(this, 5))
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        val root = File("$iconPackPath/iconpack/")
        var documentRoot: DocumentFile? = null
        val context = requireContext()
        // SharedPreferences에서 icon_studio 디렉토리 Uri 가져오기
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // A missing key falls back to the empty string, which the length check below treats as no
        // stored directory.
        val uriString = prefs.getString("icon_studio_dir_uri", "")!!
        if (uriString.length > 0) {
            val dir = Uri.parse(uriString)
            val tree = DocumentFile.fromTreeUri(context, dir)
            documentRoot = tree
        }
        if (documentRoot!= null && documentRoot.exists()) {

            val packs = documentRoot.findFile("iconpack")
            val documented = packs?.listFiles()
            if (packs != null && documented != null) {
                // Comparing with == true drops entries whose name is null as well as files that do
                // not end in .zip.
                val files = documented.filter { it.name?.endsWith(".zip") == true }
                adapter.submitList(arrayListOf(defaultDocument) + files)
            } else {
                adapter.submitList(arrayListOf(defaultDocument))
            }
        } else {
            adapter.submitList(arrayListOf(defaultDocument))
        }
        return binding.root
    }
}
