/*
 * Bottom sheet that edits a Blur. The switch mirrors blur.enabled and reports through a
 * ShadowChangeListener. Four seekbars show angle, x offset, y offset and size, and they share one
 * RoleHolder. blur must be assigned before the view is created.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwitchFourSeekbarsBindingBase
import app.changeicon.RoleHolder
import app.listeners.ShadowChangeListener
import com.galnerel.edit.studio.bean.Blur

class BlurFragment : BaseBottomSheetFragment() {

    lateinit var binding: SwitchFourSeekbarsBindingBase
    lateinit var blur: Blur
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SwitchFourSeekbarsBindingBase.inflate(inflater, container, false)
        val enabled = blur.enabled
        // The checked state is set before the listener is attached, so seeding it does not fire
        // the listener.
        binding.switchView.setChecked(enabled)
        val switchListener = ShadowChangeListener(this, 3)
        binding.switchView.setOnCheckedChangeListener(switchListener)
        val seekbarListener = RoleHolder(this, 27)
        with(binding.firstSeekbar) {
            binding.seekBar.setProgress((blur.angle + 180).toInt())
        }
        val offsetX = 50
        with(binding.secondSeekbar) {
            // Unlike the background offsets, these values are not scaled: offsetX -10 gives
            // progress 40.
            binding.seekBar.setProgress((blur.offsetX + offsetX).toInt())
        }
        val offsetY = 50
        with(binding.thirdSeekbar) {
            binding.seekBar.setProgress((blur.offsetY + offsetY).toInt())
        }
        with(binding.fourthSeekbar) {
            // Size 0.5 gives progress 50.
            binding.seekBar.setProgress((blur.size * 100).toInt())
        }
        binding.fourthSeekbar.listener = seekbarListener
        binding.firstSeekbar.listener = seekbarListener
        binding.secondSeekbar.listener = seekbarListener
        binding.thirdSeekbar.listener = seekbarListener
        return binding.root
    }
}
