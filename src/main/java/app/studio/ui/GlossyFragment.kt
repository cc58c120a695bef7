/*
 * Bottom sheet that edits a Glossy. Two switches and three seekbars are seeded from the glossy's
 * fields before their listeners are attached, so seeding fires none of them. glossy must be
 * assigned before the view is created.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwitchSeekbarBinding
import app.listeners.ShadowChangeListener
import ui.toggle.ToggleActionListener
import com.galnerel.edit.studio.bean.Glossy

class GlossyFragment : BaseBottomSheetFragment() {

    lateinit var binding: SwitchSeekbarBinding
    lateinit var glossy: Glossy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SwitchSeekbarBinding.inflate(inflater, container, false)
        binding.firstSwitch.isChecked = glossy.enabled
        val switchListener = ShadowChangeListener(this, 2)
        binding.firstSwitch.setOnCheckedChangeListener(switchListener)
        val change = androidx.constraintlayout.core.state.a_2(this, 12)
        val seekbarListener = change
        // The angle is shifted by 180, so -45 gives 135. The radius is scaled by 100 and shifted
        // by 100, so radius -0.3 gives 70.
        binding.firstSeekbar.binding.seekBar.setProgress(glossy.angle.toInt() + 180)
        binding.thirdSeekbar.binding.seekBar.setProgress((glossy.radius * 100f + 100f).toInt())
        binding.secondSeekbar.binding.seekBar.setProgress((glossy.opacity * 1).toInt())
        // Tests bit 8 of target (mask 256): target 260 has the bit set and checks the switch,
        // while 4 leaves it off.
        binding.secondSwitch.isChecked = (glossy.target and 0b100000000) > 0
        val secondSwitchListener = ToggleActionListener(this, 2)
        binding.secondSwitch.setOnCheckedChangeListener(secondSwitchListener)

        binding.firstSeekbar.listener = seekbarListener
        binding.thirdSeekbar.listener = seekbarListener
        binding.secondSeekbar.listener = seekbarListener
        return binding.root
    }
}
