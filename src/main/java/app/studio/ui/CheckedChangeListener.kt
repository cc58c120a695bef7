/*
 * Routes a switch toggle by index: index 0 sets or clears bit 0x100 of a decoration's target,
 * index 1 turns a shadow on or off, and any other index hands the new checked state to a
 * ThemedIconSectionView. The first two branches then save the config, and the decoration branch
 * also redraws its list.
 */
package app.studio.ui

import android.widget.CompoundButton
import com.android.customization.picker.themedicon.ThemedIconSectionView
import com.galnerel.edit.studio.MainActivity
import util.ListUtils

class CheckedChangeListener(private val type: Any,private val index: Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
        when(index){
            0->{
                (type as DecorationFragment).let{
                    // Only bit 0x100 changes; for example, target 0x001 becomes 0x101 when checked
                    // and returns to 0x001 when unchecked.
                    it.decoration.target = ( if(p2)it.decoration.target or 0x100 else it.decoration.target and 0x100.inv())
                    MainActivity.defaultZero
                    ListUtils.saveConfig(it.requireContext())
                    (it.decorationListAdapter).notifyDataSetChanged()
                }
            }
            1->{
                (type as ShadowFragment).let {
                    it.shadow.enabled=p2
                    MainActivity.defaultZero
                    ListUtils.saveConfig(it.requireContext())
                }
            }
            else->{
                ThemedIconSectionView.c
                (type as ThemedIconSectionView).let { fragment ->
                    val insts=fragment.a
                    insts?.let {
                        fragment.run{
                            it.e(context,p2)
                        }
                    }
                }
            }
        }
    }
}
