/*
 * Sets or clears one bit of the texture's target mask when a switch toggles, then saves the
 * config: type 0 uses bit 0x100 and any other type uses bit 1.
 */
package app.studio.ui

import android.widget.CompoundButton
import com.galnerel.edit.studio.MainActivity
import util.ListUtils

class TargetToggleListener(val owner:TextureFragment,val type:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
        when(type){
            0->{
                owner.texture.target = (if(p2) owner.texture.target or 0x100 else owner.texture.target and 0x100.inv())
                MainActivity.defaultZero
                ListUtils.saveConfig(owner.requireContext())
            }
            else->{
                // For example, target 0x100 becomes 0x101 when checked; unchecking clears only bit
                // 1 and leaves 0x100.
                owner.texture.target = if(p2) owner.texture.target or 1  else owner.texture.target and 1.inv()
                MainActivity.defaultZero
                ListUtils.saveConfig(owner.requireContext())
            }
        }
    }


}
