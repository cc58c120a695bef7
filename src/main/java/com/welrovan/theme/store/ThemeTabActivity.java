/*
 * Theme store entry screen with two pages, a latest-themes view and a category view, in a
 * ViewPager under a ThemeTab strip. onCreate loads the theme config and tag keywords, flags small
 * screens and creates both views. It adds each view with its tab in the same order, so page and
 * tab indices agree, then links the pager and the strip. Page changes go through selectPage, which
 * also resumes the latest view whenever page 0 is shown. A ThemeReceiver hears theme install and
 * uninstall broadcasts until onDestroy, and onStart refreshes both views once needsRefresh is set.
 */
package com.welrovan.theme.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.activity.DelegatingCallback;

import handler.ClickAction;

import app.ui.colorswatch.ActionClickListener;

import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.umeng.analytics.MobclickAgent;

import handlers.ThemeReceiver;

import app.handlers.ViewPagerAdapter;

import app.changeicon.RoleHolder;

import utils.IconBitmapUtils;

import java.util.ArrayList;

public class ThemeTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public ThemeReceiver receiver;

    public ViewPager viewPager;
    public ThemeTab tabStrip;
    public final ArrayList pages = new ArrayList<>();
    public ImageView floatingButton;
    public int currentPage;
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    /**
     * Static, so it is set by any instance and read by ThemeEachCategoryActivity; nothing here
     * sets it back to false.
     */
    public static boolean isSmallScreen;

    /**
     * The currentPage guard keeps repeat calls for the page already shown from moving the pager,
     * yet page 0 still resumes the latest view on every call.
     */
    public final void selectPage(int pageIndex) {
        if (this.currentPage != pageIndex) {
            ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                this.currentPage = pageIndex;
                viewPager.setCurrentItem(pageIndex);
                tabStrip.updateTextColors(this.currentPage);

            }
        }
        if ( pageIndex == 0) {
            ThemeLatestView themeLatestView = latestView;
            if (themeLatestView != null) {
                themeLatestView.onResume();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (IconBitmapUtils.finishOnBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_tab);
        setRequestedOrientation(1);

        // The config is loaded before either page view is created.
        ThemeConfigService.loadConfig(this);
        KKStoreTabHostActivity.loadTagKeywords(this);
        //判断是否是小屏幕设备
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        double width = display.getWidth();
        double height = display.getHeight();
        // The diagonal in pixels divided by densityDpi approximates inches. For example, 720x1280
        // gives sqrt(518400 + 1638400) = 1468.6; at 320 dpi that is 4.59, not small, and at 480
        // dpi it is 3.06, small.
        float smallScale = (float) Math.sqrt((height * height) + (width * width));
        if ((smallScale / densityDpi) < 4.1d) {
            isSmallScreen = true;
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null); // 移除背景绘制
        }
        ThemeUtils.init(this);
        // 初始化最新主题视图
        this.latestView = new ThemeLatestView(this, null);
        latestView.onCreateView(savedInstanceState); // 触发视图初始化
        // 初始化分类主题视图
        categoryView = new ThemeCategoryView(this);
        categoryView.onCreateView(savedInstanceState);

        // 获取顶部标签栏控件
        tabStrip = findViewById(R.id.top_bar);

        // 获取 ViewPager
        viewPager = findViewById(R.id.ad_container);

        floatingButton = findViewById(R.id.iv_enabled_icon);

        // 添加最新主题页面
        this.pages.add(latestView);
        // Each tab is added right after its page, so index 0 means the latest view for both the
        // pager and the strip.
        tabStrip.addTab(0, getString(R.string.type_promo), new DelegatingCallback(this, 10));

        // 添加分类页面
        this.pages.add(categoryView);
        tabStrip.addTab(1, getString(R.string.favorites), new RoleHolder((Object) this, 15));

        // 设置初始选中页
        currentPage = 0;

        // 创建适配器并绑定到 ViewPager
        viewPager.setAdapter(new ViewPagerAdapter(this.pages));
        viewPager.setCurrentItem(currentPage);

        tabStrip.updateTextColors(currentPage);
        // setOnPageChangeListener sets the single legacy listener, while setupWithPager below adds
        // the strip through addOnPageChangeListener, so both receive page changes.
        viewPager.setOnPageChangeListener(this); // 监听页面切换


        // 初始化返回按钮点击事件
        View backButton = findViewById(R.id.provider_list_item);
        if (backButton != null) {
            backButton.setOnClickListener(new ClickAction(this, 6));
        }

        // 初始化悬浮按钮
        if (floatingButton != null) {
            floatingButton.setVisibility(View.GONE);
        }

        // 绑定 ViewPager 到标签栏
        tabStrip.setupWithPager(viewPager);

        this.floatingButton.setOnClickListener(new ActionClickListener(this, 1));


        // 注册广播接收器监听主题安装/卸载
        this.receiver = new ThemeReceiver(this, 2);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        MobclickThemeReceiver.onEvent(getApplicationContext(),"themeStoreOnCreate");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != latestView) {
            latestView.onPause();
        }
        unregisterReceiver(this.receiver);
    }

    @Override
    public final void onPageScrolled(int position, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    /**
     * 统计相关
     *
     */
    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (null != latestView) {
            latestView.onResume();
        }
        // needsRefresh is public and is cleared only here; setting it makes the next onStart
        // refresh both views once.
        if (needsRefresh) {
            latestView.onRefresh();
            categoryView.onRefresh();
            needsRefresh = false;
        }
    }

    public boolean needsRefresh;
}
