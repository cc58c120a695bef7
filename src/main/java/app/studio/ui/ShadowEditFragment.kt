/*
 * Shows a bottom sheet for a LongShadow, with a switch for enabled and three seek bars for angle,
 * opacity and radius. shadow must be set before the view is created. The switch reports through
 * its own toggle handler, and the three bars share one ActionDispatcher.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.ActionDispatcher
import app.binding.SwitchThreeSeekbarsBindingBase
import com.galnerel.edit.studio.bean.LongShadow
import ui.toggle.TestModeToggleListener

class ShadowEditFragment : BaseBottomSheetFragment() {

    lateinit var binding: SwitchThreeSeekbarsBindingBase
    lateinit var shadow: LongShadow


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwitchThreeSeekbarsBindingBase.inflate(inflater, container, false)

        binding.switchView.isChecked = shadow.enabled
        binding.switchView.setOnCheckedChangeListener(TestModeToggleListener(this, 3))
        val actionDispatcher = ActionDispatcher(this, 24)
        // The angle is shifted by 180, so -90 shows as 90. Opacity and radius are truncated to
        // whole numbers.
        binding.firstSeekbar.binding.seekBar.progress = (shadow.angle + 180).toInt()
        binding.secondSeekbar.binding.seekBar.progress = shadow.opacity.toInt()
        binding.thirdSeekbar.binding.seekBar.progress = shadow.radius.toInt()
        // The bars get their listener only after their values are loaded.
        binding.thirdSeekbar.listener = actionDispatcher
        binding.firstSeekbar.listener = actionDispatcher
        binding.secondSeekbar.listener = actionDispatcher
        return binding.root
    }
}
