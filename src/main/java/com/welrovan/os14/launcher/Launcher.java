package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import blur.BlurWallpaperProvider;
import java.util.ArrayList;

/** The home screen: pages of app icons and the dock, filled by the LauncherModel. */
public class Launcher extends AppCompatActivity implements LauncherModel.Callbacks, View.OnClickListener,
        imageselect.ActivityImagePickObservable, ActivityContext, View.OnLongClickListener {
    public static BitmapDrawable sBackgroundIconBelow;
    /** Whether the teaching (first-use guide) view is on the screen. */
    public static boolean isShowTeachingView;
    /** Whether the drawer opens with a circular reveal (LauncherRevealEndListener); this build zooms it in. */
    public static boolean isCircle;
    private static LocaleConfiguration sLocaleConfiguration;

    /** The home screen's states: the pages of icons, or the all-apps drawer over them. */
    public enum State { WORKSPACE, APPS_CUSTOMIZE }

    public Workspace mWorkspace;
    public BlurWallpaperProvider mBlurWallpaperProvider;
    public AppsCustomizeTabHost mAppsCustomizeTabHost;
    public AppsCustomizePagedView mAppsCustomizeContent;
    /** The search / drop-target bar; this layout has none. */
    public SearchDropTargetBar mSearchDropTargetBar;
    AnimatorSet mStateAnimation;
    private State mState = State.WORKSPACE;
    private Folder mOpenFolder;
    static final int APPWIDGET_HOST_ID = 1024;
    private LauncherAppWidgetHost mAppWidgetHost;
    private LauncherKKWidgetHost mKKWidgetHost;
    private AppWidgetResetObserver mWidgetObserver;
    static final int REQUEST_CREATE_APPWIDGET = 5;
    static final int REQUEST_BIND_APPWIDGET = 11;
    static final String EXTRA_APPWIDGET_ID = AppWidgetManager.EXTRA_APPWIDGET_ID;
    /** Where a widget being added goes (container, screen), while its bind or configure screen runs. */
    private final ItemInfo mPendingAddInfo = new ItemInfo();
    private AppWidgetProviderInfo mPendingAddWidgetInfo;
    private int mPendingBindAppWidgetId = -1;
    /** The widget waiting for a picture from the gallery (GalleryResultCallback hands it over, once). */
    public app.adapter.ImagePickListener osGalleryWidget;
    private androidx.activity.result.ActivityResultLauncher<String> mGalleryPicker;
    /** The widget waiting for photos from the gallery (PhotoResultCallback hands them over, once). */
    public app.adapter.PhotosPickListener osPhotoWidget;
    private androidx.activity.result.ActivityResultLauncher<String> mPhotosPicker;
    /** The widget that asked for a permission (PermissionHelper.requestLauncherPermissions): it updates once granted. */
    public android.view.View mPermissionReqBaseView;
    private LauncherStateTransitionAnimation mStateTransitionAnimation;
    private Hotseat mHotseat;
    private LauncherModel mModel;
    private DeviceProfile mDeviceProfile;

    public static Launcher getLauncher(Context context) {
        return (Launcher) context;
    }

    /** The apps started from the launcher, most recent first (at most 4): the search page's recent apps. */
    private final ArrayList<android.content.ComponentName> mRecentApps = new ArrayList<>();

    /** Hands the recent apps to the search page ("search_recent_apps", flattened components joined by ";"). */
    public void setRecentAppsToSearchPage() {
        StringBuilder apps = new StringBuilder();
        for (android.content.ComponentName component : mRecentApps) {
            apps.append(component.flattenToString()).append(';');
        }
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("search_recent_apps", apps.toString()).apply();
    }

    /** Leaves out of the list the apps the user hid (pref_hidden_apps: package names joined by ";"). */
    public static void hideAndPfolderAppIfNeeds(Context context, ArrayList apps) {
        String hidden = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_hidden_apps", "");
        java.util.List<String> packages = java.util.Arrays.asList(hidden.split(";"));
        for (int i = apps.size() - 1; i >= 0; i--) {
            AppInfo app = (AppInfo) apps.get(i);
            if (app.componentName != null && packages.contains(app.componentName.getPackageName())) {
                apps.remove(i);
            }
        }
    }

    /** Leaves out the apps filed in drawer folders: the drawer here has no folders, so every app stays. */
    public static void folderAppIfNeeds(ArrayList apps) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.initDynamicGrid(this);
        mModel = app.setLauncher(this);
        mBlurWallpaperProvider = BlurWallpaperProvider.getInstance(this);
        new Thread(new BuildWallpaperBlurRunnable(), "BuildWallpaperBlur").start();
        setContentView(R.layout.launcher);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setup(this);
        mHotseat = findViewById(R.id.hotseat);
        mHotseat.setup(mDeviceProfile);
        mAppsCustomizeTabHost = findViewById(R.id.apps_customize_pane);
        mAppsCustomizeContent = mAppsCustomizeTabHost.getAppsContentView();
        mAppsCustomizeContent.setup(this);
        setupOverviewPanel();
        mStateTransitionAnimation = new LauncherStateTransitionAnimation(this);
        mGalleryPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
                new GalleryResultCallback(this));
        mPhotosPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents(),
                new PhotoResultCallback(this));
        mAppWidgetHost = new LauncherAppWidgetHost(this, APPWIDGET_HOST_ID);
        mAppWidgetHost.startListening();
        registerContentObservers();
        mModel.startLoader();
        new LocaleLoadTask(this).execute();
        new android.os.Handler(getMainLooper()).post(new OldUserMigrationRunnable(this, 0));
        new AppsRefreshRunnable(this, 0).run();
        LauncherLoadingTermsView.showIfFirstRun(this);
        showSetDefaultLauncherDialogIfNeeded();
        if (com.welrovan.os14.launcher.setting.data.SettingData.getColorModeAuto(this)) {
            new android.os.Handler(getMainLooper()).post(new app.anim.GeneralTaskRunnable(3,
                    new com.welrovan.os14.launcher.util.AutoChangeColorUtil(this), new Folder$12(this)));
        }
    }

    /** Listens for the provider's notice that the app widget host was reset. */
    private void registerContentObservers() {
        mWidgetObserver = new AppWidgetResetObserver(new android.os.Handler(getMainLooper()));
        mWidgetObserver.setWeakReference(new java.lang.ref.WeakReference<>(this));
        getContentResolver().registerContentObserver(LauncherProvider.CONTENT_APPWIDGET_RESET_URI, true, mWidgetObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(mWidgetObserver);
        try {
            mAppWidgetHost.stopListening();
        } catch (NullPointerException ex) {
            // the host was never bound to the service
        }
    }

    /**
     * Adds an app widget to a screen: allocates its id, asks for the permission to bind it when the system
     * wants that, runs its configure activity when it has one, then places it on the first free area.
     */
    public void addAppWidget(AppWidgetProviderInfo info, long container, long screenId) {
        mPendingAddInfo.container = container;
        mPendingAddInfo.screenId = screenId;
        mPendingAddWidgetInfo = info;
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
            configureOrAddAppWidget(appWidgetId);
        } else {
            Intent bind = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            mPendingBindAppWidgetId = appWidgetId;
            startActivityForResult(bind, REQUEST_BIND_APPWIDGET);
        }
    }

    private void configureOrAddAppWidget(int appWidgetId) {
        if (mPendingAddWidgetInfo.configure != null) {
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setComponent(mPendingAddWidgetInfo.configure)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivityForResult(configure, REQUEST_CREATE_APPWIDGET);
        } else {
            onActivityResult(REQUEST_CREATE_APPWIDGET, RESULT_OK,
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        android.view.View asked = mPermissionReqBaseView;
        mPermissionReqBaseView = null;
        if (requestCode == 3002 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED
                && asked instanceof com.welrovan.os14.widget.OSBasicWidget) {
            ((com.welrovan.os14.widget.OSBasicWidget) asked).updateData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int appWidgetId = data == null ? -1 : data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        if (requestCode == REQUEST_SETTING_CHOOSE) {
            removeBlurWorkspace();
        }
        if (requestCode == 16 && resultCode == RESULT_OK && data != null) {
            EditItemInfo.onIconSelected(this, data);
        }
        if (requestCode == REQUEST_BIND_APPWIDGET) {
            if (appWidgetId == -1) {
                appWidgetId = mPendingBindAppWidgetId;
            }
            mPendingBindAppWidgetId = -1;
            if (resultCode == RESULT_OK && appWidgetId != -1) {
                configureOrAddAppWidget(appWidgetId);
            } else if (appWidgetId != -1) {
                mAppWidgetHost.deleteAppWidgetId(appWidgetId);
            }
        } else if (requestCode == REQUEST_CREATE_APPWIDGET && appWidgetId != -1) {
            if (resultCode == RESULT_CANCELED) {
                mAppWidgetHost.deleteAppWidgetId(appWidgetId);
                exitSpringLoadedDragModeDelayed(false, false);
                return;
            }
            AppWidgetHostView hostView = mAppWidgetHost.createView(this, appWidgetId, mPendingAddWidgetInfo);
            // The widget is placed once the configure activity's window has gone.
            mWorkspace.post(new AddAppWidgetRunnable(appWidgetId, resultCode, hostView, this));
        }
    }

    public static ItemInfo accessPendingAddInfo(Launcher launcher) {
        return launcher.mPendingAddInfo;
    }

    public static AppWidgetProviderInfo accessPendingAddWidgetInfo(Launcher launcher) {
        return launcher.mPendingAddWidgetInfo;
    }

    public static void accessCompleteAddAppWidget(Launcher launcher, int appWidgetId, long container, long screenId,
                                                  AppWidgetHostView hostView, AppWidgetProviderInfo info) {
        launcher.completeAddAppWidget(appWidgetId, container, screenId, hostView, info);
    }

    /** Stores the widget on the first free area of its size from its screen on, and shows it there. */
    private void completeAddAppWidget(int appWidgetId, long container, long screenId, AppWidgetHostView hostView,
                                      AppWidgetProviderInfo info) {
        int[] span = getSpanForWidget(info);
        ArrayList<Long> screens = new ArrayList<>(LauncherModel.loadWorkspaceScreensDb(this).values());
        int start = Math.max(0, screens.indexOf(screenId));
        android.util.Pair<Long, int[]> place = LauncherModel.findNextAvailableSpace(this, start, screens, span[0], span[1]);
        if (place == null) {
            mAppWidgetHost.deleteAppWidgetId(appWidgetId);
            Toast.makeText(this, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo();
        item.appWidgetId = appWidgetId;
        item.spanX = span[0];
        item.spanY = span[1];
        item.title = info.label;
        LauncherModel.addItemToDatabase(this, item, container, place.first, place.second[0], place.second[1]);
        bindAppWidget(item, hostView);
    }

    /** The cells a widget takes: its minimum size over the size of a cell, at least one, at most the grid. */
    int[] getSpanForWidget(AppWidgetProviderInfo info) {
        int cellWidth = mDeviceProfile.widthPx / mDeviceProfile.numColumns;
        int cellHeight = mWorkspace.getHeight() > 0 ? mWorkspace.getHeight() / mDeviceProfile.numRows
                : mDeviceProfile.heightPx / (mDeviceProfile.numRows + 1);
        int spanX = Math.max(1, Math.min(mDeviceProfile.numColumns, (int) Math.ceil(info.minWidth / (double) cellWidth)));
        int spanY = Math.max(1, Math.min(mDeviceProfile.numRows, (int) Math.ceil(info.minHeight / (double) cellHeight)));
        return new int[]{spanX, spanY};
    }

    /** Binds a saved app widget whose host view is made here (Launcher69's case 1). */
    public void bindAppWidget(LauncherAppWidgetInfo item) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(item.appWidgetId);
        if (info != null) {
            bindAppWidget(item, mAppWidgetHost.createView(this, item.appWidgetId, info));
        }
    }

    private void bindAppWidget(LauncherAppWidgetInfo item, View hostView) {
        hostView.setTag(item);
        hostView.setOnLongClickListener(this::onItemLongClick);
        CellLayout layout = mWorkspace.getScreenWithId(item.screenId);
        if (layout == null) {
            layout = mWorkspace.insertNewWorkspaceScreen(item.screenId);
        }
        layout.addViewToCell(hostView, item);
    }

    /** Ends an add that began in the drawer: the home screen shows again, later after a drop that needs time to settle. */
    public void exitSpringLoadedDragModeDelayed(boolean successfulDrop, boolean extendedDelay) {
        if (mState != State.APPS_CUSTOMIZE) {
            return;
        }
        mWorkspace.postDelayed(this::showWorkspaceAnimated, extendedDelay ? 2 * EXIT_SPRINGLOADED_DELAY : EXIT_SPRINGLOADED_DELAY);
    }

    static final int EXIT_SPRINGLOADED_DELAY = 300;

    private void showWorkspaceAnimated() {
        showWorkspace(true);
    }

    /** Lets the user pick a picture from the gallery for a widget; the widget gets it through GalleryResultCallback. */
    public void pickGalleryImage(app.adapter.ImagePickListener widget) {
        osGalleryWidget = widget;
        mGalleryPicker.launch("image/*");
    }

    /** A widget's own image picked as its background (ComposeGalleryClickListener): applied on the main thread. */
    @Override
    public void startImagePick(kotlin.jvm.functions.Function0<kotlin.Unit> onPicked) {
        runOnUiThread(onPicked::invoke);
    }

    /** Lets the user pick several photos from the gallery for a widget; the widget gets them through PhotoResultCallback. */
    public void pickGalleryPhotos(app.adapter.PhotosPickListener widget) {
        osPhotoWidget = widget;
        mPhotosPicker.launch("image/*");
    }

    public LauncherAppWidgetHost getAppWidgetHost() {
        return mAppWidgetHost;
    }

    /** The app widget host was reset (a new database): it starts listening again so the widgets get their updates. */
    public static void onAppWidgetReset(Launcher launcher) {
        if (launcher.mAppWidgetHost != null) {
            launcher.mAppWidgetHost.startListening();
        }
    }

    /** The start-up jobs that wait for the home screen: on the loader thread, old users' clean-up and the common apps list. */
    public static void runStartupTask(Launcher launcher) {
        android.os.Handler worker = new android.os.Handler(LauncherModel.sWorkerThread.getLooper());
        worker.post(new OldUserMigrationRunnable(launcher, 1));
        worker.post(new BackgroundTask(launcher, 1));
    }

    /** The locale and network codes that the icons and labels were made for (saved in "launcher.preferences"). */
    public static class LocaleConfiguration {
        public String locale;
        public int mcc = -1;
        public int mnc = -1;
    }

    public static void setLocaleConfiguration(LocaleConfiguration config) {
        sLocaleConfiguration = config;
    }

    /** When the locale or the network codes changed since they were saved, drops the cached icons and saves the new ones. */
    public static void checkForLocaleChange(Launcher launcher) {
        if (sLocaleConfiguration == null) {
            new LocaleLoadTask(launcher).execute();
            return;
        }
        Configuration configuration = launcher.getResources().getConfiguration();
        String locale = configuration.getLocales().get(0).toString();
        if (!locale.equals(sLocaleConfiguration.locale) || configuration.mcc != sLocaleConfiguration.mcc
                || configuration.mnc != sLocaleConfiguration.mnc) {
            sLocaleConfiguration.locale = locale;
            sLocaleConfiguration.mcc = configuration.mcc;
            sLocaleConfiguration.mnc = configuration.mnc;
            LauncherAppState.getInstance(launcher).getIconCache().flush();
            new LauncherWorkerThread(launcher, sLocaleConfiguration).start();
        }
    }

    public State getState() {
        return mState;
    }

    /** Fills the all-apps drawer again, e.g. after the icons changed. */
    public void refreshAllAppsView() {
        if (mAppsCustomizeContent != null) {
            synchronized (LauncherModel.sBgLock) {
                mAppsCustomizeContent.setApps(new ArrayList<>(mModel.mBgAllAppsList.data));
            }
        }
    }

    /** Opens the all-apps drawer, filled with the apps the model loaded. */
    public void showAllApps(boolean animated, boolean resetListToTop) {
        if (mState != State.WORKSPACE) {
            return;
        }
        synchronized (LauncherModel.sBgLock) {
            mAppsCustomizeContent.setApps(new ArrayList<>(mModel.mBgAllAppsList.data));
            if (mModel.mBgAllAppsList.data.isEmpty()) {
                showDrawerBlankDialog();
            }
        }
        showHideAppNoticeIfNeeded();
        if (resetListToTop) {
            mAppsCustomizeContent.setCurrentPage(0);
        }
        mState = State.APPS_CUSTOMIZE;
        mStateTransitionAnimation.startAnimationToAllApps(animated);
    }

    /** Closes the all-apps drawer. */
    public void showWorkspace(boolean animated) {
        if (mState != State.APPS_CUSTOMIZE) {
            return;
        }
        mState = State.WORKSPACE;
        mStateTransitionAnimation.startAnimationToWorkspace(animated);
    }

    public static AnimatorSet getStateAnimation(Launcher launcher) {
        return launcher == null ? null : launcher.mStateAnimation;
    }

    void cancelStateAnimation() {
        if (mStateAnimation != null) {
            AnimatorSet running = mStateAnimation;
            mStateAnimation = null;
            running.setDuration(0);
            running.cancel();
        }
    }

    /** The state animation has ended: the next transition starts from a settled state. */
    public static void finishStateTransition(Launcher launcher) {
        launcher.mStateAnimation = null;
    }

    /** Work left after a transition has ended: the one it ran is done. */
    public static void afterTransitionEnd(Launcher launcher) {
        finishStateTransition(launcher);
    }

    /**
     * Applies a transition's progress (how far the drawer is shown, 0 to 1) to a view of it: the drawer
     * fades and zooms in with it, the workspace fades out.
     */
    public static void applyTransitionProgress(Launcher launcher, View view, float progress) {
        if (view == null) {
            return;
        }
        if (view instanceof AppsCustomizeTabHost) {
            view.setAlpha(progress);
            float scale = LauncherStateTransitionAnimation.ZOOM_SCALE + (1f - LauncherStateTransitionAnimation.ZOOM_SCALE) * progress;
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            view.setAlpha(1f - progress);
        }
    }

    public static void setTransitionAlpha(Launcher launcher, View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Zooms a view about its centre. */
    public static void setPivotsForZoom(Launcher launcher, View view, float scale) {
        if (view == null) {
            return;
        }
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /** Both views of a transition show while it runs. */
    public void dispatchOnLauncherTransitionStart(View view, boolean animated, boolean toWorkspace) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** At its end a transition's views take their final look; the hidden workspace takes no touches. */
    public void dispatchOnLauncherTransitionEnd(View view, boolean animated, boolean toWorkspace) {
        if (view == null) {
            return;
        }
        applyTransitionProgress(this, view, toWorkspace ? 0f : 1f);
        if (view == mWorkspace) {
            view.setVisibility(toWorkspace ? View.VISIBLE : View.INVISIBLE);
            mWorkspace.setHotseatPageIndicatorAlpha(toWorkspace ? 1f : 0f);
        }
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (Long screenId : orderedScreenIds) {
            if (mWorkspace.getPageIndexForScreenId(screenId) < 0) {
                mWorkspace.insertNewWorkspaceScreen(screenId);
            }
        }
    }

    /** Binds items posted for later (CompositeTaskRunnable 1), then tells callbacks. */
    public static void bindItemsLater(Launcher launcher, Workspace workspace, ArrayList items, Launcher waitFor,
                                      model.ItemsCallback callbacks) {
        launcher.bindItems(items);
        if (callbacks != null) {
            callbacks.onItemsBound();
        }
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        java.util.LinkedHashSet<CellLayout> boundPages = new java.util.LinkedHashSet<>();
        for (ItemInfo item : items) {
            if (item.itemType == LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET) {
                // A built-in widget's id is its kind (8015-8104), not an app widget id: the built-in widget host makes its view.
                if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                    LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
                    if (mKKWidgetHost == null) {
                        mKKWidgetHost = new LauncherKKWidgetHost();
                        mKKWidgetHost.mLauncher = this;
                    }
                    View view = mKKWidgetHost.createView(this, widget.appWidgetId, widget, widget.id);
                    if (view != null) {
                        bindAppWidget(widget, view);
                    }
                }
                continue;
            }
            if (item instanceof LauncherAppWidgetInfo) {
                int id = ((LauncherAppWidgetInfo) item).appWidgetId;
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(id);
                if (info != null && item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                    bindAppWidget((LauncherAppWidgetInfo) item, mAppWidgetHost.createView(this, id, info));
                }
                continue;
            }
            if (!(item instanceof ShortcutInfo) && !(item instanceof FolderInfo)) {
                continue;
            }
            CellLayout layout;
            if (item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                layout = mHotseat.getLayout();
            } else if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                layout = mWorkspace.getScreenWithId(item.screenId);
                if (layout == null) {
                    layout = mWorkspace.insertNewWorkspaceScreen(item.screenId);
                }
            } else {
                continue;
            }
            View view = item instanceof FolderInfo ? new FolderIcon(this, (FolderInfo) item) : createShortcut((ShortcutInfo) item);
            if (item instanceof FolderInfo) {
                view.setOnClickListener(this);
                view.setOnLongClickListener(this::onItemLongClick);
            }
            layout.addViewToCell(view, item);
            if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP) {
                boundPages.add(layout);
            }
        }
        for (CellLayout page : boundPages) {
            showGuideTipsIfNeeded(page);
        }
    }

    /** Binds the new screens and the apps that the model placed on them. */
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                              ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps) {
        if (newScreens != null) {
            bindScreens(newScreens);
        }
        bindItems(addNotAnimated);
        bindItems(addAnimated);
    }

    View createShortcut(ShortcutInfo info) {
        BubbleTextView view = new BubbleTextView(this);
        view.applyFromShortcutInfo(info, mDeviceProfile.iconSizePx);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this::onItemLongClick);
        return view;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ShortcutInfo && showChooseAppsIfMany(v, (ShortcutInfo) tag)) {
            return;
        }
        if (tag instanceof ShortcutInfo) {
            boolean started = startActivitySafely(((ShortcutInfo) tag).intent);
            if (started && mOpenFolder != null) {
                closeFolder();
            }
        } else if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        } else if (tag instanceof AppInfo) {
            // a drawer icon (PagedViewIcon)
            startActivitySafely(((AppInfo) tag).intent);
        }
    }

    /**
     * A shortcut that names no app (a link, say) and that several apps can open shows the list of those apps
     * (ChooseAppsLayout); ChooseAppItemClickListener starts the chosen one and may keep it for the shortcut.
     */
    private boolean showChooseAppsIfMany(View v, ShortcutInfo info) {
        if (info.intent == null || info.intent.getComponent() != null || info.intent.getPackage() != null) {
            return false;
        }
        java.util.List<android.content.pm.ResolveInfo> matches = getPackageManager().queryIntentActivities(info.intent, 0);
        if (matches.size() < 2) {
            return false;
        }
        IconCache iconCache = LauncherAppState.getInstance(this).getIconCache();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (android.content.pm.ResolveInfo match : matches) {
            apps.add(new AppInfo(match, iconCache));
        }
        com.welrovan.os14.launcher.dialog.ChooseAppsLayout layout = new com.welrovan.os14.launcher.dialog.ChooseAppsLayout(this, apps);
        layout.getListView().setOnItemClickListener(new ChooseAppItemClickListener(this, apps, layout, v));
        getDragLayer().addView(layout, new FrameLayout.LayoutParams(mDeviceProfile.widthPx * 4 / 5,
                mDeviceProfile.heightPx / 2, Gravity.CENTER));
        return true;
    }

    public DragLayer getDragLayer() {
        return findViewById(R.id.launcher);
    }

    public static DragLayer accessDragLayer(Launcher launcher) {
        return launcher.getDragLayer();
    }

    public static IconCache accessIconCache(Launcher launcher) {
        return LauncherAppState.getInstance(launcher).getIconCache();
    }

    /** Opens a folder over the home screen, in the middle; one folder is open at a time. */
    public void openFolder(FolderIcon icon) {
        if (mOpenFolder != null) {
            closeFolder();
        }
        Folder folder = icon.getFolder();
        ViewGroup root = findViewById(R.id.launcher);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mDeviceProfile.widthPx * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(folder, lp);
        mOpenFolder = folder;
        folder.animateOpen();
    }

    public Folder getOpenFolder() {
        return mOpenFolder;
    }

    /**
     * Adds apps (AppInfo, or ShortcutInfo already made) to a folder after its last item, row by row on its grid:
     * each is stored in the folder, and the folder's icon (and its open view) show them. No folder (null), no change.
     */
    public void addAppsToFolder(FolderInfo info, java.util.List apps, boolean animate) {
        if (info == null) {
            return;
        }
        for (Object app : apps) {
            ShortcutInfo item = app instanceof ShortcutInfo ? (ShortcutInfo) app : new ShortcutInfo((AppInfo) app);
            int rank = info.contents.size();
            LauncherModel.addItemToDatabase(this, item, info.id, 0, rank % FolderIcon.PREVIEW_GRID, rank / FolderIcon.PREVIEW_GRID);
            info.add(item);
        }
        FolderIcon icon = mWorkspace.getFolderIconForId((int) info.id);
        if (icon != null) {
            icon.setPreviewBackground(info, animate);
            icon.onItemsChanged();
        }
    }

    /**
     * Deletes the open folder, or the one picked up from the pages (DeleteDropTarget's delete-folder dialog): its icon
     * shrinks away, then the folder and its apps leave the home screen and the database.
     */
    private void deleteFolder() {
        FolderIcon icon = mOpenFolder != null ? mOpenFolder.mFolderIcon
                : mWorkspace.mDragView instanceof FolderIcon ? (FolderIcon) mWorkspace.mDragView : null;
        if (icon == null) {
            return;
        }
        icon.setVisibility(View.VISIBLE);
        AnimatorSet shrink = new AnimatorSet();
        shrink.playTogether(ObjectAnimator.ofFloat(icon, View.SCALE_X, 1f, 0f),
                ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1f, 0f),
                ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0f));
        shrink.setDuration(LauncherStateTransitionAnimation.DURATION);
        shrink.addListener(new Launcher65(this, icon, icon.mInfo, 1));
        shrink.start();
    }

    public static void accessDeleteFolder(Launcher launcher) {
        launcher.deleteFolder();
    }

    public void closeFolder() {
        if (mOpenFolder != null) {
            mOpenFolder.close();
            mOpenFolder = null;
        }
    }

    boolean startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
            if (intent.getComponent() != null) {
                mRecentApps.remove(intent.getComponent());
                mRecentApps.add(0, intent.getComponent());
                if (mRecentApps.size() > 4) {
                    mRecentApps.remove(4);
                }
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // The overview (edit) mode: a long press on a page shows the panel with the settings and all-apps buttons.
    /** How long an overview button waits before its action, so that its press shows first. */
    public static final int SCALE_ANIMATION_DELAYED = 200;
    private View mOverviewPanel;

    private void setupOverviewPanel() {
        DragLayer root = getDragLayer();
        mOverviewPanel = getLayoutInflater().inflate(R.layout.overview_panel, root, false);
        mOverviewPanel.findViewById(R.id.settings_button).setOnClickListener(new LauncherAllAppsClickListener(this, 0));
        mOverviewPanel.findViewById(R.id.settings_button).setOnLongClickListener(new LauncherLongClickListener(this, 0));
        mOverviewPanel.findViewById(R.id.all_apps_button).setOnClickListener(new LauncherAllAppsClickListener(this, 1));
        mOverviewPanel.findViewById(R.id.add_edit_button).setOnClickListener(new LauncherFolderClickListener(this, 1));
        mOverviewCreateFolderTip = mOverviewPanel.findViewById(R.id.overview_create_folder_tip);
        mOverviewCreateFolderTip.setOnClickListener(new LauncherFolderClickListener(this, 0));
        mOverviewPanel.findViewById(R.id.hide_page_button).setOnClickListener(new MultiModeClickListener(3, this, mOverviewPanel.findViewById(R.id.hide_page_button)));
        mOverviewPanel.findViewById(R.id.tidy_all_button).setOnClickListener(v -> showTidyIconsDialog());
        mOverviewDragPageTip = mOverviewPanel.findViewById(R.id.overview_drag_page_tip);
        mOverviewPanel.findViewById(R.id.wallpaper_button).setOnClickListener(new LauncherClickListener(this, 2));
        mOverviewDragPageTip.setOnClickListener(new LauncherClickListener(this, 0));
        mOverviewPanel.findViewById(R.id.page_left_button).setOnClickListener(new LauncherVoiceClickListener(this, 0));
        mOverviewPanel.findViewById(R.id.page_right_button).setOnClickListener(new LauncherVoiceClickListener(this, 1));
        mOverviewPanel.findViewById(R.id.voice_button).setOnClickListener(new LauncherVoiceClickListener(this, 2));
        mOverviewPanel.findViewById(R.id.search_button).setOnClickListener(new LauncherFolderClickListener(this, 2));
        mOverviewPanel.findViewById(R.id.color_icon_button).setOnClickListener(v -> showColorIconEdit());
        mOverviewPanel.findViewById(R.id.widgets_button).setOnClickListener(v -> WidgetsListAdapter.show(this));
        // under the drawer, so that the drawer covers it
        root.addView(mOverviewPanel, root.indexOfChild(mAppsCustomizeTabHost));
        Workspace.mSwipeGestureOn = "1".equals(com.welrovan.os14.launcher.setting.data.SettingData.getGuestureAction(this, "pref_guesture_swipe_down"));
    }

    public void showOverviewMode(boolean show) {
        mOverviewPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        mWorkspace.mState = show ? Workspace.STATE_OVERVIEW : 0;
        // the pages' dim backdrop fades in with the overview and out after it (Folder$18's default case)
        if (mWorkspace.getBackground() == null) {
            mWorkspace.setBackground(new android.graphics.drawable.ColorDrawable(0x66000000));
        }
        android.animation.ValueAnimator backdrop = android.animation.ValueAnimator.ofFloat(show ? 0f : 1f, show ? 1f : 0f);
        backdrop.addUpdateListener(new Folder$18(mWorkspace, 5));
        backdrop.setDuration(LauncherStateTransitionAnimation.DURATION);
        backdrop.start();
    }

    /** A long press handed on by a view of the home screen (an opened-out folder): the overview mode shows, as for a page. */
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof ShortcutInfo) {
            // a long press on an app's icon edits the icon (EditItemInfo)
            new EditItemInfo(this, (ShortcutInfo) v.getTag()).show();
            return true;
        }
        showOverviewMode(true);
        return true;
    }

    /** The installed widget providers changed (Launcher69's case 4): the drawer is filled again. */
    public void notifyWidgetProvidersChanged() {
        refreshAllAppsView();
    }

    public boolean isInOverviewMode() {
        return mOverviewPanel.getVisibility() == View.VISIBLE;
    }

    /** The search key and the search gestures open the search screen (com.example.search.SearchActivity). */
    @Override
    public boolean onSearchRequested() {
        startActivity(new Intent(this, com.example.search.SearchActivity.class));
        return true;
    }

    // The buttons of the home screen's dialogs (LauncherDialogClickListener, SearchDialogClickListener, DialogActionClickListener 1).
    /** A tapped item of a list dialog: the dialog closes. */
    public static void onDialogItemClick(Launcher launcher, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The confirm dialog's "continue" (LongClickDialogListener): the dialog closes and the search opens. */
    public static void onCheckDialogContinue(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
        launcher.onSearchRequested();
    }

    /** A dialog's cancel: the dialog is cancelled. */
    public static void onDialogCancel(Launcher launcher, DialogInterface dialog) {
        dialog.cancel();
    }

    /** The search dialog's confirm: the dialog closes and the search opens. */
    public static void onSearchDialogConfirm(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
        launcher.onSearchRequested();
    }

    /** A confirm dialog's OK: the dialog closes. */
    public static void onConfirmDialogClick(Launcher launcher, DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The home screen is the bottom of the task: back only closes an open folder or the drawer.
        if (mSidebarOpen) {
            hideSidebar();
        } else if (mOpenFolder != null) {
            closeFolder();
        } else if (mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE) {
            WidgetsListAdapter.close(this);
        } else if (mState == State.APPS_CUSTOMIZE) {
            showWorkspace(true);
        } else if (isInOverviewMode()) {
            showOverviewMode(false);
        }
    }

    /** Starts the system's voice search (Folder$14's drawer case); without one, says that no app can do it. */
    public void startVoice() {
        startActivitySafely(new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH));
    }

    private StatusBarController mStatusBarController;

    /** The status bar over the home screen (Folder$12.back sets its icons dark over a light wallpaper). */
    public static StatusBarController getStatusBarController(Launcher launcher) {
        if (launcher.mStatusBarController == null) {
            launcher.mStatusBarController = new StatusBarController(launcher);
        }
        return launcher.mStatusBarController;
    }

    /** The iOS flavour's first start: the home screen is loaded again with the common apps (LauncherModel.sCommonAppsCN). */
    public void bindIOSCommonApps() {
        mModel.startLoader();
    }

    /** The compose widget with this id takes the style of the chosen theme. */
    public static void changeDefaultComposeWidget(Context context, String themePackage, int appWidgetId, String styleFile) {
        com.bumptech.glide.e_2.Y(context, appWidgetId, android.text.TextUtils.isEmpty(styleFile) ? themePackage : styleFile);
    }

    // Members of ActivityContext (QuickSettingActivity is one too).
    /** Whether the dialog that says the home screen is locked is open. */
    public boolean isAlreadyOpenLockDialog;

    /**
     * The folder drop-down's "add apps" (Folder$5 0, Folder$2 0): the apps to tick, by name; OK adds the ticked ones
     * to the folder after its last item (AddAppsToFolderTask), and an open folder shows them.
     */
    public void requestAddAppsToFolder(FolderInfo info) {
        ArrayList<AppInfo> apps = LauncherAppState.getInstance(this).getModel().loadAllApps(this);
        // an app stands in a folder once: the folder's own apps are not offered
        for (ShortcutInfo item : info.contents) {
            apps.removeIf(app -> app.componentName.equals(item.getComponentName()));
        }
        CharSequence[] names = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).title;
        }
        ArrayList<AppInfo> picked = new ArrayList<>();
        new android.app.AlertDialog.Builder(this)
                .setMultiChoiceItems(names, null, (dialog, which, checked) -> {
                    if (checked) {
                        picked.add(apps.get(which));
                    } else {
                        picked.remove(apps.get(which));
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ArrayList<Integer> folderIds = new ArrayList<>();
                    folderIds.add((int) info.id);
                    ArrayList<java.util.List> adds = new ArrayList<>();
                    adds.add(new ArrayList<>(picked));
                    new AddAppsToFolderTask(this, folderIds, 0, adds).run();
                    if (mOpenFolder != null && mOpenFolder.mInfo == info) {
                        mOpenFolder.rebuildLayout();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The overview's tip that asks for the icons of a new folder; a tap on it makes the folder (LauncherFolderClickListener 0). */
    public View mOverviewCreateFolderTip;
    /** Gathers the icons picked in the overview for a new folder; none until a pick starts. */
    FolderCreator mFolderCreator;

    public static FolderCreator accessFolderCreator(Launcher launcher) {
        return launcher.mFolderCreator;
    }

    /**
     * The overview's add/edit button (LauncherFolderClickListener 1, then Folder$9 3): an empty page is stored after
     * the others and shown, to put items on; the overview stays.
     */
    public void overviewModeWithAddEdit() {
        ArrayList<Long> screens = new ArrayList<>(LauncherModel.loadWorkspaceScreensDb(this).values());
        long screenId = 0;
        for (int i = 0; i < mWorkspace.getChildCount(); i++) {
            screenId = Math.max(screenId, mWorkspace.getScreenIdForPageIndex(i) + 1);
        }
        for (Long id : screens) {
            screenId = Math.max(screenId, id + 1);
        }
        screens.add(screenId);
        LauncherModel.updateWorkspaceScreenOrder(this, screens);
        bindScreens(screens);
        mWorkspace.snapToPage(mWorkspace.getPageIndexForScreenId(screenId));
    }

    private final DragController mDragController = new DragController();
    // Members that Folder$10 and Folder$13 use.
    /** The blurred wallpaper laid over the home screen while the settings chooser is open (addBlurWorkspace). */
    private com.welrovan.os14.launcher.blur.LauncherRootBlurView mBlurWorkspace;
    static final int REQUEST_SETTING_CHOOSE = 616;

    public DragController getDragController() {
        return mDragController;
    }

    /** The launcher has no sliding side menu. */
    public com.welrovan.os14.slidingmenu.lib.SlidingMenu getSlidingMenu() {
        return null;
    }
    /** The first-run hint for folders: this (iOS) flavour shows none (Folder$10 asks only for other flavours). */
    public Cling showFirstRunFoldersCling() {
        return null;
    }

    /**
     * The toolbox folder was opened (Folder$10 0): its tip is done with, its flag "first_show_toolbox_tip" cleared;
     * true when the tip was still due, so that a ring points at the folder's first app instead.
     */
    public boolean removeToolboxTip() {
        android.content.SharedPreferences prefs = accessPrefs(this);
        if (!prefs.getBoolean("first_show_toolbox_tip", true)) {
            return false;
        }
        prefs.edit().putBoolean("first_show_toolbox_tip", false).apply();
        return true;
    }

    /** A drag goes on over the pages (Folder$13 0): the drawer, if open, makes way. */
    public void enterSpringLoadedDragMode() {
        showWorkspace(true);
    }

    /** Closes the open folder when a drag leaves it (Folder$13 0). */
    public void closeFolder$1() {
        closeFolder();
    }

    /** Lays the blurred wallpaper (or a dim colour before it is made) over the home screen, under the screen that opens next. */
    public void addBlurWorkspace(int type) {
        if (mBlurWorkspace != null) {
            return;
        }
        mBlurWorkspace = new com.welrovan.os14.launcher.blur.LauncherRootBlurView(this, null);
        android.graphics.Bitmap wallpaper = mBlurWallpaperProvider.wallpaper;
        mBlurWorkspace.setBackgroundDrawableNoAnimator(wallpaper != null ? new BitmapDrawable(getResources(), wallpaper)
                : new android.graphics.drawable.ColorDrawable(0xA0000000));
        getDragLayer().addView(mBlurWorkspace);
    }

    /** The blur fades and leaves the drag layer (BlurViewRemoveListener). */
    private void removeBlurWorkspace() {
        if (mBlurWorkspace == null) {
            return;
        }
        ObjectAnimator fade = ObjectAnimator.ofFloat(mBlurWorkspace, View.ALPHA, 1f, 0f);
        fade.setDuration(LauncherStateTransitionAnimation.DURATION);
        fade.addListener(new BlurViewRemoveListener(this, mBlurWorkspace));
        mBlurWorkspace = null;
        fade.start();
    }

    // Members that PagedViewIcon uses.
    /** The drawer's night look (its search icon and labels light on dark). */
    public static boolean DRAWER_NIGHT_MODE;
    /** Whether the labels have their drop shadow. */
    public static boolean isFontShadows = true;
    private final com.welrovan.os14.launcher.notificationbadge.BadgeDataProvider mBadgeDataProvider =
            new com.welrovan.os14.launcher.notificationbadge.BadgeDataProvider();

    public com.welrovan.os14.launcher.notificationbadge.BadgeDataProvider getBadgeDataProvider() {
        return mBadgeDataProvider;
    }

    // The overview's tips and tidy, the page bind's tips and the hidden pages.
    /** The overview's tip "tap to tidy this page": the tidy (LauncherClickListener 0) runs only while it shows. */
    public View mOverviewDragPageTip;
    /** The widget list (WidgetsListAdapter), made at its first opening. */
    public View mWidgetsView;
    /** The notice shown once apps are hidden (ClickActionListener 2 takes it away). */
    public View hideAppNotice;
    /** The page tidy alternates: false pushes the icons to the last free cells, true shakes them up to the top left. */
    private final boolean[] mHasCardSort = new boolean[1];
    private View mAddIconTipView;
    private View mToolboxTipView;

    public static boolean[] accessHasCardSort(Launcher launcher) {
        return launcher.mHasCardSort;
    }

    public static View accessAddIconTipView(Launcher launcher) {
        return launcher.mAddIconTipView;
    }

    public static void accessSetAddIconTipView(Launcher launcher, View view) {
        launcher.mAddIconTipView = view;
    }

    public static View accessToolboxTipView(Launcher launcher) {
        return launcher.mToolboxTipView;
    }

    public static void accessSetToolboxTipView(Launcher launcher, View view) {
        launcher.mToolboxTipView = view;
    }

    /** The launcher's preferences (the tips' first_show_* flags). */
    public static android.content.SharedPreferences accessPrefs(Launcher launcher) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(launcher);
    }

    public static LauncherModel accessModel(Launcher launcher) {
        return launcher.mModel;
    }

    public static DragLayer getDragLayer(Launcher launcher) {
        return launcher == null ? null : launcher.getDragLayer();
    }

    /** Runs a runnable on the main thread, after what it is doing now. */
    public static void postRunnable(Launcher launcher, Runnable runnable) {
        new android.os.Handler(launcher.getMainLooper()).post(runnable);
    }

    /**
     * Tidies all the pages (LauncherTask 0 on the loader thread): the favorites are rewritten in name order from the
     * second page on and the launcher starts again; tidyUnused also files the rarely used apps into a folder.
     */
    public static void accessTidyIcons(Launcher launcher, boolean tidyUnused) {
        new android.os.Handler(LauncherModel.sWorkerThread.getLooper()).post(new LauncherTask(launcher, tidyUnused, 0));
    }

    /** Leaves an add started from the drawer: the home screen shows again. */
    public void exitSpringLoadedDragMode() {
        showWorkspace(true);
    }

    /** The overview's "tidy all pages" asks whether the rarely used apps go into a folder (MultiModeClickListener 0). */
    private void showTidyIconsDialog() {
        com.welrovan.os14.launcher.dialog.MaterialDialog dialog = new com.welrovan.os14.launcher.dialog.MaterialDialog(this);
        android.widget.CheckBox tidyUnused = new android.widget.CheckBox(this);
        tidyUnused.setText(R.string.tidy_rarely_used_apps);
        dialog.setTitle(R.string.tidy_all_pages);
        dialog.setView(tidyUnused);
        dialog.setPositiveButton(android.R.string.ok, new MultiModeClickListener(0, this, tidyUnused));
        dialog.show();
    }

    /** Shows the tips of a page that was bound (ShowGuideTipsRunnable) while their first_show_* flags are set. */
    private void showGuideTipsIfNeeded(CellLayout layout) {
        boolean addIconTip = accessPrefs(this).getBoolean("first_show_add_icon_tip", true);
        boolean toolboxTip = accessPrefs(this).getBoolean("first_show_toolbox_tip", true);
        if (addIconTip || toolboxTip) {
            layout.post(new ShowGuideTipsRunnable(this, layout.getShortcutsAndWidgets(), addIconTip, layout, toolboxTip));
        }
    }

    /** The drawer opened with no apps: a dialog offers to start the launcher again (ClickActionListener 0). */
    private void showDrawerBlankDialog() {
        com.welrovan.os14.launcher.dialog.MaterialDialog dialog = new com.welrovan.os14.launcher.dialog.MaterialDialog(this);
        dialog.setMessage(R.string.drawer_open_blank_message);
        dialog.setPositiveButton(android.R.string.ok, new ClickActionListener(0, this, dialog));
        dialog.show();
    }

    /** Some apps are hidden from the drawer: a notice says so until "don't show again" is checked (ClickActionListener 2). */
    private void showHideAppNoticeIfNeeded() {
        if (hideAppNotice != null || accessPrefs(this).getString("pref_hidden_apps", "").isEmpty()
                || !com.welrovan.os14.launcher.setting.data.SettingData.getIsShowHideAppNotice(this)) {
            return;
        }
        android.widget.LinearLayout notice = new android.widget.LinearLayout(this);
        notice.setOrientation(android.widget.LinearLayout.VERTICAL);
        notice.setBackgroundColor(0xF0303030);
        android.widget.TextView message = new android.widget.TextView(this);
        message.setText(R.string.hide_app_notice);
        notice.addView(message);
        android.widget.CheckBox dontShowAgain = new android.widget.CheckBox(this);
        dontShowAgain.setText(R.string.hide_app_notice_dont_show_again);
        notice.addView(dontShowAgain);
        android.widget.Button ok = new android.widget.Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickActionListener(2, this, dontShowAgain));
        notice.addView(ok);
        hideAppNotice = notice;
        notice.setElevation(getResources().getDisplayMetrics().density * 8); // above the drawer, brought in front as it opens
        getDragLayer().addView(notice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
    // Picking up an item of a page: the remove (or uninstall) target shows over the pages.
    private DeleteDropTarget mDeleteDropTarget;
    private final ArrayList<Runnable> mOnResumeCallbacks = new ArrayList<>();

    /**
     * A long press on a placed widget picks it up from the pages: DeleteDropTarget shows for it. An app icon or a folder
     * is picked up so in the overview (edit) mode; elsewhere its long press is the home screen's (onLongClick).
     */
    boolean onItemLongClick(View v) {
        if (mOpenFolder != null && v.getParent() == mOpenFolder.mContent) {
            // an app of the open folder is picked up to move it in the folder (Folder.onDragStart)
            mOpenFolder.onDragStart(v);
            return true;
        }
        if ((v.getTag() instanceof ShortcutInfo || v.getTag() instanceof FolderInfo) && !isInOverviewMode()) {
            return onLongClick(v);
        }
        if (mDeleteDropTarget == null) {
            mDeleteDropTarget = new DeleteDropTarget(this);
            getDragLayer().addView(mDeleteDropTarget, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, mDeviceProfile.edgeMarginPx * 6, android.view.Gravity.TOP));
        }
        mWorkspace.mDragView = v;
        mDeleteDropTarget.onDragStart(mWorkspace, v, (ItemInfo) v.getTag());
        return true;
    }

    /** Runs r when the home screen shows again (after the system's uninstaller). */
    public void addOnResumeCallback(Runnable r) {
        mOnResumeCallbacks.add(r);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<Runnable> callbacks = new ArrayList<>(mOnResumeCallbacks);
        mOnResumeCallbacks.clear();
        for (Runnable r : callbacks) {
            r.run();
        }
    }

    /**
     * The overview's Icons button: the overview closes, the home screen moves up and shrinks above the icon editor
     * (ColorIconEditBottomDialogFragment), which previews the themes on the dock and the current page; its dismiss
     * moves the home screen back.
     */
    public void showColorIconEdit() {
        showOverviewMode(false);
        DragLayer dragLayer = getDragLayer();
        float sheetHeight = getResources().getDimension(R.dimen.color_pick_dialog_height);
        // shrunk from its top, its bottom (the dock) ends just above the editor
        dragLayer.setPivotY(0f);
        dragLayer.animate().translationY(Math.min(0f, dragLayer.getHeight() * 0.2f - sheetHeight)).scaleX(0.8f).scaleY(0.8f).setDuration(200).start();
        new com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment(this)
                .show(getSupportFragmentManager(), "ColorIconEditBottomDialogFragment");
    }

    /** The sidebar (the -1 screen, left of the first page); null until it is first opened. */
    public sidebar.SidebarFragment mSidebar;
    private FrameLayout mSidebarContainer;
    private boolean mSidebarOpen;

    /**
     * A swipe to the right on the first page (Workspace.snapToPage): the sidebar slides in from the left over the
     * blurred home screen (SidebarFragment.setSlideOffset), and once in, shows its content (onSidebarShown).
     */
    public void showSidebar() {
        if (mSidebarOpen) {
            return;
        }
        mSidebarOpen = true;
        DragLayer dragLayer = getDragLayer();
        if (mSidebarContainer == null) {
            // one screen wide, laid out just left of the screen; the slide moves it in
            mSidebarContainer = new FrameLayout(this);
            mSidebarContainer.setId(R.id.sidebar_container);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dragLayer.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = -dragLayer.getWidth();
            ((ViewGroup) dragLayer.getParent()).addView(mSidebarContainer, params);
            mSidebar = new sidebar.SidebarFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.sidebar_container, mSidebar).commitNow();
            mSidebar.sidebarLayout.translatedViews.add(mSidebarContainer);
        }
        mSidebarContainer.setVisibility(View.VISIBLE);
        slideSidebar(0, dragLayer.getWidth(), true);
    }

    /** Back from the sidebar: it slides out, and the blur and the home screen's scale go with it. */
    public void hideSidebar() {
        if (!mSidebarOpen) {
            return;
        }
        mSidebarOpen = false;
        slideSidebar(getDragLayer().getWidth(), 0, false);
    }

    private void slideSidebar(int from, int to, boolean opening) {
        android.animation.ValueAnimator slide = android.animation.ValueAnimator.ofInt(from, to);
        slide.setDuration(250);
        slide.addUpdateListener(animation -> {
            mSidebar.setSlideOffset((Integer) animation.getAnimatedValue());
            if (animation.getAnimatedFraction() >= 1f) {
                onSidebarSlideEnd(opening);
            }
        });
        slide.start();
    }

    private void onSidebarSlideEnd(boolean opened) {
        if (opened) {
            mSidebar.onSidebarShown();
        } else {
            getDragLayer().removeView(mSidebar.blurView);
            mSidebar.blurView.setVisibility(View.GONE);
            mWorkspace.setWorkspaceScale(1f);
            mSidebarContainer.setVisibility(View.GONE);
            if (mSidebar.sidebarLayout.tickView != null) {
                mSidebar.sidebarLayout.tickView.running = false;
            }
        }
    }

    public boolean isSidebarOpen() {
        return mSidebarOpen;
    }

    /** The wallpaper blurred (drawn small and stretched back) and tinted with color: the sidebar's backdrop. */
    public android.graphics.Bitmap getLauncherBlur(int color) {
        android.graphics.Bitmap wallpaper = mBlurWallpaperProvider.wallpaper;
        if (wallpaper == null) {
            return getDragLayerBlur(color, false);
        }
        DragLayer dragLayer = getDragLayer();
        android.graphics.Bitmap small = android.graphics.Bitmap.createScaledBitmap(wallpaper,
                Math.max(1, wallpaper.getWidth() / 8), Math.max(1, wallpaper.getHeight() / 8), true);
        android.graphics.Bitmap blur = android.graphics.Bitmap.createScaledBitmap(small,
                Math.max(1, dragLayer.getWidth()), Math.max(1, dragLayer.getHeight()), true)
                .copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(blur).drawColor(color);
        return blur;
    }

    /**
     * The home screen blurred and tinted with color, for a live wallpaper, whose picture can't be read: with views,
     * the drag layer's views as they show, else the tint alone.
     */
    public android.graphics.Bitmap getDragLayerBlur(int color, boolean views) {
        DragLayer dragLayer = getDragLayer();
        int width = Math.max(1, dragLayer.getWidth());
        int height = Math.max(1, dragLayer.getHeight());
        android.graphics.Bitmap small = android.graphics.Bitmap.createBitmap(Math.max(1, width / 8), Math.max(1, height / 8),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(small);
        if (views) {
            canvas.scale(small.getWidth() / (float) width, small.getHeight() / (float) height);
            dragLayer.draw(canvas);
        }
        android.graphics.Bitmap blur = android.graphics.Bitmap.createScaledBitmap(small, width, height, true)
                .copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(blur).drawColor(color);
        return blur;
    }

    /** The first start's teaching overlay, shown once the welcome is over (Cling$1 5); every step checks the flag. */
    public void showTeachingView() {
        isShowTeachingView = true;
        getDragLayer().addView(new com.welrovan.os14.blurfilter.TeachingView(this));
    }

    /** The menu key on the home screen opens the settings chooser over the blurred pages (Folder$13's default case). */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_MENU) {
            new Folder$13(this, 3).run();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A start after the welcome, while another app is the default home, asks to make this launcher the default
     * (SetDefaultLauncherDialog; its go button, Folder$3's default case, hands on to the first commit's Launcher$15,
     * PackageItemInfoFilter made with this launcher and the dialog).
     */
    void showSetDefaultLauncherDialogIfNeeded() {
        if (com.welrovan.os14.launcher.setting.data.SettingData.getIsFirstRunWelcome(this) || Utilities.isDefaultLauncher(this)) {
            return;
        }
        SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(this);
        dialog.setOnGoButtonOnclickListener(new PackageItemInfoFilter(this, dialog));
        dialog.show();
    }
}
