package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** Effects laid over the whole icon. */
@Keep
data class Global(
    var texture: Texture = Texture(),
    var glossy: Glossy = Glossy(),
    var decorations: ArrayList<Decoration> = arrayListOf(),
    var shuffle_decoration: Boolean = false,
)
