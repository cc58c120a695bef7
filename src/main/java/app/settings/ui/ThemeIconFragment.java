/*
 * Builds a theme and icon customization screen out of section objects made by the injector's
 * loader, then turns the choices made in those sections into saved settings. onCreateView detaches
 * and reloads the shared sections list on every view creation, copies sections of known types into
 * fields, starts the themed_icon request and sizes the collapsing header from the screen.
 * onDestroyView writes the scroll position and each section's state into savedState, which the
 * next onCreateView uses once, so that state is kept when the view is torn down while the fragment
 * lives on. applySettings and applyOrPurchase read the section fields, so they act only on
 * sections captured by the latest onCreateView.
 */
package app.settings.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BuildCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import com.android.billingclient.api.f0_2;
import com.android.customization.model.color.ColorOptionsManager;
import com.android.customization.model.color.ColorOptionsLoader2;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.color.TaskRunnable;
import app.adapter.ActionDispatcher;
import app.adapter.MultiCallback;
import utils.IconBitmapUtils;
import app.bitmap.ItemFilter;
import app.color.tile.ColorSection;
import app.color.tile.ColorSectionManager;
import app.color.tile.IconPackSectionController;
import app.common.DataSourceProvider;
import app.common.ShapeApplyCallback;
import app.config.ThemedIconConfig;
import app.customization.IconDecoratorController;
import app.customization.IconDecoratorStore;
import app.icon.IconOptionModel;
import iconshape.IconShapeTask;
import app.icon.stroke.IconStrokeTask;
import app.nativelib.NativeLibUtils;
import launcher.IconProvider;
import app.resource.BackupCallback;
import helper.PackageResourceHelper;
import app.store.IconStrokeStore;
import ui.ToastUtils;
import app.ui.Holder;
import app.ui.colorswatch.ActionClickListener;
import ui.click.BackupSection;
import ui.click.IconBackupTask;
import wallpaper.picker.BackgroundTask;
import wallpaper.picker.BgDataModel;
import wallpaper.picker.OptionsPresenter;
import wallpaper.picker.PickerNavigator;
import wallpaper.picker.RecommendSection;
import app.background.tasks.ResultHolder;
import wallpaper.picker.WallpaperHandler;
import wallpaper.picker.WallpaperPickerHost;
import module.BaseInjector;
import module.ListUtils;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

/**
 * The section fields below stay null until onCreateView finds a matching section, and
 * applySettings checks each one it uses for null before acting on it.
 */
public class ThemeIconFragment extends BaseThemeFragment implements WallpaperHandler {
    public WallpaperRecommendSimpleSectionView simpleRecommendSection;
    public ColorSection iconSection;
    public RecommendSection themeViewModel;
    public IconOptionModel iconStrokeModel;
    public BackupSection backupSection;
    public IconDecoratorController decoratorSection;
    public IconPackSectionController iconPackSection;
    public ColorSectionController colorPicker;
    /**
     * When true, onDestroyView does not publish the presenter's colors to WallpaperColorWrap.
     */
    public boolean isRestoring;
    /**
     * Raw list of the live section objects, cleared and refilled by onCreateView, emptied by
     * onDestroyView, and walked with forEach for init, state saving and intent handling.
     */
    public final ArrayList sections = new ArrayList();
    public WallpaperRecommendSectionView recommendSection;
    public WallpaperSectionView wallpaperSection = null;
    /**
     * Bundle written by onDestroyView and read, then nulled, by the next onCreateView, where it
     * takes precedence over the framework's savedInstanceState.
     */
    public Bundle savedState;
    public NestedScrollView scrollView;
    /**
     * The OptionsPresenter section, used both as the app bar offset listener and as the source of
     * the colors kept at view teardown.
     */
    public OptionsPresenter offsetListener;

    /**
     * index holds 0 while show() is called and holds sizeDp once it returns, and the listener is
     * attached only after show().
     */
    public static void showIconEditBottomSheet(FragmentManager fm, int sizeDp,  IconSizeListener iconSizeListener) {
        final IconEditBottomSheet finalEditBottomSheet = new IconEditBottomSheet();
        finalEditBottomSheet.index = 0;
        finalEditBottomSheet.show(fm, "IconEditBottomSheet");
        finalEditBottomSheet.index = sizeDp;
        finalEditBottomSheet.listener = iconSizeListener;
    }

    /**
     * 处理设置意图
     */
    @Override
    public final void handleSettingsIntent() {
        Intent intent = getActivity().getIntent();
        // Only a launch carrying the settings fragment-args extra is handled, and a null intent or
        // a missing extra leaves the sections untouched.
        if (intent == null || !intent.hasExtra(":settings:fragment_args_key")) {
            return;
        }
        // Each section, in list order, is passed to a SectionConsumer built with 0.
        sections.forEach(new SectionConsumer(0));
    }

    @Override
    public CharSequence getTitle() {
        return getString(2131952022);
    }

    /**
     * 获取背景颜色
     */
    @Override
    public final int getBackgroundColor() {
        return android.R.color.transparent;
    }

    /**
     * 获取折叠视图ID
     */
    @Override
    public final int getCollapseViewId() {
        return R.id.collapse_view;
    }

    /**
     * 创建视图
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2131558600, container, false);
        final ViewGroup themeCardView = view.findViewById(R.id.theme_cardview);
        // Emptying the card first means the inflate below leaves the config layout as the card's
        // only content, even if the root layout put views there.
        if (themeCardView != null) {
            // 移除所有View
            themeCardView.removeAllViews();
        }
        // 向卡片中添加配置布局。
        LayoutInflater.from(view.getContext()).inflate(2131558750, themeCardView);

        // 检测是否由设置页跳转而来
        Intent intent = getActivity().getIntent();
        // The screen counts as opened from Settings when the launch source extra equals
        // app_launched_settings or the fragment-args extra is present, and a null intent takes the
        // else branch.
        if ((intent != null && TextUtils.equals("app_launched_settings", intent.getStringExtra("com.android.wallpaper.LAUNCH_SOURCE")))
                || (intent != null && intent.hasExtra(":settings:fragment_args_key"))) {
            final Context context = getActivity();
            if (BuildCompat.isAtLeastT()) {
                String hideUpButton = Settings.Global.getString(context.getContentResolver(), "settings_hide_second_layer_page_navigate_up_button_in_two_pane");
                if (!TextUtils.isEmpty(hideUpButton)) {
                    Boolean.parseBoolean(hideUpButton);
                }
            }
            // Settings launches get setUpToolbar(view, true) and no menu, while other launches get
            // false plus the menu below.
            setUpToolbar(view, true);
        } else {
            setUpToolbar(view, false);
            // 设置标题栏菜单并监听菜单按钮。
            setUpToolbarMenu(2131689481);
            // The click listener goes on the menu item's action view, so the menu must define
            // settings_menu_item with an action view or this call chain throws.
            ActionClickListener listener = new ActionClickListener(this, 9);
            toolbar.getMenu().findItem(R.id.settings_menu_item)
                    .getActionView().setOnClickListener(listener);
        }

        // 获取相关View
        ViewGroup vLayout = view.findViewById(R.id.theme_custom_content);
        // Insets applied to the content container are handled by an IconDecorationHandler built
        // with 0.
        IconDecorationHandler decorHandler = new IconDecorationHandler(0);
        vLayout.setOnApplyWindowInsetsListener(decorHandler);
        scrollView = view.findViewById(R.id.scroll_view);
        // A boolean resource selects the divider drawable and card tint branch, and the tint is
        // set only when the card really is a CardView.
        boolean isLand = getActivity().getResources()
                .getBoolean(2131034204);
        if (isLand) {
            ((LinearLayout) vLayout).setDividerDrawable(ResourcesCompat
                    .getDrawable(getResources(), 2131233873, null));
            ViewGroup themeCardView2 = view.findViewById(R.id.theme_cardview);
            if (themeCardView2 instanceof CardView) {
                ((CardView) themeCardView2).setCardBackgroundColor(0xfff3f3fe);
            }
        }
        Bundle savedInstanceState2;
        // The bundle kept by onDestroyView is preferred and nulled so it serves one view only; a
        // first creation falls back to savedInstanceState, which may be null.
        if (this.savedState != null) {
            savedInstanceState2 = this.savedState;
            this.savedState = null;
        } else {
            savedInstanceState2 = savedInstanceState;
        }

        // 获取卡片布局，设置不可见。
        View cardView = view.findViewById(R.id.theme_cardview);
        // The card starts hidden and is handed, with the root view and content container, to the
        // SectionInitializer below.
        if (cardView != null) {
            cardView.setVisibility(View.INVISIBLE);
        }

        ArrayList sections = this.sections;
        // 遍历sections，销毁Section
        final SectionDetacher listener2 = new SectionDetacher();
        // Sections left from an earlier view are passed through SectionDetacher before the clear,
        // so none of them still points at a dead view.
        sections.forEach(listener2);
        // 清空列表数据
        sections.clear();
        // 获取ViewModel
        final BgDataModel model = new ViewModelProvider(getActivity())
                .get(BgDataModel.class);
        // These ViewModels are scoped to the activity, so the same instances are shared with the
        // activity's other fragments and outlive this view.
        final BackgroundTask task = new ViewModelProvider(getActivity())
                .get(BackgroundTask.class);
        // The ResultHolder is shared by the loader and the themed_icon request below, and the
        // loader's items pass through filterVisibleItems before being stored.
        final ResultHolder holder = new ViewModelProvider(getActivity())
                .get(ResultHolder.class);
        // 加载列表
        List loadThemes = filterVisibleItems(((BaseInjector) ListUtils.getInjector()).getLoader().loadItems(
                getActivity(), getViewLifecycleOwner(), model, task, holder,
                (WallpaperPickerHost) getActivity(), (PickerNavigator) getActivity(), this, savedInstanceState2
        ));
        // 添加主题项目
        sections.addAll(loadThemes);
        // The colour icon-pack section among them is the one whose picked tile applySettings registers.
        for (Object section : loadThemes) {
            // The type checks are independent, so one object can fill several fields, and when
            // several sections share a type the last one in list order wins.
            if (section instanceof ColorSection) {
                iconSection = (ColorSection) section;
            }
            if (section instanceof IconPackSectionController) {
                iconPackSection = (IconPackSectionController) section;
            }
            if (section instanceof ColorSectionController) {
                colorPicker = (ColorSectionController) section;
            }
            if (section instanceof BackupSection) {
                backupSection = (BackupSection) section;
            }
            if (section instanceof IconDecoratorController) {
                decoratorSection = (IconDecoratorController) section;
            }
            if (section instanceof OptionsPresenter) {
                offsetListener = (OptionsPresenter) section;
            }
        }
        // 请求themed_icon数据
        TypeToken<com.lib.request.NodeBean> typeToken = TypeToken.get(com.lib.request.NodeBean.class);
        // The themed_icon response's nodes (each with an IconMarkBean as resources) are delivered
        // through the adapter into the shared ResultHolder.
        Request.Companion.newRetrofitReqData(getContext(), ThemedIconConfig.WALLPAPER, "themed_icon", "themed_icon",
                new DecorationAdapter(holder), typeToken.getType());

        // 遍历sections并初始化。
        final SectionInitializer ty = new SectionInitializer(this, cardView, view, vLayout);
        // Sections are initialised only after the type scan above, in list order.
        sections.forEach(ty);
        // View.post runs this step later on the UI thread, not during this method, with the same
        // bundle the loader received.
        scrollView.post(new androidx.constraintlayout.motion.widget.a_2(22, this, savedInstanceState2));

        // 根据屏幕尺寸设置折叠布局的高度。
        Point point = Holder.getInstance().getScreenSize(requireActivity().getWindowManager().getDefaultDisplay());
        // Header height is half the usable width times the aspect ratio plus 64dp: for example, a
        // 1080px screen with a 40px subtracted dimension gives totalWidth 1040 and spec 520, and
        // with ratio 2.0 and 64dp = 176px the height is 1040 + 176 = 1216.
        float aspectRatio = Holder.getInstance().getAspectRatio(getContext());
        // The (int) casts truncate, so fractional pixels are dropped here and again when the final
        // height is computed.
        int totalWidth = (int) (((float) point.x) - getResources().getDimension(2131167241));
        int horizontal = WallpaperSectionView.DEFAULT_VARIANT;
        // spec also sets the scrim trigger, so the scrim shows once the header's visible height
        // falls to about half the usable width, 520px in the example.
        float spec = ((float) totalWidth) * 0.5f;
        int dp = (int) IconBitmapUtils.dpToPx(64.0f, getResources().getDisplayMetrics());
        CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.collapsing_layout);
        ViewGroup.LayoutParams layoutParams2 = collapsingToolbarLayout.getLayoutParams();
        layoutParams2.height = (int) (aspectRatio * spec + dp);
        collapsingToolbarLayout.setScrimVisibleHeightTrigger((int) spec);
        // With this boolean resource set, the 64dp is subtracted again, leaving height =
        // aspectRatio * spec (1040 in the example); the collapse view leaves the layout and the
        // apply button is shown.
        if (getContext().getResources().getBoolean(2131034205)) {
            layoutParams2.height = layoutParams2.height
                    - ((int) IconBitmapUtils.dpToPx(64.0f, getResources().getDisplayMetrics()));
            View findViewById8 = view.findViewById(R.id.collapse_view);
            if (findViewById8 != null) {
                findViewById8.setVisibility(View.GONE);
            }
            // Insets for the collapsing layout and for the toolbar go to separate listeners, and
            // the toolbar's listener is bound to this fragment.
            collapsingToolbarLayout.setOnApplyWindowInsetsListener(new ThemeOwnerFragment());
            View findViewById10 = view.findViewById(R.id.toolbar);
            if (findViewById10 != null) {
                findViewById10.setOnApplyWindowInsetsListener(new DecorationViewHolder(this));
            }
            View findViewById11 = view.findViewById(R.id.action_btn_apply);
            if (findViewById11 != null) {
                findViewById11.setVisibility(View.VISIBLE);
                // A click on the apply button is routed through a ViewClickAction built with this
                // fragment and 1.
                findViewById11.setOnClickListener(new ViewClickAction(this, 1));
            }
            view.findViewById(R.id.toolbar_parent);
        }
        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar_layout);
        // The app bar reports offsets to the OptionsPresenter found above, and setExpanded(false,
        // false) collapses it at once with no animation.
        appBarLayout.addOnOffsetChangedListener(this.offsetListener);
        appBarLayout.setExpanded(false, false);
        return view;
    }

    /**
     * 当视图销毁时，销毁section，下一次创建时，会重新加载一遍section。
     * 保存状态至Bundle，并销毁sections，在下一次创建视图时使用。
     */
    @Override
    public final void onDestroyView() {
        // A fresh bundle replaces any one left unused, so only the latest teardown's state reaches
        // the next onCreateView.
        Bundle bundle = new Bundle();
        this.savedState = bundle;
        View view = this.scrollView;
        if (view != null) {
            bundle.putInt("SCROLL_POSITION_Y", view.getScrollY());
        }
        // Each section writes its state while it is still attached, because right after this it is
        // detached and removed from the list.
        ArrayList sections = this.sections;
        // 保存各section的状态。
        sections.forEach(new androidx.core.location.e_2(this.savedState, 1));
        // 遍历sections，销毁Section
        final SectionDetacher detacher = new SectionDetacher();
        sections.forEach(detacher);
        // 清空列表数据
        sections.clear();
        // 保存当前颜色，供下一次会话使用。
        if (!this.isRestoring && this.offsetListener != null) {
            OptionsPresenter presenter = this.offsetListener;
            if (presenter.colors != null) {
                WallpaperColorWrap.pendingWallpaperColors = presenter.colors;
            }
        }
        // The superclass call comes last, after the sections have been detached and cleared.
        super.onDestroyView();
    }

    /**
     * 保存实例状态。
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes the same SCROLL_POSITION_Y key and per-section state as onDestroyView, but into
        // the framework's bundle; a null scrollView skips only the scroll entry.
        View view = this.scrollView;
        if (view != null) {
            savedInstanceState.putInt("SCROLL_POSITION_Y", view.getScrollY());
        }
        // 遍历sections保存状态
        this.sections.forEach(new androidx.core.location.e_2(savedInstanceState, 1));
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 应用页面设置。
     */
    public final void applySettings() {
        // Backup and decorator options are saved only when this boolean resource is set and both
        // sections exist, so a missing one skips both.
        if (getResources().getBoolean(2131034135) && backupSection != null && decoratorSection != null) {
            IconBackupTask instance = IconBackupTask.getInstance(getContext());
            int requestCode = CustomizationPickerActivity.requestCode;
            // Each singleton has its enabled or preview flag cleared before its save call.
            instance.enabled = false;
            instance.save(backupSection.options, new BackupCallback(10));

            IconDecoratorStore decoratorStore = IconDecoratorStore.getInstance(getContext());
            decoratorStore.previewMode = false;
            decoratorStore.saveOptions(decoratorSection.selectedOptions, new NativeLibUtils(9));
        }

        if (this.iconStrokeModel != null) {
            // preview is cleared just before it is read below, so the path resolves to
            // icon_stroke_name here.
            IconStrokeTask strokeTask = IconStrokeTask.getInstance(getContext());
            strokeTask.preview = false; // 关闭预览状态
            IconStrokeOption strokeOption = this.iconStrokeModel.option; // 获取stroke选项
            // Gson turns the whole stroke option into JSON, stored as the name column in one
            // update through the provider's URI, and the null selection applies it with no filter.
            String json = new Gson().toJson(strokeOption);
            boolean preview = strokeTask.preview;
            IconStrokeStore store = strokeTask.store;
            // 根据是否预览选择键名，通过uri保存json。
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", json);
            ContentResolver contentResolver = ((Context) store.context).getContentResolver();
            String path = preview ? "icon_stroke_name_preview" : "icon_stroke_name";
            contentResolver.update(((IconProvider) store.provider).buildUri(path), contentValues, null, null);
        }

        final IconPackSectionController iconPackSectionController = this.iconPackSection;
        // An empty selection skips the icon pack block entirely.
        if (iconPackSectionController != null && !iconPackSectionController.selected.isEmpty()) {
            // Only the first selected pack is applied; the preview preference is set to an empty
            // string in the same edit that writes theme_icon_pack, and apply() writes it
            // asynchronously.
            String packName = ((IconPack2Option) this.iconPackSection.selected.get(0)).name;
            // 清空预览偏好并保存所选名称。
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString("theme_icon_pack_preview", "")
                    .putString("theme_icon_pack", packName).apply();
            // 广播icon pack
            Intent intent = new Intent("apply_icon_pack");
            // setPackage limits the apply_icon_pack broadcast to receivers in this app's own
            // package.
            intent.setPackage(getContext().getPackageName());
            intent.putExtra("extra_icon_pack", packName);
            getContext().sendBroadcast(intent);
            ToastUtils.makeText(getContext(), 0, "Apply success").show();
        }

        // 获取颜色配置单例，不存在时创建。
        Context activity = getActivity();
        // The shared instance is created lazily on the application context, so it holds no
        // reference to this activity.
        if (ColorOptionsManager.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            ColorOptionsManager.instance = new ColorOptionsManager(applicationContext,
                    new ColorOptionsLoader2(applicationContext, applicationContext.getPackageName()),
                    applicationContext.getContentResolver());
        }
        ColorOptionsManager colorOptionsManager = ColorOptionsManager.instance;
        // dirty is cleared on whichever instance now exists, whether it was just created or made
        // earlier.
        colorOptionsManager.dirty = false;
        int requestCode = CustomizationPickerActivity.requestCode;
        if (this.iconStrokeModel != null) {
            // The shape comes from the same iconStrokeModel used for the stroke above, and enabled
            // is cleared before the save.
            IconShapeTask instance2 = IconShapeTask.getInstance(getContext());
            instance2.enabled = false;
            instance2.save(this.iconStrokeModel.shape, new ShapeApplyCallback());
        }
        // The colour tile section takes precedence: the picker's selected options are applied only
        // when iconSection is null.
        if (this.iconSection != null) {
            ColorSectionManager colorMgr = ColorSectionManager.getInstance(getContext());
            colorMgr.enabled = false;
            colorMgr.register(this.iconSection.selectedItem, new ActionDispatcher(this, 18));
        } else if (this.colorPicker != null) {
            ArrayList options = this.colorPicker.selectedOptions;
            final MultiCallback callback = new MultiCallback(this, 14);
            // The picker path runs on the manager's static executor and may finish after
            // applySettings returns, with a MultiCallback built from this fragment and 14 passed
            // to the task.
            TaskRunnable task = new TaskRunnable(colorOptionsManager, 0, options, callback);
            ColorOptionsManager.executor.submit(task);
        }
    }

    /**
     * 有选中项时先走购买流程，否则直接应用设置。
     */
    public final void applyOrPurchase() {
        RecommendSection v1 = this.themeViewModel;
        // The settings are applied directly when there is no RecommendSection or it has no
        // currentWallpaper.
        if (v1 == null || v1.currentWallpaper == null) {
            applySettings();
        } else {
            // Otherwise the injector supplies a model and a DataSourceProvider for the current
            // activity, and both go into a new f0_2 along with null and false.
            final BaseInjector provider = (BaseInjector) ListUtils.getInjector();
            FragmentActivity activity = getActivity();
            BaseInjector dataSource = provider;
            final data.BgDataModel model = dataSource.getModel(activity);
            FragmentActivity activity2 = getActivity();
            BaseInjector dataSource2 = provider;
            final DataSourceProvider task = dataSource2.getTask(activity2);
            // The PackageResourceHelper receives both this fragment and the same f0_2 whose c is
            // called, with 7.
            final f0_2 catr = new f0_2(model, task, null, false);
            catr.c(requireActivity(), getParentFragmentManager(),
                    new PackageResourceHelper(this, catr, 7), false);
        }
    }

    /**
     * 过滤掉不需要显示的Item。
     */
    public List filterVisibleItems(List items) {
        // Keeps list order and returns a new list, so an empty input gives an empty list; each
        // item is tested by an ItemFilter built with this fragment and 1.
        final ItemFilter listener = new ItemFilter(this, 1);
        return (List)items.stream().filter(listener).collect(Collectors.toList());
    }

    // 替换为指定的Fragment并加入返回栈。
    public final void replaceSectionFragment(final BaseThemeFragment customFragment) {
        // getActivity() must be non-null, so this may be called only while the fragment is
        // attached.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        supportFragmentManager.beginTransaction()
                .replace(R.id.layout_section_container, customFragment)
                .addToBackStack(null).commit();
        // The back stack entry lets back navigation bring the earlier fragment back, and
        // executePendingTransactions runs the commit now, so the replacement is in place when this
        // method returns.
        supportFragmentManager.executePendingTransactions();
    }
}
