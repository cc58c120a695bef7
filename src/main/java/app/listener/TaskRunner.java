/*
 * Runs one of many unrelated UI, storage, billing, media and scheduling jobs, chosen by taskId and
 * acting on payload, so one Runnable type can be posted to handlers, views and executors for all
 * of them. Each branch casts payload to the type it expects. Ids 0 to 21 each have a branch, and
 * any other id falls through to the last branch, which treats payload as a ControlCenterPanel.
 * Most branches run once and return, but id 19 posts itself again every second and id 17 loops
 * until its worker reports nothing pending. Id 14 is the longest path: it opens the source video,
 * reads its rotation and size through the two private helpers, fills in builder defaults and hands
 * everything to a VideoComposer.
 */
package app.listener;

import app.ads.ActionRunnable;
import common.PurchasesQuery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import helper.PackageResourceHelper;

import com.android.billingclient.api.q_2;
import com.bumptech.glide.x_2;
import com.example.search.SearchActivity;
import com.welrovan.theme.store.RippleView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPager;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.widget.SamsungWeatherClockView;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import app.billing.BillingManager;
import app.activity.DelegatingCallback;
import decorator.DecoratorPreviewTask;
import enums.IntEnums;
import filter.VideoFilter;
import geometry.SizeInfo;
import listeners.CallbackRelay;
import app.adapter.MultiCallback;
import media.MediaFolder;
import app.prefs.SharedPrefsManager;
import app.ui2.EditorFragment;
import app.teaching.TeachingViewFadeListener;
import video.VideoComposer;
import videoexport.VideoExportBuilder;
import app.widget.core.WeatherData;
import app.widget.core.WeatherLocation;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import core.DelayedWorker;
import core.IconThemeStore;

public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Object payload;

    /**
     * The payload must be of the type the chosen branch casts to, for example a
     * WallpaperLoadCallback for id 0 or a VideoExportBuilder for id 14; a mismatch only shows up
     * as a ClassCastException when run is called. Note the argument order: payload first, id
     * second.
     */
    public TaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Declared before the dispatch so that in task 14 both the path attempt and the
        // content-URI fallback can assign it, and the later getFD call sees whichever one
        // succeeded; no other branch touches it.
        FileInputStream inputStream = null;
        int i = this.taskId;
        if (i == 0) {
            WallpaperLoadCallback localMediaStoreImageTaskLoadCallback = (WallpaperLoadCallback) this.payload;
            // Task 0 starts the gdx preview for the callback's activity and then sets
            // gdxWallpaperStarted, so the flag becomes true only after startPreview returns
            // without throwing.
            MainActivity.startPreview(localMediaStoreImageTaskLoadCallback.activity);
            localMediaStoreImageTaskLoadCallback.activity.gdxWallpaperStarted = true;
            return;
        } else if (i == 1) {
            DecoratorPreviewTask decoratorTask = (DecoratorPreviewTask) this.payload;
            // Task 1 does nothing when the icon theme store has no helper. Otherwise it reads
            // column 0 of the first row of the "icon_decorator_name" URI and copies a non-empty
            // value to "icon_decorator_name_preview" under the key "name".
            if (((PackageResourceHelper) IconThemeStore.getInstance(decoratorTask.context).helper) != null) {
                Cursor cursor = decoratorTask.contentResolver.query(decoratorTask.provider.uriHelper.buildUri("icon_decorator_name"), null, null, null, null);
                // A null cursor leaves nothing to close, so the task ends here; every other path
                // reaches the close below, including an empty cursor or an empty string.
                if (cursor == null) {
                    return;
                }
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(0);
                        if (!TextUtils.isEmpty(string)) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", string);
                            decoratorTask.contentResolver.update(decoratorTask.provider.uriHelper.buildUri("icon_decorator_name_preview"), contentValues, null, null);
                        }
                    }
                }
                cursor.close();
            }
            return;
        } else if (i == 2) {
            GuideSetDefaultActivity activity2 = (GuideSetDefaultActivity) this.payload;
            // Task 2 shows the content at full opacity before starting both animators, so they
            // animate a visible view. The guide view's set replays only while repeatCount is
            // non-zero, and the count drops by one on each such run, e.g. a count of 2 gives
            // replays on the next two runs and none on the third.
            activity2.contentView.setAlpha(1.0f);
            activity2.showAnimator.start();
            activity2.hintAnimator.start();
            GuideSetDefaultView view = activity2.guideView;
            if (view != null && view.repeatCount != 0) {
                AnimatorSet delayAnim = view.animatorSet;
                if (delayAnim != null) {
                    delayAnim.start();
                }
                view.repeatCount--;
            }
            return;
        } else if (i == 3) {
            com.android.customization.model.color.ColorOptionsManager colorTask = (com.android.customization.model.color.ColorOptionsManager) this.payload;
            // Task 3 follows the task 1 pattern for the color config: column 0 of the first
            // "color_cfg" row, if non-empty, is written to "color_cfg_preview" as "string_value",
            // using the helper's own URI builder; a missing helper or a null cursor ends the task
            // with no update.
            PackageResourceHelper resourceHelper = (PackageResourceHelper) IconThemeStore.getInstance(colorTask.context).helper;
            String columnName;
            if (resourceHelper != null) {
                Cursor cursor2 = colorTask.contentResolver.query(resourceHelper.buildProviderUri("color_cfg"), null, null, null, null);
                if (cursor2 == null) {
                    return;
                }
                if (cursor2.getCount() > 0) {
                    if (cursor2.moveToFirst()) {
                        columnName = cursor2.getString(0);
                        if (!TextUtils.isEmpty(columnName)) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("string_value", columnName);
                            colorTask.contentResolver.update(resourceHelper.buildProviderUri("color_cfg_preview"), contentValues2, null, null);
                        }
                    }
                }
                cursor2.close();
            }
            return;
        } else if (i == 4) {
            DraggableGridViewPager draggableGridViewPager = (DraggableGridViewPager) this.payload;
            // Task 4 is the long-press timeout of the draggable grid. It acts only while
            // longPressPending is still true and clears it at the end, so a second run of the same
            // task does nothing. Haptic constant 0 is the platform's long-press feedback.
            if (draggableGridViewPager.longPressPending) {
                draggableGridViewPager.performHapticFeedback(0);
                // dragIndex must be copied from pressIndex before pressIndex is reset to -1
                // further down, or the drag would lose the item it started on.
                draggableGridViewPager.dragIndex = draggableGridViewPager.pressIndex;
                ViewParent parent = draggableGridViewPager.getParent();
                if (parent != null) {
                    // Stops the parent from intercepting later touch events, so the moves of this
                    // drag reach the grid instead of being taken by a scrolling ancestor.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // lastDragIndex is reset to -1 before startDrag so the new drag does not begin
                // with the index left from an earlier one.
                draggableGridViewPager.lastDragIndex = -1;
                draggableGridViewPager.startDrag();
                draggableGridViewPager.pressIndex = -1;
                draggableGridViewPager.longPressPending = false;
            }
            return;
        } else if (i == 5) {
            // Task 5 refreshes the floating action button passed as payload.
            View view2 = (View) this.payload;
            ((FloatingActionButton) view2).refresh();
            // label view stored as a tag on the button
            View label = (View) view2.getTag(2131362706);
            return;
        } else if (i == 6) {
            // Task 6 receives a DelegatingCallback whose target is the ThemeApplyActivity and
            // applies the theme on it.
            ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) ((DelegatingCallback) this.payload).target;
            String[] strArr = ThemeApplyActivity.PERMISSIONS;
            themeApplyActivity.applyTheme();
            return;
        } else if (i == 7) {
            ThemePreviewActivity activity4 = (ThemePreviewActivity) this.payload;
            // Task 7 hides the progress layout and shows a toast; duration 1 equals
            // Toast.LENGTH_LONG.
            activity4.getBinding().progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity4, "Theme applied, go back to desktop to use", 1).show();
            return;
        } else if (i == 8) {
            // Task 8 commits every editor held in the manager's map. commit writes synchronously
            // and returns only when done, so the writes happen on whatever thread executes this
            // task; an empty map commits nothing.
            for (SharedPreferences.Editor edit : (Collection<SharedPreferences.Editor>) ((HashMap) ((SharedPrefsManager) this.payload).method).values()) {
                edit.commit();
            }
            return;
        } else if (i == 9) {
            ImageSelectorActivity activity5 = (ImageSelectorActivity) this.payload;
            // Task 9 fades the hint out over 300 ms and clears hintVisible, so a repeated run
            // while the hint is already hidden starts no second fade.
            if (activity5.hintVisible) {
                ObjectAnimator.ofFloat(activity5.hintView, "alpha", 1.0f, 0.0f).setDuration(300).start();
                activity5.hintVisible = false;
            }
            return;
        } else if (i == 10) {
            EditorFragment loadCallback = (EditorFragment) this.payload;
            ArrayList folders = loadCallback.activity.folders;
            // Task 10 refreshes the folder list and selects the first folder; a null or empty list
            // skips both, which keeps get(0) from running on no folders.
            if (!(folders == null || folders.isEmpty())) {
                ImageSelectorActivity.updateFolderList(loadCallback.activity);
                ImageSelectorActivity imageSelectorActivity = loadCallback.activity;
                imageSelectorActivity.selectFolder((MediaFolder) imageSelectorActivity.folders.get(0));
            }
            return;
        } else if (i == 11) {
            DelegatingCallback videoLoadCallback = (DelegatingCallback) this.payload;
            // Task 11 does the same for the video selector: with at least one folder it rebuilds
            // the folder list with a new LinearLayoutManager and selects the first folder.
            ArrayList folders = ((VideoSelectorActivity) videoLoadCallback.target).folders;
            if (folders != null && !folders.isEmpty()) {
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) videoLoadCallback.target;
                ArrayList currentFolders = videoSelectorActivity.folders;
                if (currentFolders != null && !currentFolders.isEmpty()) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videoSelectorActivity);
                    videoSelectorActivity.updateFolderList(linearLayoutManager);
                }
                MediaFolder firstFolder = (MediaFolder) videoSelectorActivity.folders.get(0);
                videoSelectorActivity.selectFolder(firstFolder);
            }
            return;
        } else if (i == 12) {
            BillingManager billingManager = (BillingManager) this.payload;
            // Task 12 makes no call when the billing client is null. Otherwise it passes an
            // "inapp" query to e with a CallbackRelay of id 14, and a "subs" query with a
            // MultiCallback of id 7 only when the result of a("subscriptions") has code 0.
            if (billingManager.billingClient != null) {
                q_2 inappParams = new q_2();
                inappParams.a = "inapp";
                PurchasesQuery inappQuery = new PurchasesQuery(inappParams);
                billingManager.billingClient.e(inappQuery, new CallbackRelay(this, 14));
                if (billingManager.billingClient.a("subscriptions").a == 0) {
                    q_2 subsParams = new q_2();
                    subsParams.a = "subs";
                    PurchasesQuery subsQuery = new PurchasesQuery(subsParams);
                    billingManager.billingClient.e(subsQuery, new MultiCallback(this, 7));
                }
            }
            return;
        } else if (i == 13) {
            WidgetWeatherActivity activity6 = (WidgetWeatherActivity) this.payload;
            try {
                // Task 13 takes the weather from g.v0 of the cached data for the activity's cache
                // key; when both that result and the location name are present, the location's
                // name and id are copied onto it.
                WeatherData currentWeather = com.bumptech.glide.g.v0(WidgetWeatherActivity.loadWeatherCache(activity6.cacheKey));
                if (currentWeather != null && !TextUtils.isEmpty(activity6.location.name)) {
                    WeatherLocation location = activity6.location;
                    currentWeather.locationName = location.name;
                    currentWeather.locationId = location.id;
                }
                // The message with what 105 is sent even when currentWeather is null, so the
                // handler then receives a null obj; any exception before sending is only printed
                // and no message is sent.
                Message obtain = Message.obtain();
                obtain.what = 105;
                obtain.obj = currentWeather;
                activity6.handler.sendMessage(obtain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (i == 14) {
            // Task 14 exports a video clip. The composer reports progress through a MultiCallback
            // of id 10, while success and failure are reported through the builder's
            // progressCallback.
            VideoComposer composer = new VideoComposer();
            VideoExportBuilder exportBuilder = (VideoExportBuilder) this.payload;
            MultiCallback progressCallback = new MultiCallback(this, 10);
            composer.progressListener = progressCallback;
            File file = new File(exportBuilder.destPath);
            // Any existing file at the destination is deleted first, so the export does not start
            // on top of old output.
            if (file.exists()) {
                file.delete();
            }
            File file2 = new File(exportBuilder.srcPath);
            try {
                inputStream = new FileInputStream(file2);
            } catch (FileNotFoundException e) {
                FileNotFoundException openError = e;
                Uri uri = exportBuilder.sourceUri;
                // When the path cannot be opened, the content URI is tried next. If there is none
                // or it also fails, the error reported is the one from the path.
                if (uri != null) {
                    try {
                        inputStream = (FileInputStream) exportBuilder.contentResolver.openInputStream(uri);
                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                        DelegatingCallback backCallback = exportBuilder.progressCallback;
                        if (backCallback != null) {
                            backCallback.onVideoClipError(openError);
                            return;
                        }
                        return;
                    }
                }
                // Reached after a failed path open when there is no URI or the URI opened; the
                // path error is printed, and if no stream was obtained that path error is reported
                // and the export stops.
                openError.printStackTrace();
                if (inputStream == null) {
                    if (exportBuilder.progressCallback != null) {
                        exportBuilder.progressCallback.onVideoClipError(openError);
                    }
                    return;
                }
            }
            try {
                // The composer reads the source through this file descriptor; if it cannot be
                // obtained, the IOException is reported and the task ends.
                composer.inputFd = inputStream.getFD();
            } catch (IOException e) {
                e.printStackTrace();
                DelegatingCallback backCallback3 = exportBuilder.progressCallback;
                if (backCallback3 != null) {
                    backCallback3.onVideoClipError(e);
                }
                return;
            }
            // Rotation and source size are read from the URI when there is one, else from the
            // path. Rotation falls back to 0 on errors, while a failure inside getVideoSize is not
            // caught here and leaves run with the exception.
            int rotation = getVideoRotation(exportBuilder.sourceUri, exportBuilder.srcPath, exportBuilder.context);
            SizeInfo sizeInfo = getVideoSize(exportBuilder.sourceUri, exportBuilder.srcPath, exportBuilder.context);
            VideoFilter filter = exportBuilder.filter;
            // Defaults are filled in on the builder itself: a missing filter becomes a new
            // VideoFilter and fillMode 0 becomes 1.
            if (filter == null) {
                exportBuilder.filter = new VideoFilter();
            }
            if (exportBuilder.fillMode == 0) {
                exportBuilder.fillMode = 1;
            }
            if (exportBuilder.outputSize == null) {
                // With no output size set, fill mode 3 keeps the source size. For other modes the
                // rotation is matched against IntEnums.values(4) through a_2.c; no match leaves
                // rotationType at 1, and types 2 and 4 swap the size, e.g. a 1920x1080 source
                // gives 1080x1920.
                if (exportBuilder.fillMode != 3) {
                    int[] rotationTypes = IntEnums.values(4);
                    int count = rotationTypes.length;
                    int rotationType = 1;
                    for (int index = 0; index < count; index++) {
                        int itemRotationValue = rotationTypes[index];
                        if (rotation == com.google.common.base.a_2.c(itemRotationValue)) {
                            rotationType = itemRotationValue;
                            break;
                        }
                    }
                    if (!(rotationType == 2 || rotationType == 4)) {
                        exportBuilder.outputSize = sizeInfo;
                    } else {
                        // rotated by 90 or 270 degrees: swap width and height
                        exportBuilder.outputSize = new SizeInfo(sizeInfo.height, sizeInfo.width);
                    }
                } else {
                    exportBuilder.outputSize = sizeInfo;
                }
            }
            // Any playbackMode below 2, including 0 or negative values, is set to 1; values of 2
            // and above are kept.
            if (exportBuilder.playbackMode < 2) {
                exportBuilder.playbackMode = 1;
            }
            Objects.toString(exportBuilder.listener);
            // The factor 1.0f leaves the size as it was; outputSize is replaced by a new SizeInfo
            // with the same width and height.
            exportBuilder.outputSize = new SizeInfo((int) (exportBuilder.outputSize.width * 1.0f), (int) (exportBuilder.outputSize.height * 1.0f));
            SizeInfo outputSize = exportBuilder.outputSize;
            try {
                // A negative bitrate is replaced by 7.5 times the output pixel count, e.g.
                // 1280x720 gives 1280 * 7.5 * 720 = 6,912,000.
                if (exportBuilder.bitrate < 0) {
                    exportBuilder.bitrate = (int) (outputSize.width * 7.5 * outputSize.height);
                }
                String str = exportBuilder.destPath;
                CallbackRelay listener = exportBuilder.listener;
                int bitrate = exportBuilder.bitrate;
                int frameRate = exportBuilder.frameRate;
                int[] iArr = IntEnums.values(4);
                int length = iArr.length;
                // The rotation type is matched again in the same way, defaulting to 1, because
                // compose needs it even when an output size was already given and the earlier
                // match was skipped.
                int rotationType = 1;
                for (int index = 0; index < length; index++) {
                    int value = iArr[index];
                    if (rotation == com.google.common.base.a_2.c(value)) {
                        rotationType = value;
                        break;
                    }
                }
                // The export runs inside compose; any exception from it or from the steps above
                // inside this try reports the error, shuts the builder's executor down and ends
                // the task.
                composer.compose(str, outputSize, listener, bitrate, frameRate, rotationType, sizeInfo, exportBuilder.fillMode, exportBuilder.playbackMode, exportBuilder.trimStartMs, exportBuilder.trimEndMs);
            } catch (Exception e) {
                e.printStackTrace();
                DelegatingCallback backCallback4 = exportBuilder.progressCallback;
                if (backCallback4 != null) {
                    backCallback4.onVideoClipError(e);
                }
                exportBuilder.executor.shutdown();
                return;
            }
            // After compose returns normally, the ready callback fires before the executor is shut
            // down.
            DelegatingCallback backCallback2 = exportBuilder.progressCallback;
            if (backCallback2 != null) {
                backCallback2.onVideoClipReady();
            }
            exportBuilder.executor.shutdown();
            return;
        } else if (i == 15) {
            TeachingView teachingView2 = (TeachingView) this.payload;
            // Task 15 runs only while Launcher.isShowTeachingView is set. It hides the swipe hint
            // and its text, makes the hand, home text, home icon and skip views visible, hides the
            // arrow, and puts the hand back at zero translation.
            if (Launcher.isShowTeachingView) {
                if (teachingView2.swipeHintView != null) {
                    teachingView2.swipeHintView.setVisibility(View.GONE);
                }
                if (teachingView2.swipeTextView != null) {
                    teachingView2.swipeTextView.setVisibility(View.GONE);
                }
                if (teachingView2.homeGuideView != null) {
                    teachingView2.handView.setVisibility(View.VISIBLE);
                }
                if (teachingView2.handView != null) {
                    teachingView2.arrowView.setVisibility(View.GONE);
                }
                if (teachingView2.homeGuideView != null) {
                    teachingView2.homeTextView.setVisibility(View.VISIBLE);
                }
                if (teachingView2.homeTextView != null) {
                    teachingView2.homeIconView.setVisibility(View.VISIBLE);
                }
                if (teachingView2.skipView != null) {
                    teachingView2.skipView.setVisibility(View.VISIBLE);
                }
                if (teachingView2.handView != null) {
                    // Both translations go back to 0 so the hand starts from its laid-out position
                    // instead of where an earlier animation left it.
                    teachingView2.handView.setTranslationX(0.0f);
                    teachingView2.handView.setTranslationY(0.0f);
                }
                // 2130772064 in the first commit: aapt (v1) keeps type 0x7f01 for attr, so the fade is named.
                // An existing animation is cancelled and reused, not reloaded. The fade listener
                // is attached again on every run.
                if (teachingView2.goHomeAnimation == null) {
                    teachingView2.goHomeAnimation = AnimationUtils.loadAnimation(teachingView2.context, com.welrovan.os14.launcher.R.anim.teaching_go_home);
                } else {
                    teachingView2.goHomeAnimation.cancel();
                }
                if (teachingView2.goHomeAnimation != null) {
                    teachingView2.goHomeAnimation.setAnimationListener(new TeachingViewFadeListener(teachingView2));
                }
                // The go-home animation runs on the home icon only; with no icon view it is loaded
                // and given its listener but never started.
                if (teachingView2.homeIconView != null) {
                    teachingView2.homeIconView.startAnimation(teachingView2.goHomeAnimation);
                }
            }
            return;
        } else if (i == 16) {
            ((SamsungWeatherClockView) this.payload).animator.end();
            return;
        } else if (i == 17) {
            while (true) {
                // Task 17 drives the worker: runPending gets the current time in nanoseconds. A
                // result of -1 ends the task, a positive value is a wait in nanoseconds, and any
                // other value loops again at once.
                long attemptRequestNextFindWork = ((DelayedWorker) this.payload).runPending(System.nanoTime());
                if (attemptRequestNextFindWork != -1) {
                    if (attemptRequestNextFindWork > 0) {
                        // Object.wait takes milliseconds plus leftover nanoseconds, so the wait is
                        // split, e.g. 2,500,000 ns becomes 2 ms and 500,000 ns.
                        long waitMillis = attemptRequestNextFindWork / 1000000;
                        attemptRequestNextFindWork -= waitMillis * 1000000;
                        // The wait holds the worker's monitor, so a notify on the worker cuts it
                        // short; an interrupt is swallowed and the loop simply calls runPending
                        // again.
                        synchronized (this.payload) {
                            try {
                                ((DelayedWorker) this.payload).wait(waitMillis, (int) attemptRequestNextFindWork);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        } else if (i == 18) {
            SearchActivity searchActivity = (SearchActivity) this.payload;
            // Task 18 shows the result layout, hides the empty layout and starts the show
            // animator.
            searchActivity.binding.resultLayout.setVisibility(View.VISIBLE);
            searchActivity.binding.emptyLayout.setVisibility(View.GONE);
            searchActivity.showAnimator.start();
        } else if (i == 19) {
            ClockView analogClock2 = (ClockView) this.payload;
            // Task 19 posts the clock's timeRunnable to its handler when both exist, then posts
            // this same TaskRunner on the view 1000 ms later, so the tick repeats every second. If
            // postDelayed throws, the exception is ignored and no further tick is scheduled.
            ActionRunnable runnable2 = analogClock2.timeRunnable;
            if (!(runnable2 == null || analogClock2.handler == null)) {
                analogClock2.handler.post(runnable2);
            }
            try {
                analogClock2.postDelayed(this, 1000);
            } catch (Exception e) {
            }
        } else if (this.taskId == 20) {
            ((RippleView) this.payload).invalidate();
        } else if (this.taskId == 21) {
            final OverlayService overlayService = (OverlayService) this.payload;
            // Task 21 gets the window manager on first use, then removes the overlay view and adds
            // it again with its current layout params. Each step has its own try, so a remove that
            // fails, for example on a view not attached, still lets the add run.
            if (overlayService.windowManager == null) {
                overlayService.windowManager = (WindowManager) overlayService.getSystemService("window");
            }
            if (overlayService.overlayView != null) {
                try {
                    overlayService.windowManager.removeView(overlayService.overlayView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    overlayService.windowManager.addView(overlayService.overlayView, overlayService.overlayView.getLayoutParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (overlayService.controlCenterPanel != null) {
                try {
                    overlayService.controlCenterPanel.windowManager.removeView(overlayService.controlCenterPanel);
                } catch (Exception e) {
                }
                // The control center panel goes through the same remove and add on its own window
                // manager, but is made INVISIBLE before being added; an x_2 built from the panel
                // and 15 is then posted to its message queue.
                overlayService.controlCenterPanel.setVisibility(View.INVISIBLE);
                try {
                    overlayService.controlCenterPanel.windowManager.addView(overlayService.controlCenterPanel, overlayService.controlCenterPanel.getLayoutParams());
                } catch (Exception e) {
                }
                overlayService.controlCenterPanel.post(new x_2(overlayService.controlCenterPanel, 15));
            }
            if (overlayService.notificationCenterView != null) {
                try {
                    overlayService.notificationCenterView.windowManager.removeView(overlayService.notificationCenterView);
                } catch (Exception e) {
                }
                // The notification center view follows the same steps as the panel, posting an x_2
                // built with 14.
                overlayService.notificationCenterView.setVisibility(View.INVISIBLE);
                try {
                    overlayService.notificationCenterView.windowManager.addView(overlayService.notificationCenterView, overlayService.notificationCenterView.getLayoutParams());
                } catch (Exception e) {
                }
                overlayService.notificationCenterView.post(new x_2(overlayService.notificationCenterView, 14));
            }
        } else {
            ControlCenterPanel findCurrentFocus = (ControlCenterPanel) this.payload;
            // Any other taskId lands here. The content is measured with no size limits, and the
            // background's layout width is set to the content's measured width, e.g. content
            // measuring 640 px wide gives a 640 px background.
            findCurrentFocus.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int measuredWidth = findCurrentFocus.contentView.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = findCurrentFocus.backgroundView.getLayoutParams();
            layoutParams.width = measuredWidth;
            findCurrentFocus.backgroundView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the rotation in degrees from the video's metadata, key 24 being the platform's video
     * rotation key, reading from the URI when given and from the path otherwise. A failing data
     * source, a missing value or a non-numeric value all give 0.
     */
    private static int getVideoRotation(Uri videoUri, String videoPath, Context context) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (videoUri != null) {
                mediaMetadataRetriever.setDataSource(context, videoUri);
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
        } catch (Exception e) {
            Log.e("MediaMetadataRetriever", "getVideoRotation error");
            return 0;
        }
        String angle = mediaMetadataRetriever.extractMetadata(24);
        try {
            return Integer.valueOf(angle);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads width (key 18) and height (key 19) from the video's metadata, using the URI when given
     * and the path otherwise. Errors from setDataSource, or from parsing a missing or non-numeric
     * value, are not caught and reach the caller; only a failing release is ignored.
     */
    private static SizeInfo getVideoSize(Uri videoUri, String videoPath, Context context) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        if (videoUri != null) {
            mediaMetadataRetriever.setDataSource(context, videoUri);
        } else {
            mediaMetadataRetriever.setDataSource(videoPath);
        }
        int width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(18));
        int height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(19));
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
        }
        return new SizeInfo(width, height);
    }
}
