package storage

import android.content.Context

/**
 * Folder of a third-party icon pack unpacked for the icon studio (icon_studio/iconpack/<name>).
 * No pack (null or "") gives "", a path that does not exist, so the studio uses its own icons.
 */
fun getIconPackPath(context: Context, iconPack: String?): String =
    if (iconPack.isNullOrEmpty()) "" else studioDir(context) + "/iconpack/" + iconPack

/** Folder of a saved icon pack (icon_studio/configs/<title>): its appfilter, icons and images. */
fun getConfigIconsPath(context: Context, title: String): String = studioDir(context) + "/configs/" + title

private fun studioDir(context: Context): String = context.getExternalFilesDir(null)?.absolutePath + "/icon_studio"
