/*
 * Reacts to a tap on an option. If the tap lands on a ColorCustomOption whose first entry has type
 * "color_custom", it opens a color picker bottom sheet and stops there. Otherwise it adds or
 * removes the option in host.selectedOptions, following single-select or a size cap. It then
 * records the option in ColorSectionController's static selectedOption, makes callback the host
 * adapter, and posts a DispatchTask with both adapters 100 ms later.
 */
package com.android.customization.model.color

import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.clockface.DispatchTask
import clockface.ClockFaceAdapter
import clockface.OnItemSelectedListener as OptionSelectionListener
import options.ClockFaceItem
import ui.ToastUtils as FileCopier

class ColorOptionClickHandler(val host: ColorSectionController, val callback: ClockFaceAdapter): OptionSelectionListener {
    override fun onItemSelected(item: ClockFaceItem?) {
        val setting: Any? = item
        val context = host.context
        if (setting is ColorCustomOption) {
            // An empty foregroundColors list or an entry of another type throws here.
            val info = setting.foregroundColors[0] as ColorCustomOption.ColorCustomInfo
            if (TextUtils.equals(info.type, "color_custom")) {
                // The host context must be a FragmentActivity, or this cast throws.
                val activity = context as androidx.fragment.app.FragmentActivity
                val colorOptionOption = ColorOptionListAdapter(host, info, setting, callback)
                val pickerFragment = ColorPickerDialogFragment(R.layout.my_bottom_sheet_fragment)
                pickerFragment.listener = colorOptionOption
                pickerFragment.show(activity.supportFragmentManager, "ColorPickerBottomSheetFragment")
                return
            }
        }
        // Tapping the option that is already selected does nothing.
        if (ColorSectionController.selectedOption != setting) {
            val option = setting as ColorOption
            host.selectedOptions.let {
                // Deselecting a custom option also removes its children. If the list becomes
                // empty, host.defaultOption is added back.
                if (it.contains(option) && option !is DefaultColorOption) {
                    it.remove(option)
                    if (option is ColorCustomOption) it.removeAll(option.colorOptionsChilds)
                    if (it.isEmpty()) it.add(host.defaultOption)
                } else {
                    // A lone DefaultColorOption entry gives way to the first real pick. Picking a
                    // DefaultColorOption clears the list.
                    if (it.size == 1 && it[0] is DefaultColorOption) it.removeAt(0)
                    if (option is DefaultColorOption) it.clear()
                    else {
                        val gridColumns = com.bumptech.glide.f.z(context)
                        if (host.singleSelect) {
                            it.clear()
                            it.add(option)
                            if (option is ColorCustomOption) it.addAll(option.colorOptionsChilds)
                        } else {
                            // gridColumns caps multi-select. With a cap of 3 and 3 selected, a
                            // toast appears and nothing changes. With a cap of 1 and 1 selected,
                            // the old pick is replaced.
                            if (it.size >= gridColumns) {
                                if (it.size != 1 || gridColumns != 1) {
                                    FileCopier.makeText(context, 0, context.resources.getString(R.string.toast_too_many, gridColumns)).show()
                                    return
                                }
                                it.removeAt(0)
                            }
                            it.add(option)
                        }
                    }
                }
            }
            ColorSectionController.selectedOption = option
            val previousAdapter = host.clockFaceAdapter
            host.clockFaceAdapter = callback
            val setHandler = Handler()
            // Handler() binds to the calling thread's looper, so the task runs on that thread.
            setHandler.postDelayed(DispatchTask(host, 1, callback, previousAdapter), 100)
        }
    }

}
