/*
 * A bottom sheet of seekbars that edits a Logo's rotation, offset and size; logo must be set
 * before the view is created, as EditorOptionsFragment does before showing it. All six seekbars
 * report to one shared TopSitesTask.
 */
package app.studio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.TopSitesTask
import app.binding.SeekbarsBindingBase
import app.customization.ClickDispatcher
import com.galnerel.edit.studio.bean.Logo

class LogoFragment : BaseBottomSheetFragment() {
    lateinit var binding: SeekbarsBindingBase
    lateinit var logo: Logo
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 获取binding对象并绑定布局
        binding = SeekbarsBindingBase.inflate(inflater, container, false)

        val callback = TopSitesTask(this, 21)
        // 设置
        binding.firstSeekbar.binding.seekBar.progress = logo.rotation.toInt() + 180
        // Offsets are scaled by 100 and centred on 50: a dx of 0.2 gives 70, and -0.5 gives 0.
        binding.secondSeekbar.binding.seekBar.progress = (logo.offset.dx * 100f + 50f).toInt()
        binding.secondSeekbar.binding.seekBar.setMax(100)
        binding.thirdSeekbar.binding.seekBar.progress = (logo.offset.dy * 100f + 50f).toInt()
        binding.thirdSeekbar.binding.seekBar.setMax(100)
        // Size is shown as a percentage: 0.8 gives 80.
        binding.fourthSeekbar.binding.seekBar.progress = (logo.size * 100f).toInt()
        binding.firstSeekbar.listener = callback
        binding.fourthSeekbar.listener = callback
        binding.secondSeekbar.listener = callback
        binding.thirdSeekbar.listener = callback
        binding.sixthSeekbar.listener = callback
        binding.fifthSeekbar.listener = callback
        binding.textView.setText("当前IconPack: Default")
        binding.button.setOnClickListener(ClickDispatcher(this, 16))

        return binding.root
    }




}
