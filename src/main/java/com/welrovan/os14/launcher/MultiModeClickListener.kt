/*
 * Routes a click to one of five actions chosen by mode, casting owner and listener to the types
 * that mode expects. The actions are tidying icons with a checkbox's state, opening a suggested
 * app's market url, following the toolbox tip, toggling whether the current workspace page is
 * hidden, or finishing settings and dismissing a dialog.
 */
package com.welrovan.os14.launcher

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.welrovan.os14.launcher.setting.data.SettingData
import com.welrovan.os14.launcher.util.UIUtil

// The types of owner and listener depend on mode.
internal class MultiModeClickListener(private val mode:Int, private val owner:Any, private val listener:Any) :View.OnClickListener{

    override fun onClick(v: View?) {
        when(mode){
            0->{
                Launcher.accessTidyIcons(owner as Launcher, (listener as CheckBox).isChecked)
            }
            1->{
                UIUtil.gotoGooglePlayByUrl(
                    AppsCustomizePagedView.accessLauncher(owner as AppsCustomizePagedView),
                    (listener as SuggestAppInfo).mMarketUrl
                )
            }
            2->{
                (owner as ShowGuideTipsRunnable).apply {
                    // The tip first forwards the click to the toolbox item's view, then removes
                    // itself and clears the first_show_toolbox_tip flag.
                    launcher.onClick(listener as View?)
                    if(Launcher.accessToolboxTipView(launcher).parent!=null&&Launcher.accessToolboxTipView(launcher).parent is ShortcutAndWidgetContainer){
                        layoutParent.removeView(Launcher.accessToolboxTipView(launcher))
                        Launcher.accessPrefs(launcher)
                            .edit().putBoolean(
                                "first_show_toolbox_tip" /** 展示 toolbox 提示标签 */,
                                false
                            ).apply()
                    }
                }
            }
            3->{
                (owner as Launcher).apply {
                    val mWorkspace = this.mWorkspace
                    // The page at the current index may be missing, so the result is nullable and
                    // checked below.
                    val mAddScreen = mWorkspace.getChildAt(mWorkspace.mCurrentPage) as CellLayout?
                    val mWorkspace1 = mWorkspace
                    val mCurrentScreen = mWorkspace1.mCurrentPage
                    val mWorkspace2 = mWorkspace
                    // The default page cannot be hidden; a toast is shown instead and nothing
                    // changes.
                    if (mCurrentScreen == mWorkspace2.getWorkspaceMDefaultPage(false)) {
                        Toast.makeText(this, 2131953801, Toast.LENGTH_LONG).show()
                    } else if (mAddScreen != null) {
                        val lp = mAddScreen.layoutParams as PagedView.LayoutParams
                        // disableVisible is flipped, and the button's selected state mirrors the
                        // page's new visibility, so selected means shown.
                        lp.disableVisible = !lp.disableVisible
                        mAddScreen.invalidate()
                        (listener as View?)!!.isSelected = !lp.disableVisible
                        val mWorkspace3 = mWorkspace
                        // The stored hide flag is keyed by the screen id found from the page's
                        // child index, so it follows the screen rather than its position.
                        SettingData.setPrefIsScreenHide(
                            this,
                            mWorkspace3.getScreenIdForPageIndex(mWorkspace3.indexOfChild(mAddScreen)),
                            lp.disableVisible
                        )
                        // The page indicator and a fresh layout pass reflect the change at once.
                        mWorkspace.mPageIndicator.updateVisible(mWorkspace.mCurrentPage, !lp.disableVisible)
                        mWorkspace.requestLayout()
                    }
                }

            }
            else->{
                // Settings is finished only when an instance exists, but the dialog is dismissed
                // either way, and a null listener throws on the !!.
                if (LauncherSetting.getSettingInstance() != null) {
                    (owner as LauncherSetting).finish()
                }
                (listener as Dialog?)!!.dismiss()
            }
        }

    }
}
