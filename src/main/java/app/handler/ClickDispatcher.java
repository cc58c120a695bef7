/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance is
 * built with a target object and an integer kind, and both stay fixed. On each click, the kind
 * selects a branch that casts the target to the type that branch expects and acts on it. Examples
 * are opening store pages, toggling a floating menu, starting downloads, showing filter or color
 * dialogs, and expanding notification groups. The object only keeps the two fields between clicks,
 * but branches change the target's fields and some static flags. Several branches pass work on to
 * other listeners.
 */
package app.handler;

import app.ads.AdManager;

import app.colorpicker.ColorDialogButtonListener;
import app.colorpicker.ColorPaletteDialogFragment;
import app.colorpicker.ColorSwatchDrawable;

import app.common.TargetHolder;

import app.dialog.ActionDialog;

import app.fab.ToggleAnimation;

import app.listener.TaskRunner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f;
import com.da.config.activity.AppRecommendActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.sidebar.EyeProtectionActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.colorpicker.ColorPickerView;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.material.widget.FloatingActionMenu;

import app.handlers.ThemeDownloadClickListener;
import app.handlers.RewardDialog;
import app.themestore.SingleChoiceAdapter;
import app.themestore.DialogActionListener;
import app.handlers.PrimeRateHost;
import app.handlers.PopupDismissListener;
import app.handlers.FadeRunnable;
import app.handlers.FilterApplyListener;

import app.store.DialogItemClickListener;

import utils.IconBitmapUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import util.ListUtils;

import app.settings.ui.DefaultOptions;

import app.panel.PanelCard;

import app.palette.ThemeColorDialogFragment;

import app.prefs.PreferenceHelper;

import app.storage.StorageUtils;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

import app.wallpaper.WallpaperTileInfo;

import settings.AllSupportAudioAppActivity;

import app.notification.GroupHeaderViewHolder;
import app.notification.NotificationGroup;
import common.BitmapLoader;

/**
 * A caller must pair each kind with a target of the matching type; a mismatch fails with a
 * ClassCastException on the first click, not at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The object the click acts on. It is stored untyped because its real type depends on kind,
     * and each switch branch casts it back.
     */
    public final Object target;

    /**
     * Selects the switch branch in onClick. Values 0 to 25 have their own branches, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;

    /**
     * Only stores the two values. Nothing is checked here, so a wrong pairing shows up only when
     * the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs one branch per click and returns nothing. The clicked view is only used where the click
     * is passed on to another listener (kinds 5 and 11).
     */
    @Override
    public final void onClick(View view) {
        // Each case ends in a break or return, so exactly one branch runs per click and no case
        // falls through into the next.
        switch (this.kind) {
            case 0:
                // Opens the store listing for the recommended package, then records that package
                // as clicked.
                AppRecommendActivity activity = (AppRecommendActivity) this.target;
                String pkg = activity.recommendInfo.packageName;
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=" + pkg));
                // Limiting the intent to the store app's package means resolveActivity finds only
                // that app, not a browser that could also handle the market scheme.
                marketIntent.setPackage("com.android.vending");
                // resolveActivity returns null when the store app is missing. In that case ok
                // stays false and the web fallback runs. A start that throws also leaves ok false.
                ComponentName cn = marketIntent.resolveActivity(activity.getPackageManager());
                boolean ok = false;
                if (cn != null) {
                    marketIntent.setComponent(cn);
                    try {
                        activity.startActivity(marketIntent);
                        ok = true;
                    } catch (Exception ignored) {
                    }
                }
                // Fall back to the web store page when the Play Store can't be opened
                if (!ok) {
                    // Clearing the component and package stops the fallback from being tied to the
                    // store app that just failed, so any activity that can view an https link may
                    // take it.
                    marketIntent.setComponent(null);
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                    marketIntent.setPackage(null);
                    IconBitmapUtils.startActivitySafely(activity, marketIntent);
                }

                String lastClick = activity.recommendInfo.packageName;
                SharedPreferences sp = activity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                // The set from getStringSet is copied before it is changed, because Android
                // requires that the returned set not be modified. Duplicates collapse, so clicking
                // the same package twice leaves one entry.
                Set<String> clickHistory = new HashSet<>(sp.getStringSet("pref_last_click_pkg", new HashSet<String>()));
                clickHistory.add(lastClick);
                // commit writes at once and returns only when the write is done, so the click
                // history is stored before anything else runs.
                sp.edit().putStringSet("pref_last_click_pkg", clickHistory).commit();
                f.C(activity, "ad_ourapp_click_p", activity.recommendInfo.packageName);
                break;

            case 1:
                // Toggles the floating action menu. If it is open it is closed; otherwise the
                // opening animation plays and the items appear one at a time.
                FloatingActionMenu menu = (FloatingActionMenu) this.target;
                if (menu.opened) {
                    menu.close();
                    break;
                }
                if (!menu.opened) {
                    // opened is set before the animation starts, so a second quick click takes the
                    // close path and does not restart the opening.
                    menu.opened = true;
                    final ToggleAnimation config = menu.toggleAnimation;
                    ValueAnimator anim = (ValueAnimator) ((TargetHolder) config.animator.impl).target;
                    // Cancelling first stops any run in progress, so the animator restarts cleanly
                    // from fromValue to toValue with the menu's duration and interpolator.
                    anim.cancel();
                    ValueAnimator anim2 = (ValueAnimator) ((TargetHolder) config.animator.impl).target;
                    anim2.setFloatValues(config.fromValue, config.toValue);
                    ((ValueAnimator) ((TargetHolder) config.animator.impl).target).setDuration(menu.animationDuration);
                    ((ValueAnimator) ((TargetHolder) config.animator.impl).target).setInterpolator(config.interpolator);
                    ((ValueAnimator) ((TargetHolder) config.animator.impl).target).start();
                    // index counts only the items actually scheduled, so the delays have no gaps.
                    // With four children and the menu button at index 3, children 2, 1 and 0 are
                    // posted after 0, itemDelay and 2*itemDelay.
                    int index = 0;
                    // Show the menu items one after another, last child first
                    for (int i = menu.buttonCount - 1; i >= 0; i--) {
                        final View child = menu.getChildAt(i);
                        // The menu button itself is skipped. It stays visible and gets no delayed
                        // task.
                        if (child != menu.menuButton) {
                            menu.handler.postDelayed(new TaskRunner(child, 5), menu.itemDelay * index);
                            index++;
                        }
                    }
                    menu.requestFocus();
                    break;
                }
                break;

            case 2:
                // Handles the download button on the theme download screen. Nothing happens when
                // no listener is attached, and the listener is always treated as the download
                // activity.
                DownLoadButton btn = (DownLoadButton) this.target;
                if (btn.downloadListener != null) {
                    int downloadState = btn.downloadState;
                    final ThemeDownloadActivity themeActi = (ThemeDownloadActivity) btn.downloadListener;
                    // With no mounted SD card the user only gets a toast, whatever the download
                    // state.
                    if (!StorageUtils.isSdCardMounted(themeActi.getApplicationContext())) {
                        ListUtils.makeToast(themeActi, R.string.no_sdcard_wallpaper_download, 0).show();
                    } else {
                        // State 0 starts a download or unlocks the theme. State 2 hands the theme
                        // data on and closes the screen. Any other state is ignored.
                        if (downloadState == 0) {
                            // Prime users and themes not marked prime download at once with no
                            // further checks.
                            if (KKStoreTabHostActivity.isPrimeUser(themeActi.getApplicationContext())
                                    || !themeActi.themeData.isPrime) {
                                themeActi.startDownload();
                            } else if (themeActi.active) {
                                themeActi.startDownload();
                            } else {
                                // Prime-only theme: offer a reward ad if one is ready, else open the prime page
                                Application application = themeActi.getApplication();
                                // The reward offer only applies when the Application implements
                                // PrimeRateHost and the ad manager has a reward ad ready;
                                // otherwise control drops to the prime page intent below.
                                if (application instanceof PrimeRateHost) {
                                    app.ads.BaseAd unlockAd = AdManager.getInstance(themeActi).getRewardInterstitialAd(themeActi, true);
                                    if (unlockAd != null) {
                                        RewardDialog rewardDialog = new RewardDialog(themeActi);
                                        ThemeDownloadClickListener dlgClickListener = new ThemeDownloadClickListener(themeActi, application, unlockAd, rewardDialog);
                                        // The dialog keeps this listener in its clickListener
                                        // field. Kind 5 of this class later passes clicks on that
                                        // dialog's button on to it.
                                        rewardDialog.clickListener = dlgClickListener;
                                        rewardDialog.show();
                                        // This break leaves the whole switch, so the prime page
                                        // intent below is skipped once the reward dialog is shown.
                                        break;
                                    }
                                }
                                // The prime screen is found by action name within the app's own
                                // package, so no other app can answer the intent. A failure to
                                // start it is caught, and a second identical attempt is made.
                                Intent intent = new Intent("com.welrovan.PrimeActivity");
                                intent.setPackage(themeActi.getPackageName());
                                intent.setFlags(268435456);
                                try {
                                    themeActi.startActivity(intent);
                                } catch (Exception e) {
                                    Intent intent2 = new Intent("com.welrovan.PrimeActivity");
                                    intent2.setPackage(themeActi.getPackageName());
                                    intent2.setFlags(268435456);
                                    try {
                                        themeActi.startActivity(intent2);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } else if (downloadState == 2) {
                            // State 2 passes the theme data to e_2.d0 and then finishes the
                            // activity. The preview cache is read into a local that is not used
                            // afterwards.
                            ArrayList photoUrls = ThemePreviewActivity.previewCache;
                            e_2.d0(themeActi, themeActi.themeData);
                            themeActi.finish();
                        }
                    }
                }
                break;

            case 3:
                LiveWallpaperActivity wpActi = (LiveWallpaperActivity) this.target;
                // Builds a single-choice dialog for the live wallpaper sort order, with the
                // current order preselected.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(wpActi, 2132017570);
                builder.setTitle(2131953758);
                // The three sort values are passed both to the adapter and to the item click
                // listener, so list row i stands for value array[i].
                int[] array = new int[]{0, 1, 2};
                String[] versionNameArray = wpActi.getResources().getStringArray(2130903052);
                // getSortType gives the saved order, which the adapter marks as the checked row.
                int position = LiveWallpaperActivity.getSortType(wpActi);
                SingleChoiceAdapter adapter = new SingleChoiceAdapter(builder, array, position, versionNameArray);
                ListView view2 = new ListView(wpActi);
                view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view2.setAdapter(adapter);
                view2.setDividerHeight(0);
                // The item click listener is attached only after show(), because its constructor
                // needs the AlertDialog that show() returns.
                AlertDialog alertDialog = builder.setView(view2).show();
                view2.setOnItemClickListener(new DialogItemClickListener(
                        wpActi,
                        array,
                        alertDialog));
                break;

            case 4:
                final NewThemeTabActivity newThemeActi = (NewThemeTabActivity) this.target;
                // The popup is 90% of the display width, and its height is 1.4 times that width.
                // For a 1080-pixel wide display, allW is 972 and allH is 1360, after casting
                // 1360.8 to int.
                int allW = (int) (newThemeActi.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                final int allH = (int) (allW * 1.4f);
                LayoutInflater layoutInflater = LayoutInflater.from(newThemeActi);
                ViewGroup views = newThemeActi.rootView;
                View numP = layoutInflater.inflate(R.layout.popup_filter, views, false);
                LinearLayout titleRl = numP.findViewById(R.id.title_ly);
                TextView filterBtn = numP.findViewById(R.id.filter_btn);
                TextView cancelBtn = numP.findViewById(R.id.cancel_btn);
                FlowLayout layAddressList = numP.findViewById(R.id.address_add);
                FlowLayout layColorsList = numP.findViewById(R.id.color_add);
                FlowLayout layPayList = numP.findViewById(R.id.pay_add);
                FlowLayout layTypeList = numP.findViewById(R.id.type_add);
                // All four selections are cleared first, so a tag that was removed since the last
                // opening no longer shows as selected.
                newThemeActi.selectedTheme = null;
                newThemeActi.selectedColor = null;
                newThemeActi.selectedSize = null;
                newThemeActi.selectedCategory = null;
                // Find which list each selected tag belongs to and remember its index
                for (int m = 0; m < newThemeActi.selectedTags.size(); m++) {
                    String tag = (String) newThemeActi.selectedTags.get(m);
                    boolean bj = false;
                    for (int k = 0; k < newThemeActi.addressTags.size(); k++) {
                        if (tag.equals(newThemeActi.addressTags.get(k))) {
                            newThemeActi.selectedTheme = String.valueOf(k);
                            bj = true;
                            break;
                        }
                    }
                    if (!bj) {
                        for (int k = 0; k < newThemeActi.colorTags.size(); k++) {
                            if (tag.equals(newThemeActi.colorTags.get(k))) {
                                newThemeActi.selectedColor = String.valueOf(k);
                                bj = true;
                                break;
                            }
                        }
                    }
                    if (!bj) {
                        for (int k = 0; k < newThemeActi.payTags.size(); k++) {
                            if (tag.equals(newThemeActi.payTags.get(k))) {
                                newThemeActi.selectedSize = String.valueOf(k);
                                bj = true;
                                break;
                            }
                        }
                    }
                    if (!bj) {
                        for (int k = 0; k < newThemeActi.typeTags.size(); k++) {
                            if (tag.equals(newThemeActi.typeTags.get(k))) {
                                newThemeActi.selectedCategory = String.valueOf(k);
                                bj = true;
                                break;
                            }
                        }
                    }
                }
                // Each tag list is drawn into its own FlowLayout, with the index found above
                // marked as selected (null means none is marked).
                newThemeActi.showTags(newThemeActi.addressTags, layAddressList, newThemeActi.selectedTheme);
                newThemeActi.showTags(newThemeActi.colorTags, layColorsList, newThemeActi.selectedColor);
                newThemeActi.showTags(newThemeActi.payTags, layPayList, newThemeActi.selectedSize);
                newThemeActi.showTags(newThemeActi.typeTags, layTypeList, newThemeActi.selectedCategory);
                // The title bar height follows the popup height. With allH of 1360, it is 1360 /
                // 9.66, which is about 140.8, cast to 140.
                titleRl.getLayoutParams().height = (int) (allH / 9.66f);
                // The last argument makes the popup focusable, so it takes key and touch input
                // while it is shown.
                final PopupWindow popupWindow = new PopupWindow(numP, allW, allH, true);
                // A transparent background drawable is set so that outside touches can dismiss the
                // popup; PopupWindow needs a background for that on older Android versions.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                popupWindow.setBackgroundDrawable(colorDrawable);
                popupWindow.setAnimationStyle(R.style.anim_window);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeActi.rootView, Gravity.CENTER, 0, 0);
                new Thread(new FadeRunnable(newThemeActi, true, 0)).start();
                // The cancel button gets the four tag layouts and the popup, so its listener can
                // read the choices and close the popup.
                cancelBtn.setOnClickListener(new FilterApplyListener(
                        newThemeActi,
                        layAddressList,
                        layColorsList,
                        layPayList,
                        layTypeList,
                        popupWindow));
                // The filter button uses a different class with the same name from another
                // package, given the popup and kind 2.
                filterBtn.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(popupWindow, 2));
                // Cleanup that must happen however the popup closes goes in this dismiss listener,
                // since outside touches also dismiss it.
                popupWindow.setOnDismissListener(new PopupDismissListener(newThemeActi));
                break;

            case 5:
                RewardDialog rwDialog = (RewardDialog) this.target;
                // Passes the click on to the reward dialog's listener (the one kind 2 installs).
                // With no listener set, the click does nothing.
                View.OnClickListener cl = rwDialog.clickListener;
                if (cl != null) {
                    cl.onClick(view);
                    break;
                }
                break;

            case 6:
                int i6 = ThemeSearchMainActivity.searchType;
                // Kinds 6 and 8 differ only in the activity type they cast to and the string they
                // pass to f.I. The searchType read into a local is not used afterwards.
                f.I((ThemeTabActivity) this.target, "theme");
                break;

            case 7:
                WallpaperCropperActivity wpCroActi = (WallpaperCropperActivity) this.target;
                // Crops using the activity's own cropper and crop target, with no further checks
                // here.
                wpCroActi.cropper.crop(wpCroActi.cropTarget);
                break;

            case 8:
                int i8 = ThemeSearchMainActivity.searchType;
                f.I((WallpaperTabActivity) this.target, "wallpaper");
                break;

            case 9:
                ((ImageSelectorActivity) this.target).confirmSelection();
                break;

            case 10:
                // Saves the sidebar order as one string with ";" after every item. Items A and B
                // give "A;B;", and an empty list gives "".
                StringBuilder cfgSb = new StringBuilder();
                for (int i9 = 0; i9 < ((SidebarEditActivity) this.target).sidebarItems.size(); i9++) {
                    cfgSb.append(((SidebarEditActivity) this.target).sidebarItems.get(i9));
                    cfgSb.append(";");
                }
                ((SidebarEditActivity) this.target).getSharedPreferences("sidebar_pref_name", 0)
                        .edit().putString("sidebar_list_cfg", cfgSb.toString()).commit();
                // The static flag is raised after the commit has finished and before finishing, so
                // any code that later reads SidebarLayoutCustom.configChanged sees the new order
                // already stored.
                SidebarLayoutCustom.configChanged = true;
                ((SidebarEditActivity) this.target).finish();
                break;

            case 11:
                // Same passing-on as kind 5, here for an ActionDialog. A null clickListener makes
                // the click do nothing.
                ActionDialog bind = (ActionDialog) this.target;
                if (bind.clickListener != null) {
                    bind.clickListener.onClick(view);
                    break;
                }
                break;

            case 12:
                // Opens a custom color picker for the palette's dialog, starting from the dialog's
                // selected color and matching its alpha setting.
                ColorPaletteDialogFragment colorPaletteDialog = ((ColorPickerPalette) this.target).paletteDialog;
                Activity act = colorPaletteDialog.getActivity();
                int paddingSize = ColorPickerLayout.paddingSize;
                // A fresh picker layout is inflated on every click, so no state from an earlier
                // dialog carries over.
                ColorPickerLayout clp = (ColorPickerLayout) ((LayoutInflater) act.getSystemService("layout_inflater")).inflate(R.layout.color_picker_custom, null);
                ColorPickerView pickerView = clp.colorPickerView;
                // Changing the alpha mode drops the picker's cached shaders
                if (pickerView.alphaEnabled != colorPaletteDialog.showAlpha) {
                    pickerView.alphaEnabled = colorPaletteDialog.showAlpha;
                    pickerView.satValShader = null;
                    pickerView.hueShader = null;
                    pickerView.alphaShader = null;
                    pickerView.requestLayout();
                }
                // The hex field's length limit counts the leading "#". That gives 9 characters for
                // #AARRGGBB when alpha is shown, and 7 for #RRGGBB when it is not.
                if (clp.hexInputEnabled) {
                    if (clp.colorPickerView.alphaEnabled) {
                        clp.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        clp.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    clp.setHexColor(clp.colorPickerView.getColor());
                }
                // With alpha shown, the selected color is used as is, including its alpha byte.
                if (colorPaletteDialog.showAlpha) {
                    clp.color = colorPaletteDialog.selectedColor;
                    ColorPickerView colorPickerView = clp.colorPickerView;
                    if (colorPickerView != null) {
                        colorPickerView.setColor(clp.color, false);
                    }
                    ColorSwatchDrawable swatch = clp.colorDrawable;
                    if (swatch != null) {
                        swatch.color = clp.color;
                        swatch.paint.setColor(clp.color);
                        swatch.invalidateSelf();
                    }
                } else {
                    // Without alpha, keep only the RGB digits and force full opacity
                    String nightColor = String.format("%08x", colorPaletteDialog.selectedColor);
                    // String.format pads to eight hex digits, so 0xFF336699 gives "ff336699" and
                    // 0x00000000 gives "00000000"; cutting 2 leaves the six RGB digits.
                    if (nightColor.length() == 7) {
                        nightColor = nightColor.substring(1);
                    } else if (nightColor.length() == 8) {
                        nightColor = nightColor.substring(2);
                    }
                    // The alpha byte is replaced with ff. For example, 0x80336699 becomes
                    // "80336699", is cut to "336699", and parses as an opaque #ff336699.
                    clp.color = Color.parseColor("#ff" + nightColor);
                    ColorPickerView colorPickerView2 = clp.colorPickerView;
                    if (colorPickerView2 != null) {
                        colorPickerView2.setColor(clp.color, false);
                    }
                    ColorSwatchDrawable swatch2 = clp.colorDrawable;
                    if (swatch2 != null) {
                        swatch2.color = clp.color;
                        swatch2.paint.setColor(clp.color);
                        swatch2.invalidateSelf();
                    }
                }
                // The hex field is set last, so it shows the final color rather than the one set
                // before the alpha handling.
                clp.setHexColor(clp.color);
                // OK hands the dialog and the picker layout to ColorDialogButtonListener with kind
                // 0. Cancel has a null listener, so it only closes the dialog.
                new MaterialAlertDialogBuilder(colorPaletteDialog.getActivity(), BitmapLoader.getDialogTheme(colorPaletteDialog.getActivity())).setView(clp).setPositiveButton(R.string.ok, new ColorDialogButtonListener(
                        0,
                        colorPaletteDialog,
                        clp)).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null).show();
                break;

            case 13:
                Activity actk = (Activity) this.target;
                // Opens the store page for this app's own package, then stores the current time in
                // a static field.
                UIUtil.gotoGooglePlay(actk, actk.getPackageName());
                e_2.d = System.currentTimeMillis();
                break;

            case 14:
                TeachingView teachingView = (TeachingView) this.target;
                // The runnable is posted rather than run at once, so it runs later on the view's
                // message queue. It runs only while the static Launcher.isShowTeachingView flag is
                // set.
                if (Launcher.isShowTeachingView) {
                    teachingView.post(teachingView.showRunnable);
                }
                break;

            case 15:
                ((WallpaperListActivity) this.target).onBackPressed();
                break;

            case 16:
                // Nothing happens unless the music view has a callback. The callback's target is
                // treated as the control center panel.
                MusicControlView mcw = (MusicControlView) this.target;
                if (mcw.callback != null) {
                    int pos = mcw.entranceType;
                    ControlCenterPanel ccp = (ControlCenterPanel) mcw.callback.target;
                    // Without notification access, the click only asks for it. The audio app list
                    // opens only when access is already granted and entranceType is 1; other types
                    // do nothing.
                    if (!ControlCenterPanel.hasNotificationAccess(ccp.context)) {
                        ControlCenterPanel.requestNotificationAccess(ccp);
                    } else if (pos == 1) {
                        Intent intent3 = new Intent(ccp.context, AllSupportAudioAppActivity.class);
                        intent3.putExtra("isOpenByCenter", true);
                        intent3.addFlags(268435456);
                        ccp.context.startActivity(intent3);
                        // The panel is closed after starting the activity, so the new screen is
                        // not covered by the panel.
                        ccp.close(false);
                    }
                }
                break;

            case 17:
                // The media key is sent before the button is updated. The drawable is then chosen
                // from isMusicActive as AudioManager reports it at that moment.
                MusicPlayComponentView.sendMediaKey(85);
                MusicPlayComponentView mpc = (MusicPlayComponentView) this.target;
                AudioManager am = (AudioManager) mpc.getContext().getSystemService(Context.AUDIO_SERVICE);
                if (am.isMusicActive()) {
                    mpc.playButton.setBackgroundDrawable(mpc.getContext().getResources().getDrawable(R.drawable.pause_button_pressed));
                    break;
                } else {
                    mpc.playButton.setBackgroundDrawable(mpc.getContext().getResources().getDrawable(R.drawable.play_button_pressed));
                    break;
                }

            case 18:
                // The page of the snackbar's "Settings" action (DefaultOptions, the picker's PickerSnackbarCallback).
                androidx.fragment.app.Fragment dOp = (androidx.fragment.app.Fragment) this.target;
                // getActivity is null when the fragment is not attached, and then the click does
                // nothing.
                Context context = dOp.getActivity();
                if (context != null) {
                    Intent openSettings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    openSettings.setData(uri);
                    // Starting from the fragment with request code 1 sends the result back to this
                    // fragment's onActivityResult, not the activity's.
                    dOp.startActivityForResult(openSettings, 1);
                    break;
                }
                break;

            case 19:
                ((PanelCard) this.target).host.refresh();
                break;

            case 20:
                widget.clock.ClockWidget4x4 cw4 = (widget.clock.ClockWidget4x4) this.target;
                // A widget with no intent ignores the click. Any exception from starting the
                // intent is caught, so a bad intent never crashes the click.
                if (cw4.intent != null) {
                    try {
                        cw4.getContext().startActivity(cw4.intent);
                    } catch (Exception ignored) {
                    }
                }
                break;

            case 21:
                final WallpaperPickerActivity wpPickerActi = (WallpaperPickerActivity) this.target;
                // Switches the picker between two sets of visible views, based on the flag u.
                if (!wpPickerActi.u) {
                    wpPickerActi.v.setVisibility(View.GONE);
                    wpPickerActi.w.setVisibility(View.GONE);
                    wpPickerActi.y.setVisibility(View.GONE);
                    ViewGroup viewGroup = wpPickerActi.E;
                    // The view made from a new, empty WallpaperTileInfo is inserted at index 0 of
                    // E, in front of the existing children.
                    viewGroup.addView(wpPickerActi.s(viewGroup, new WallpaperTileInfo(), false), 0);
                    wpPickerActi.l.setVisibility(View.VISIBLE);
                    wpPickerActi.z.setVisibility(View.VISIBLE);
                    wpPickerActi.A.setVisibility(View.VISIBLE);
                    wpPickerActi.B.setVisibility(View.VISIBLE);
                    wpPickerActi.t = true;
                    break;
                } else {
                    wpPickerActi.l.setVisibility(View.GONE);
                    wpPickerActi.z.setVisibility(View.GONE);
                    wpPickerActi.A.setVisibility(View.GONE);
                    wpPickerActi.x.setVisibility(View.GONE);
                    // The scroll is reset to the start before the first views are shown again.
                    wpPickerActi.m.scrollTo(0, 0);
                    wpPickerActi.v.setVisibility(View.VISIBLE);
                    wpPickerActi.w.setVisibility(View.VISIBLE);
                    wpPickerActi.B.setVisibility(View.GONE);
                    wpPickerActi.u = false;
                    break;
                }

            case 22:
                // Opens all apps only when the helper's context is the Launcher itself; any other
                // context ignores the click.
                Context clickActi = ((PreferenceHelper) this.target).context;
                if (clickActi instanceof Launcher) {
                    ((Launcher) clickActi).showAllApps(true, true);
                    break;
                }
                break;

            case 23:
                GroupHeaderViewHolder tvViewHolde = (GroupHeaderViewHolder) this.target;
                // Position 0 is skipped. For other rows, a group's index is its adapter position
                // minus headerItems.size() minus 2. With two header items, a click at position 5
                // gives 5 - 1 - 2 - 1 = 1.
                if (tvViewHolde.getAdapterPosition() > 0) {
                    try {
                        // With no group expanded (-1), the index comes straight from the position.
                        if (tvViewHolde.adapter.expandedIndex == -1) {
                            tvViewHolde.adapter.expandedIndex = (tvViewHolde.getAdapterPosition() - 1) - tvViewHolde.adapter.headerItems.size() - 1;
                        } else if (tvViewHolde.adapter.notificationGroups.size() > tvViewHolde.adapter.expandedIndex) {
                            // The expanded group's header sits at expandedIndex +
                            // headerItems.size() + 2. A larger clicked position means the clicked
                            // group is below it, with the expanded items in between.
                            if ((tvViewHolde.adapter.expandedIndex + 1) + tvViewHolde.adapter.headerItems.size() + 1 < tvViewHolde.getAdapterPosition()) {
                                // The clicked group lies below the expanded one, whose items shift its position
                                NotificationGroup expandedGroup = (NotificationGroup) tvViewHolde.adapter.notificationGroups.get(tvViewHolde.adapter.expandedIndex);
                                // The expanded group's item count is subtracted as well. With two
                                // header items and group 0 expanded with two items at rows 5 and
                                // 6, group 1's header is at 7, and 7 - 1 - 2 - 1 - 2 = 1.
                                tvViewHolde.adapter.expandedIndex = ((tvViewHolde.getAdapterPosition() - 1) - tvViewHolde.adapter.headerItems.size()) - 1
                                        - expandedGroup.items.size();
                                tvViewHolde.adapter.notifyDataSetChanged();
                                if (tvViewHolde.adapter.scrollCallback != null) {
                                    // Scrolls to the new group's header row, which is
                                    // headerItems.size() + 2 + expandedIndex. In the example that
                                    // is 2 + 2 + 1 = 5.
                                    int scrollPos = ((tvViewHolde.adapter.headerItems.size() + 2)) + tvViewHolde.adapter.expandedIndex;
                                    RecyclerView notificationRecyclerView = ((NotificationCenterView) tvViewHolde.adapter.scrollCallback.owner).recyclerView;
                                    if (notificationRecyclerView != null) {
                                        notificationRecyclerView.scrollToPosition(scrollPos);
                                        break;
                                    } else {
                                        // Both early returns come after notifyDataSetChanged has
                                        // already run, so the list is refreshed even when no
                                        // scroll is possible.
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                // Clicking the expanded group's own header, or one above it, gives
                                // the plain index. For the expanded group that is the same index,
                                // so it stays expanded.
                                tvViewHolde.adapter.expandedIndex = ((tvViewHolde.getAdapterPosition() - 1) - tvViewHolde.adapter.headerItems.size()) - 1;
                            }
                        } else {
                            tvViewHolde.adapter.expandedIndex = ((tvViewHolde.getAdapterPosition() - 1) - tvViewHolde.adapter.headerItems.size()) - 1;
                        }
                        // Reached only on the paths that did not already notify above, so each
                        // click refreshes the adapter once.
                        tvViewHolde.adapter.notifyDataSetChanged();
                    } catch (Exception e7) {
                        // Any failure, such as a callback owner that is not a
                        // NotificationCenterView, is logged and swallowed, leaving the expansion
                        // as it was.
                        Log.e("测试", "error expand groupItem", e7);
                    }
                }
                break;

            case 24:
                NotificationCenterView notificationView = (NotificationCenterView) this.target;
                // The panel is closed first, so it closes even when the settings screen cannot be
                // opened.
                notificationView.close(false);
                if (Utilities.ATLEAST_LOLLIPOP) {
                    Intent lNotifyIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // The settings screen is started only when some activity can resolve the
                    // intent; below Lollipop, or with none found, the click just closes the panel.
                    if (lNotifyIntent.resolveActivity(notificationView.getContext().getPackageManager()) != null) {
                        lNotifyIntent.addFlags(268435456);
                        notificationView.getContext().startActivity(lNotifyIntent);
                        break;
                    }
                }
                break;

            case 25:
                // Mirrors kind 12 for the other palette class, but shows its own dialog type with
                // only an OK button.
                ThemeColorDialogFragment colorPaletteDialogFragment = ((com.android.colorpicker.ui.ColorPickerPalette) this.target).paletteDialog;
                Activity darkColorAct = colorPaletteDialogFragment.getActivity();
                int dialogPaddingSize = ColorPickerLayout.paddingSize;
                ColorPickerLayout layout = (ColorPickerLayout) ((LayoutInflater) darkColorAct.getSystemService("layout_inflater")).inflate(R.layout.color_picker_custom, null);
                ColorPickerView darkPickerView = layout.colorPickerView;
                // Changing the alpha mode drops the picker's cached shaders
                if (darkPickerView.alphaEnabled != colorPaletteDialogFragment.showAlpha) {
                    darkPickerView.alphaEnabled = colorPaletteDialogFragment.showAlpha;
                    darkPickerView.satValShader = null;
                    darkPickerView.hueShader = null;
                    darkPickerView.alphaShader = null;
                    darkPickerView.requestLayout();
                }
                if (layout.hexInputEnabled) {
                    if (layout.colorPickerView.alphaEnabled) {
                        layout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        layout.hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    layout.setHexColor(layout.colorPickerView.getColor());
                }
                if (colorPaletteDialogFragment.showAlpha) {
                    layout.color = colorPaletteDialogFragment.selectedColor;
                    ColorPickerView colorView = layout.colorPickerView;
                    if (colorView != null) {
                        colorView.setColor(layout.color, false);
                    }
                    ColorSwatchDrawable cArea = layout.colorDrawable;
                    if (cArea != null) {
                        cArea.color = layout.color;
                        cArea.paint.setColor(layout.color);
                        cArea.invalidateSelf();
                    }
                } else {
                    // Without alpha, keep only the RGB digits and force full opacity
                    String nightColor = String.format("%08x", colorPaletteDialogFragment.selectedColor);
                    // Padded to eight hex digits as in the other palette; cutting 2 leaves the
                    // six RGB digits.
                    if (nightColor.length() == 7) {
                        nightColor = nightColor.substring(1);
                    } else if (nightColor.length() == 8) {
                        nightColor = nightColor.substring(2);
                    }
                    layout.color = Color.parseColor("#ff" + nightColor);
                    ColorPickerView cpv = layout.colorPickerView;
                    if (cpv != null) {
                        cpv.setColor(layout.color, false);
                    }
                    ColorSwatchDrawable cArea2 = layout.colorDrawable;
                    if (cArea2 != null) {
                        cArea2.color = layout.color;
                        cArea2.paint.setColor(layout.color);
                        cArea2.invalidateSelf();
                    }
                }
                layout.setHexColor(layout.color);
                // Unlike kind 12, no negative button is added, so the dialog has only OK.
                MaterialDialog dialog = new MaterialDialog(colorPaletteDialogFragment.getActivity());
                dialog.setView(layout);
                // OK passes the fragment, kind 2, the picker layout and the dialog itself to
                // DialogActionListener, so that listener can apply the color and close the dialog.
                dialog.setPositiveButton(R.string.ok, new DialogActionListener(colorPaletteDialogFragment, 2, layout, dialog));
                dialog.show();
                Drawable drawableNull = colorPaletteDialogFragment.getResources().getDrawable(R.drawable.ic_palette);
                // The palette drawable is tinted with SRC_ATOP, using one of two opaque colors
                // depending on the night mode setting, and the result becomes the dialog
                // background.
                drawableNull.setColorFilter(SettingData.getNightModeEnable(colorPaletteDialogFragment.getActivity()) ? 0xff303030 : 0xffffffff, PorterDuff.Mode.SRC_ATOP);
                dialog.setBackground(drawableNull);
                break;

            default:
                // Every kind outside 0 to 25 lands here, so the target must then be a
                // ControlCenterPanel.
                ControlCenterPanel panel = (ControlCenterPanel) this.target;
                Intent recoverIntent = new Intent(panel.getContext(), EyeProtectionActivity.class);
                recoverIntent.addFlags(268435456);
                panel.getContext().startActivity(recoverIntent);

                // As in kind 16, the panel closes only after the activity has been started.
                panel.close(false);
                break;
        }
    }
}
