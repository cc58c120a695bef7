package com.welrovan.os14.launcher.dialog

/** One icon shape offered in the icon editor's shape page: its name, its picture and the shape's key. */
data class IconShapeOption(val title: String, val iconRes: Int, val shapeType: String)
