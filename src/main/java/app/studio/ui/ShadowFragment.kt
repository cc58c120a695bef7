/*
 * Bottom sheet that edits a shadow. One switch turns it on, an optional second switch sets
 * inStroke, and four seekbars hold offsetX, offsetY, opacity and radius. The shadow must be
 * assigned before the view is created. Controls are loaded from it first, and then all four
 * seekbars share one dispatcher.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.ActionDispatcher
import app.binding.SwitchSeekbarsLinearBindingBase
import com.galnerel.edit.studio.bean.Shadow
import app.listeners.ShadowChangeListener
import ui.click.ClickRouter

class ShadowFragment : BaseBottomSheetFragment() {
    lateinit var shadow: Shadow
    lateinit var binding: SwitchSeekbarsLinearBindingBase
    /**
     * Must be set before onCreateView; when it is false, the second switch row is hidden and never
     * wired.
     */
    var hasStroke = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwitchSeekbarsLinearBindingBase.inflate(inflater, container, false)
        binding.firstSwitchView.isChecked = shadow.enabled
        binding.firstSwitchView.setOnCheckedChangeListener(
            CheckedChangeListener(
                this,
                1
            )
        )
        if (hasStroke) {
            binding.linearLayout.isVisible = true
            binding.secondSwitchView.isChecked = shadow.inStroke
            binding.secondSwitchView.setOnCheckedChangeListener(ShadowChangeListener(this, 4))
        } else {
            binding.linearLayout.isVisible = false
        }
        binding.textView.setOnClickListener(ClickRouter(this, 14));
        val dispatcher = ActionDispatcher(this, 25);
        // Offsets are scaled by 100 and shifted by 16, so an offsetX of 0.1 gives progress 26 and
        // 0 gives 16.
        binding.firstSeekbar.binding.seekBar.progress = ((shadow.offsetX*100)+16).toInt()
        binding.fourthSeekbar.binding.seekBar.progress = ((shadow.offsetY*100)+16).toInt()
        binding.secondSeekbar.binding.seekBar.progress = shadow.opacity.toInt()
        binding.thirdSeekbar.binding.seekBar.progress = shadow.radius.toInt()

        binding.thirdSeekbar.listener = dispatcher;
        binding.firstSeekbar.listener = dispatcher;
        binding.fourthSeekbar.listener = dispatcher;
        binding.secondSeekbar.listener = dispatcher;


        return binding.getRoot()
    }
}
