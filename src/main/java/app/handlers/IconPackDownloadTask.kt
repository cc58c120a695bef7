/*
 * After a theme download finishes, reads icon_color_adapter.json from the theme's folder and, if
 * it names an icon pack URL, starts a second download for that pack. onPostExecute routes its
 * result into onFinished, which runs the base class handling before any of this.
 */
package app.handlers

import android.content.Context
import app.download.DownloadCallback
import themedownload.BaseDownloadTask
import com.android.wallpaper.util.IconColorOptionBean
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lib.request.PrefUtils
import com.lib.request.Request
import handlers.ThemeDownloadSession
import java.io.File

class IconPackDownloadTask(val session: ThemeDownloadSession, tag: String?, url: String?, context: Context) :
    BaseDownloadTask(tag, url, context) {

    // After the theme is downloaded, fetch the icon pack named in its icon_color_adapter.json.
    override fun onFinished(result: Long?) {
        super.onFinished(result)
        val dlActivity = session.activity
        val themeData = dlActivity.themeData
        val themeDirName = themeData.name
        // The theme folder is e_2.f_2 joined with the theme's name.
        val themeDir = File("${e_2.f_2}/$themeDirName")
        themeDir.absolutePath
        val jsonFile = File(themeDir, "icon_color_adapter.json")
        if (jsonFile.exists()) {
            val jsonData = jsonFile.readText(Charsets.UTF_8)
            // Malformed JSON gives a null bean, which, like a missing file or an empty URL, skips
            // the pack download.
            val bean = try {
                Gson().fromJson<IconColorOptionBean>(jsonData, IconColorOptionBean::class.java)
            } catch (e: JsonParseException) {
                null
            }
            val iconPackUrl = bean?.getIconpack_url() ?: ""
            if (iconPackUrl.isNotEmpty()) {
                val splitUrl = iconPackUrl.split("/")
                // The saved file name is the last URL segment up to its first dot, e.g.
                // ".../blue.icons.zip" becomes "blue".
                val splitName = splitUrl.last().split(".")
                val fileName = splitName[0]
                // The pack goes into the "icon_color_adapter_pack" download directory; the
                // callback receives both that directory and the target file.
                val savePath = PrefUtils.getDownloadDir(dlActivity, "icon_color_adapter_pack")
                val imageFile = File(savePath, fileName)
                val callback = DownloadCallback(savePath, imageFile)
                Request.downloadResource(dlActivity, iconPackUrl, imageFile, callback)
            }
        }
    }

    override fun onPostExecute(params: Any?) {
        onFinished(params as Long?)
    }
}
