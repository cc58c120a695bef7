/*
 * Builds the list of share targets shown in the theme preview, then re-renders their icons with
 * the current theme. Candidate package names come from a zipped JSON asset, keyed by the
 * upper-cased country code. When that yields nothing, a fixed default list is used. System dialer,
 * camera, messaging and browser targets are found by probing known component names, with generic
 * intents as the fallback. Results are appended to the static ThemePreviewActivity.previewCache,
 * whose size also caps how many are added. Then the theme is applied, a UI-thread runnable is
 * posted, and a Dispatchers.IO coroutine renders every cached icon before ThemeActionHandler takes
 * the completion.
 */
package app.handlers

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import app.ads.ThemeDispatchRunnable
import app.calendar.FileUtils
import com.welrovan.theme.store.ThemePreviewActivity
import compat.AppResolver
import compat.ResolveOptions
import icon.RenderOptions
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URISyntaxException
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ShareTarget
import org.json.JSONObject
import theme.ShareUtils
import util.ListUtils

/**
 * Holds only the activity; all work happens in load, which reads and writes the activity's theme
 * state and the shared previewCache.
 */
class ShareTargetLoader(val activity: ThemePreviewActivity) {
    fun load() {
        // Room left in the shared cache of 12, and the system targets count against it because
        // allTargets starts with them. With 3 entries already cached this is 9. With 12 or more it
        // is zero or negative, so no package targets are added, though system targets still are.
        val maxTargets = 12 - ThemePreviewActivity.previewCache.size
        val shouldDowngrade = ShareUtils.useLegacy
        val list: MutableList<String> = ArrayList()
        val assetManager = activity.getAssets()
        if (assetManager != null) {
            val stringBuilder = StringBuffer()
            var inputStream: InputStream? = null
            try {
                // A missing asset only logs the trace; inputStream stays null and the default
                // package list is used.
                inputStream = assetManager.open("rank_100")
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (inputStream != null) {
                try {
                    val zipInputStream = ZipInputStream(inputStream)
                    while (true) {
                        val nextEntry = zipInputStream.nextEntry
                        if (nextEntry == null) {
                            break
                        } else if (!nextEntry.isDirectory()) {
                            // Each non-directory entry is decoded as GBK text, and its lines are
                            // appended without separators, so the line breaks are dropped from the
                            // collected content.
                            val inputStreamReader = InputStreamReader(zipInputStream, "GBK")
                            val bufferedReader = BufferedReader(inputStreamReader)
                            while (true) {
                                val readLine = bufferedReader.readLine()
                                if (readLine == null) {
                                    break
                                }
                                stringBuilder.append(readLine)
                            }
                        }
                    }
                    val content: String = stringBuilder.toString()
                    // The upper-cased country code selects one object in the JSON; that object's
                    // key names, not its values, become the package list.
                    val countryCode = FileUtils.getCountryCode().uppercase(Locale.getDefault())
                    if (!TextUtils.isEmpty(content)) {
                        // If the country key is absent, optJSONObject returns null and the !!
                        // throws. The empty catch below then leaves list empty, so the defaults
                        // apply; unparsable content ends the same way.
                        val keys =
                            JSONObject(content).optJSONObject(countryCode)!!.keys()
                        while (keys.hasNext()) {
                            list.add(keys.next())
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    try {
                        // The asset stream is closed on both the success and exception paths, and
                        // a failure to close is ignored.
                        inputStream.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }
        // Fallback candidates used when the asset is missing, unreadable or has nothing for the
        // country; their order is the order in which package targets are added.
        if (list.size == 0) {
            list.add("com.facebook.katana")
            list.add("com.twitter.android")
            list.add("com.whatsapp")
            list.add("com.tencent.mm")
            list.add("com.tencent.mobileqq")
            list.add("jp.naver.line.android")
            list.add("com.skype.rover")
            list.add("com.kakao.talk")
            list.add("com.instagram.android")
            list.add("com.android.vending")
            list.add("com.google.android.gm")
            list.add("com.evernote")
        }
        val systemTargets: MutableList<ShareTarget> = ArrayList()
        val packageManager = activity.getPackageManager()
        // Known dialer components, tried in array order; the first one the package manager finds
        // wins.
        val dialerNames = arrayOf(
            ( ComponentName("com.android.contacts", "com.android.contacts.activities.TwelveKeyDialer")),
            ( ComponentName("com.android.contacts", "com.android.dialer.DialtactsActivity")),
            ( ComponentName("com.android.contacts", "com.android.contacts.activities.DialtactsActivity")),
            ( ComponentName("com.android.contacts", "com.android.contacts.DialtactsActivity")),
            ( ComponentName("com.yulong.android.contacts.dial", "com.yulong.android.contacts.dial.DialActivity"))
        )
        var dialerFound = false
        var dialerInfo: ActivityInfo? = null
        var dialerIndex = 0
        // each lookup falls back to the canonical package name of a renamed package
        while (true) {
            if (dialerIndex >= dialerNames.size) {
                break
            }
            try {
                // getActivityInfo throws NameNotFoundException for an absent component, and that
                // exception drives both the canonical retry and the move to the next candidate.
                dialerInfo = packageManager.getActivityInfo(dialerNames[dialerIndex], 0)
                dialerFound = true
                break
            } catch (notFound: PackageManager.NameNotFoundException) {
                try {
                    val packageName =
                        packageManager.currentToCanonicalPackageNames(arrayOf<String>(dialerNames[dialerIndex].getPackageName()))!![0]
                    val className = dialerNames[dialerIndex].getClassName()
                    dialerInfo =
                        packageManager.getActivityInfo(ComponentName(packageName, className), 0)
                    dialerFound = true
                    break
                } catch (canonicalNotFound: PackageManager.NameNotFoundException) {
                    dialerIndex++
                }
            }
        }
        val dialIntent = Intent()
        // Generic dial action, used when no listed dialer component exists.
        dialIntent.setAction("android.intent.action.CALL_BUTTON")
        val dialerTarget: ShareTarget? =
            ShareUtils.createShareTarget(
                activity,
                if (dialerFound && dialerInfo != null) ShareUtils.componentIntent(
                    dialerInfo!!.packageName,
                    dialerInfo!!.name
                ) else dialIntent, packageManager
            )
        // A null result from createShareTarget is skipped, so the list then simply has no dialer
        // entry.
        if (dialerTarget != null) {
            systemTargets.add(dialerTarget)
        }
        // Camera activities from several device makers, probed in the same order-and-fallback way
        // as the dialers.
        val cameraNames = arrayOf(
            ( ComponentName("com.android.camera", "com.android.camera.Camera")),
            ( ComponentName("com.android.camera", "com.android.camera.CameraEntry")),
            ( ComponentName("com.android.gallery3d", "com.android.camera.Camera")),
            ( ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher")),
            ( ComponentName("com.google.android.camera", "com.android.camera.Camera")),
            ( ComponentName("com.google.android.camera", "com.android.camera.VideoCamera")),
            ( ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera")),
            ( ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera")),
            ( ComponentName(
                "com.sonyericsson.android.camera",
                "com.sonyericsson.android.camera.CameraActivity"
            )),
            ( ComponentName("com.android.camera", "com.android.camera.ArcCamera")),
            ( ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera")),
            ( ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading")),
            ( ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp")),
            ( ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera")),
            ( ComponentName("com.cm7.camera", "com.cm7.camera.Camera")),
            ( ComponentName("com.lge.camera", "com.lge.camera.CameraApp")),
            ( ComponentName("com.lge.camera", "com.lge.camera.CameraLoading")),
            ( ComponentName("com.lge.camera", "com.lge.camera.CameraMain")),
            ( ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera")),
            ( ComponentName(
                "com.sonyericsson.camera",
                "com.sonyericsson.album.grid.GridActivity"
            )),
            ( ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher")),
            ( ComponentName("com.android.camera", "com.android.camera.CameraLoading3D")),
            ( ComponentName("com.android.camera", "com.android.camera.CameraLoading")),
            ( ComponentName("com.android.camera", "com.android.camera.CameraSplash")),
            ( ComponentName(
                "com.android.cameravideo",
                "com.android.camera.CameraVideoLauncher"
            )),
            ( ComponentName("com.lge.camera", "com.lge.camera.CamLoading")),
            ( ComponentName("com.miui.camera", "com.miui.camera.Camera")),
            ( ComponentName("com.miui.camera1", "com.miui.camera1.Camera")),
            ( ComponentName("com.oppo.camera", "com.oppo.camera.Camera"))
        )
        var cameraFound = false
        var cameraIndex = 0
        var cameraInfo: ActivityInfo? = null
        while (true) {
            if (cameraIndex < cameraNames.size) {
                try {
                    cameraInfo = packageManager.getActivityInfo(cameraNames[cameraIndex], 0)
                    cameraFound = true
                    break
                } catch (notFound: PackageManager.NameNotFoundException) {
                    try {
                        val packageName =
                            packageManager.currentToCanonicalPackageNames(arrayOf<String>(cameraNames[cameraIndex].getPackageName()))!![0]
                        val className = cameraNames[cameraIndex].getClassName()
                        cameraInfo =
                            packageManager.getActivityInfo(ComponentName(packageName, className), 0)
                        cameraFound = true
                        break
                    } catch (canonicalNotFound: PackageManager.NameNotFoundException) {
                        cameraIndex++
                    }
                }
            } else {
                break
            }
        }

        var cameraIntent: Intent? = null
        if (!cameraFound) {
            // Without a matching component, the generic still-image camera action is used instead.
            cameraIntent = Intent("android.media.action.STILL_IMAGE_CAMERA")
        } else if (cameraInfo != null) {
            cameraIntent =
                ShareUtils.componentIntent(cameraInfo.packageName, cameraInfo.name)
        }
        val cameraTarget: ShareTarget? =
            ShareUtils.createShareTarget(activity, cameraIntent, packageManager)
        if (cameraTarget != null) {
            systemTargets.add(cameraTarget)
        }
        val messagingNames = arrayOf<ComponentName>(
            ComponentName("com.android.mms", "com.android.mms.ui.ConversationList"),
            ComponentName(
                "com.android.mms",
                "om.yulong.android.mms.ui.MmsMainListFormActivity"
            ),
            ComponentName(
                "com.google.android.apps.messaging",
                "com.google.android.apps.messaging.ui.ConversationListActivity"
            ),
            ComponentName(
                "com.google.android.talk",
                "com.google.android.talk.SigningInActivity"
            ),
            ComponentName(
                "com.android.contacts",
                "com.android.mms.ui.ConversationList"
            )
        )
        var index = 0
        var messagingFound = false
        var messagingInfo: ActivityInfo? = null
        // Unlike the two loops above, the first catch is empty and the canonical retry follows it.
        // The effect is the same: index advances only when both lookups fail.
        while (true) {
            if (index < messagingNames.size) {
                try {
                    messagingInfo = packageManager.getActivityInfo(messagingNames[index], 0)
                    messagingFound = true
                    break
                } catch (notFound: PackageManager.NameNotFoundException) {
                }
                try {
                    val packageName =
                        packageManager.currentToCanonicalPackageNames(arrayOf<String>(messagingNames[index].getPackageName()))!![0]
                    val className = messagingNames[index].getClassName()
                    messagingInfo = packageManager.getActivityInfo(ComponentName(packageName, className), 0)
                    messagingFound = true
                    break
                } catch (canonicalNotFound: PackageManager.NameNotFoundException) {
                    index++
                }
            } else {
                break
            }
        }

        // Default messaging intent: a VIEW of the MMS/SMS directory type, kept unless the
        // app-messaging branch below replaces it.
        var messagingIntent: Intent? = Intent("android.intent.action.VIEW")
        messagingIntent?.type = "vnd.android-dir/mms-sms"

        // Only when the ShareUtils switch is on and no listed component matched is the
        // APP_MESSAGING category resolved.
        if (ShareUtils.isMessagingEnabled && !messagingFound) {
            var appMessagingIntent: Intent? = null
            try {
                appMessagingIntent = Intent.parseUri(
                    "#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_MESSAGING;end",
                    0
                )
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
            if (appMessagingIntent != null) {
                var resolveInfo: ResolveInfo? =
                    packageManager.resolveActivity(appMessagingIntent, 65536)
                val queryIntentActivities: List<ResolveInfo> =
                    packageManager.queryIntentActivities(appMessagingIntent, 65536)
                // When isUnresolved reports no usable single choice, a preferred entry is taken
                // from the query results; a null pick keeps the original resolveInfo.
                if (ShareUtils.isUnresolved(resolveInfo, queryIntentActivities)) {
                    val preferred =
                        ShareUtils.findPreferredResolve(packageManager, queryIntentActivities)
                    if (preferred != null) {
                        resolveInfo = preferred
                    }
                }
                if (resolveInfo != null) {
                    // Replaces the intent with the package's launch intent, which can be null; a
                    // null is then passed to createShareTarget as is.
                    messagingIntent = packageManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName)
                }
                if (messagingIntent != null) {
                    // Because this check sits outside the resolveInfo branch, the default VIEW
                    // intent also gets these flags when nothing resolved.
                    messagingIntent.setFlags(270532608)
                }
            }
        }
        val messagingTarget: ShareTarget? = ShareUtils.createShareTarget(
            activity,
            if (messagingFound && messagingInfo != null) ShareUtils.componentIntent(
                messagingInfo!!.packageName,
                messagingInfo!!.name
            ) else messagingIntent, packageManager
        )
        if (messagingTarget != null) {
            systemTargets.add(messagingTarget)
        }
        // Browser components to probe. Some entries repeat, and a repeat is reached only after
        // that same lookup has already failed, so it just fails again.
        val browserNames = arrayOf<ComponentName>(
            ComponentName("com.android.browser", "com.android.browser.BrowserActivity"),
            ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity"),
            ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity"),
            ComponentName("com.android.browser", "com.android.browser.BrowserActivityWithLauncher"),
            ComponentName("me.android.browser", "me.android.browser.BrowserActivity"),
            ComponentName("com.asus.browser", "com.android.browser.BrowserActivity"),
            ComponentName("com.lenovo.browser", "com.lenovo.browser.BrowserActivity"),
            ComponentName("cn.miren.browser", "cn.miren.browser.ui.BrowserActivity"),
            ComponentName("com.ios.browser", "com.ios.browser.activities.BrowserActivity"),
            ComponentName("com.android.browser", "com.opera.android.OupengStartActivity"),
            ComponentName("com.htc.sense.browser", "com.htc.sense.browser.BrowserActivity"),
            ComponentName("com.lenovo.FileBrowser", "com.lenovo.FileBrowser.FileBrowserActivity"),
            ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity"),
            ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity"),
            ComponentName("com.google.android.browser", "com.android.browser.BrowserActivity"),
            ComponentName("de.mkrtchyan.aospinstaller", "de.mkrtchyan.aospinstaller.AOSPBrowserInstaller"),
            ComponentName("com.sec.android.app.sbrowser", "com.sec.android.app.sbrowser.SBrowserMainActivity")
        )
        var browserFound = false
        var browserInfo: ActivityInfo? = null
        var browserIndex = 0
        while (true) {
            if (browserIndex < browserNames.size) {
                try {
                    browserInfo = packageManager.getActivityInfo(browserNames[browserIndex], 0)
                    browserFound = true
                    break
                } catch (notFound: PackageManager.NameNotFoundException) {
                    try {
                        val packageName =
                            packageManager.currentToCanonicalPackageNames(arrayOf<String>(browserNames[browserIndex].getPackageName()))!![0]
                        val className = browserNames[browserIndex].getClassName()
                        browserInfo =
                            packageManager.getActivityInfo(ComponentName(packageName, className), 0)
                        browserFound = true
                        break
                    } catch (canonicalNotFound: PackageManager.NameNotFoundException) {
                        browserIndex++
                    }
                }
            } else {
                break
            }
        }

        val browserIntent = Intent("android.intent.action.VIEW")
        browserIntent.addCategory("android.intent.category.DEFAULT")
        browserIntent.addCategory("android.intent.category.BROWSABLE")
        // The fallback matches apps that handle browsable http links; the null type leaves the
        // intent untyped.
        browserIntent.setDataAndType(Uri.parse("http://"), null)
        val browserTarget: ShareTarget? =
            ShareUtils.createShareTarget(
                activity,
                if (browserFound && browserInfo != null) ShareUtils.componentIntent(
                    browserInfo!!.packageName,
                    browserInfo.name
                ) else browserIntent, packageManager
            )
        if (browserTarget != null) {
            systemTargets.add(browserTarget)
        }

        // Targets end up ordered dialer, camera, messaging, browser, then ranked packages, with
        // any null targets left out.
        val allTargets: MutableList<ShareTarget> = ArrayList(systemTargets)
        activity.getPackageManager()
        // Screen density selects the icon resolution fetched for each app.
        val densityDpi = activity.getResources().getDisplayMetrics().densityDpi

        for (pkg in list) {
            try {
                // Queries the package's app entries for the current user only.
                val queryApps = AppResolver.getInstance(activity).queryApps(
                    pkg,
                    ResolveOptions().also { it.user = android.os.Process.myUserHandle() })
                // The cap is checked after the query, so packages beyond the limit are still
                // queried and then skipped; an empty result also skips the package.
                if (!ListUtils.isNotEmpty(queryApps) || allTargets.size >= maxTargets) {
                    continue
                }
                // only the first activity of each package is used
                for (app in queryApps) {
                    val shareTarget = ShareTarget()
                    shareTarget.title = app.label
                    // The key is the app's id as text; the rendering step below passes it to
                    // renderIcon.
                    shareTarget.key = app.id.toString()
                    shareTarget.defaultBitmap = ShareUtils.buildIcon(
                        app.getIcon(densityDpi),
                        activity
                    )
                    allTargets.add(shareTarget)
                    break
                }
            } catch (t: Throwable) {
                // A failure for one package is only logged, and the loop moves on to the next.
                t.printStackTrace()
            }
        }

        // The cache is static, so later loads see these entries and get less room from maxTargets.
        ThemePreviewActivity.previewCache.addAll(allTargets)

        // Themes whose package is this app's package plus .ios or .androidL are applied by package
        // name with hasChanges cleared. Any other theme is applied from the path of fileRoot.
        if (activity.bean.packageName != activity.packageName + ".ios" && activity.bean.packageName != activity.packageName + ".androidL") {
            activity.themeUtil.applyTheme(activity, activity.fileRoot.path)
        } else {
            activity.themeUtil.hasChanges = false
            activity.themeUtil.applyTheme(activity, activity.bean.packageName)
        }
        // The code 9 is passed to ThemeDispatchRunnable as is, and the runnable is posted before
        // icon rendering starts.
        activity.runOnUiThread(ThemeDispatchRunnable(activity, 9))
        // Runs in the activity's coroutine scope on the IO dispatcher, over every entry of the
        // shared cache, including entries added by earlier loads. When the job finishes, fails or
        // is cancelled, ThemeActionHandler runs with the cause, which is null on success.
        activity.launch(Dispatchers.IO) {
            // throws if displayMetrics has not been initialized yet
            activity.displayMetrics
            // Icons are rendered at 48 dp converted to this device's pixels.
            val iconSize = ShareUtils.dpToPx(activity, 48.0f)
            val renderOptions = RenderOptions(activity, iconSize)
            for (target in ThemePreviewActivity.previewCache) {
                val bitmap = target.defaultBitmap
                // Entries without a base bitmap keep whatever bitmap they already have.
                if (bitmap == null) continue
                val newDrawable = BitmapDrawable(bitmap)
                // With blur enabled, the blur renderer draws the icon with its title, fixed
                // arguments and empty lists. Otherwise the theme's renderIcon output is wrapped by
                // buildIcon, the same way as the base icons.
                target.bitmap = if (activity.themeUtil.useBlurEffect) activity.themeUtil.blurRenderer.render(activity, newDrawable, target.title, renderOptions, false, -15584170, ArrayList(), ArrayList()) else ShareUtils.buildIcon(
                    activity.themeUtil.renderIcon(
                        activity, newDrawable, target.key, target.title
                    ), activity
                )
            }
        }.invokeOnCompletion { ThemeActionHandler(activity, 0).invoke(it) }
    }
}
