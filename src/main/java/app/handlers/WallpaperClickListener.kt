/*
 * Handles taps in the local wallpaper section by action code. Code 1 picks images, code 2 opens a
 * chooser of wallpaper setters, and any other code opens the saved wallpaper at the given position
 * in WallpaperSetActivity.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.studio.ui.ImagePickerHelper
import com.welrovan.theme.store.WallpaperLocalView as MineWallpaperView
import com.welrovan.theme.store.SimpleStoreActivity
import com.welrovan.theme.store.WallpaperSetActivity
import java.io.File

class WallpaperClickListener(val owner: WallpaperSection, val action: Int, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action == 1) {
            val mineView: MineWallpaperView = owner.mineView
            // Inside SimpleStoreActivity the registered image-only photo picker is used. Anywhere
            // else, a document intent is started for result with request code 1.
            if (mineView.context is SimpleStoreActivity) {
                val launcher = (mineView.context as SimpleStoreActivity).pickMediaLauncher!!
                ImagePickerHelper.launchPicker(PickVisualMediaRequest.Builder(),
                    ActivityResultContracts.PickVisualMedia.ImageOnly, launcher)
            } else {
                // One device brand gets GET_CONTENT, and every other brand gets OPEN_DOCUMENT
                // limited to openable items. Both accept images only and allow multiple selection.
                val isXiaomi = TextUtils.equals("Xiaomi", Build.BRAND)
                val activity: Activity = mineView.activity
                val intent: Intent
                if (!isXiaomi) {
                    intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                } else {
                    intent = Intent("android.intent.action.GET_CONTENT")
                }
                intent.type = "image/*"
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                activity.startActivityForResult(intent, 1)
            }
        } else if (action == 2) {
            val mineView: MineWallpaperView = owner.mineView
            val intent = Intent.createChooser(Intent("android.intent.action.SET_WALLPAPER"),
                mineView.resources.getString(2131953552))
            // Any failure to start the chooser, such as no matching handler, is ignored.
            try {
                mineView.activity.startActivity(intent)
            } catch (e: Exception) {}
        } else {
            // Positions are offset by two, so position 2 maps to items[0].
            val item = owner.mineView.items[position - 2]
            // Only items of type "normal" open. Any other type does nothing.
            if (item.type == "normal") {
                val it = Intent(owner.mineView.context, WallpaperSetActivity::class.java)
                // The full image path drops "thumb/" and swaps .png for .jpg, so /w/thumb/a.png
                // becomes /w/a.jpg.
                val currentPath = item.path.replace("thumb/", "").replace(".png", ".jpg")
                it.data = Uri.fromFile(File(currentPath))
                owner.mineView.activity.startActivityForResult(it, 1)
            }
        }
    }
}
