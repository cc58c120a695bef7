/*
 * Bottom sheet that edits a stroke, with an on/off switch, a clickable title and two seekbars for
 * width and fill opacity. The stroke must be assigned before the view is created. Controls are
 * loaded from it before both seekbars share one callback.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.DelegatingCallback
import app.binding.TextSwitchSeekbarBinding
import app.handlers.ClickHandler
import com.galnerel.edit.studio.bean.Stroke

class StrokeFragment : BaseBottomSheetFragment() {
    lateinit var stroke: Stroke
    lateinit var binding: TextSwitchSeekbarBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextSwitchSeekbarBinding.inflate(inflater, container, false)
        binding.enabledSwitch.isChecked = stroke.enabled
        binding.enabledSwitch.setOnCheckedChangeListener(com.google.android.material.chip.a_2(this, 1))
        binding.titleText.setOnClickListener(ClickHandler(this, 17))
        val dispatcher=DelegatingCallback(this,28)
        // Width is scaled by 100, so a width of 0.5 gives progress 50.
        binding.secondSeekbar.binding.seekBar.progress=  (stroke.width * 100).toInt()
        binding.firstSeekbar.binding.seekBar.progress=stroke.fill.opacity.toInt()
        binding.secondSeekbar.listener=dispatcher
        binding.firstSeekbar.listener=dispatcher


        return binding.getRoot()
    }
}
