/*
 * Shows a premium guide screen with two ways to qualify: the get-VIP button opens
 * PrimeSubsectionActivity, and the watch button plays a rewarded ad through AdManager. The watch
 * count is kept in the watchVideoCount field and in default shared preferences under
 * "prime_reward_watch_count". onCreate loads that count before checkVipState draws the label, and
 * each ad reward increments it, saves it and redraws the label. The rest of onCreate sets up a
 * WebView that keeps navigation inside itself, logs an event when UIUtil.showPremiumDialog returns
 * true, and then loads the guide page.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ads.AdManager;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g;
import com.welrovan.os14.launcher.PrimeSubsectionActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.PrimeGuideActivityBinding;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import utils.IconBitmapUtils;
import common.BitmapLoader;

@Deprecated
public class PrimeGuideActivity extends AppCompatActivity {
  public static final int DEFAULT_VALUE = 0;

  private PrimeGuideActivityBinding binding;
  private WebSettings mWebSettings;
  /**
   * Number of rewarded ads counted toward the two needed. It starts at 0 and onCreate replaces it
   * with the stored value, so rewards from earlier sessions still count.
   */
  int watchVideoCount = DEFAULT_VALUE;

  /**
   * When e_2.G(this) is true, the watch button is swapped for its "got" variant and the label gets
   * a fixed text. Otherwise the label is formatted with the current count, for example 1 after one
   * reward. The else branch does not touch button visibility.
   */
  private void checkVipState() {
    if (e_2.G(this)) {
      binding.primeGuideContainer.watchButton.setVisibility(View.GONE);
      binding.primeGuideContainer.watchButtonGot.setVisibility(View.VISIBLE);
      binding.primeGuideContainer.watchVideoCount.setText(R.string.prime_watch_text);
    } else {
      binding.primeGuideContainer.watchVideoCount.setText(getResources().getString(R.string.prime_watch_video_to_get, watchVideoCount));
    }
  }

  /**
   * Static hook called from the reward callback. It only forwards to checkVipState on the given
   * instance.
   */
  public static void refreshVipState(PrimeGuideActivity activity){
    activity.checkVipState();
  }
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IconBitmapUtils.applyWindowStyle(getWindow());
    binding = DataBindingUtil.setContentView(this, R.layout.prime_guide_activity);

    binding.primeGuideContainer.getVip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Context context = PrimeGuideActivity.this;
        Intent intent = new Intent(context, PrimeSubsectionActivity.class);
        // If the activity cannot be started, the exception is printed and swallowed, so the
        // analytics event below is still logged.
        try {
          context.startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        BitmapLoader.logEvent(context, "202302_userguide_click_get_click");
      }
    });

    mWebSettings = binding.webview.getSettings();
    mWebSettings.setJavaScriptEnabled(true);
    binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    binding.primeGuideContainer.watchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PrimeGuideActivity activity = PrimeGuideActivity.this;
        int msgId;
        // When e_2.G is true, the user gets a toast and no ad is requested.
        if (e_2.G(activity)) {
          msgId = R.string.prime_reward_video_already_vip;
          Toast.makeText(activity, msgId, Toast.LENGTH_SHORT).show();
        } else if (!AdManager.getInstance(activity).showRewardAd(activity, new g() {
            @Override
            public void onAdReward() {
              // Each reward increments the field, writes it with commit(), which is synchronous,
              // and redraws the label before the threshold check. The label therefore shows the
              // new count, for example 2.
              watchVideoCount++;
              PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("prime_reward_watch_count", watchVideoCount).commit();
              refreshVipState(PrimeGuideActivity.this);
              // At two or more rewards, today's day of year (1 to 366) is saved under
              // "is_reward_video_prime_user" and the stored count is reset to 0. The field itself
              // keeps its value.
              if (watchVideoCount >= 2){
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                sharedPreferences.edit().putInt("is_reward_video_prime_user", currentDay).putInt("prime_reward_watch_count", DEFAULT_VALUE).commit();
              }
            }
          })) {
          msgId = R.string.prime_reward_video_not_load;
          Toast.makeText(activity, msgId, Toast.LENGTH_SHORT).show();
        }
        // Logged on every tap, whichever branch ran.
        BitmapLoader.logEvent(activity, "202302_userguide_click_watch_click");
      }
    });
    // Read after the listeners are attached but before checkVipState, so the first label shows the
    // stored count rather than 0.
    watchVideoCount = PreferenceManager.getDefaultSharedPreferences(PrimeGuideActivity.this)
        .getInt("prime_reward_watch_count", DEFAULT_VALUE);
    checkVipState();
    // 添加webview配置
    mWebSettings = binding.webview.getSettings();
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setDomStorageEnabled(true);
    mWebSettings.setPluginState(WebSettings.PluginState.ON);
    mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    mWebSettings.setUseWideViewPort(true);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setSupportZoom(false);
    mWebSettings.setDisplayZoomControls(false);
    mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    mWebSettings.supportMultipleWindows();
    mWebSettings.setDomStorageEnabled(true);
    mWebSettings.setDatabaseEnabled(true);  // 开启 database storage API功能
    binding.webview.setVerticalScrollBarEnabled(false);//取消Vertical ScrollBar显示
    binding.webview.setHorizontalScrollBarEnabled(false); //取消Horizontal ScrollBar显示
    mWebSettings.setAllowFileAccess(true);// 设置可以访问文件
    mWebSettings.setNeedInitialFocus(true); // 设置当webview调用requestFocus时为webview设置节点
    mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
    mWebSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
    // Cache mode depends on g.m0(): LOAD_DEFAULT when it returns true, otherwise cached content is
    // preferred over the network.
    mWebSettings.setCacheMode(g.m0() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
    binding.webview.setWebViewClient(new WebViewClient() {
      @Override// 防止加载网页时调起系统浏览器
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {

      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      }
    });
    binding.webview.setWebChromeClient(new WebChromeClient(){
      //获取网页标题
      @Override
      public void onReceivedTitle(WebView view, String title) {

      }

      //加载进度回调
      @Override
      public void onProgressChanged(WebView view, int newProgress) {

      }
    });

    // The window's decor view is passed to UIUtil.showPremiumDialog. Any Exception or Error thrown
    // by the analytics call is caught and ignored.
    ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
    if(UIUtil.showPremiumDialog(this,viewGroup)){
      try {
        MobclickAgent.onEvent(this, "202302_userguide_click_ad_popup");
      } catch (Exception | Error e) {

      }
    }

    // The page loads last, after both clients are attached, so its first navigation already goes
    // through them.
    binding.webview.loadUrl("https://guide.example/intro/xos/");
  }
}
