/*
 * Writes a texture switch's state into the texture and saves the config: type 0 sets whether the
 * texture is enabled, and any other type sets whether its rotation is random.
 */
package app.studio.ui

import android.widget.CompoundButton
import com.galnerel.edit.studio.MainActivity
import util.ListUtils

class EffectToggleListener(val owner:TextureFragment,val type:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(p1: CompoundButton?, p2: Boolean) {
        when(type){
            0->{
                owner.texture.enabled = p2
                MainActivity.defaultZero
                ListUtils.saveConfig(owner.requireContext())
            }
            else->{
                owner.texture.randomRotation = p2
                MainActivity.defaultZero
                ListUtils.saveConfig(owner.requireContext())
            }
        }
    }


}
