/*
 * Shows one store theme passed in the intent as "theme_data" (its name, like count, favourite
 * heart and a horizontally paging preview strip) and starts downloading its zip. onCreate binds
 * the views and reconciles the stored count with the server's. It then loads a thumbnail and hands
 * the preview strip to PreviewAdapter. For a prime theme seen by a non-prime user it may open a
 * reward dialog backed by a rewarded interstitial ad. startDownload checks the network and zip
 * URL, then runs a ThemeDownloadSession on the thread-pool executor with this activity as its
 * listener. onDestroy drops pending handler messages and tries to unregister the receiver.
 */
package com.welrovan.theme.store;

import app.ads.AdManager;
import app.ads.BaseAd;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f;

import handlers.DownloadListener;
import app.handlers.MultiEventReceiver;
import app.handlers.PrimeRateHost;
import app.handlers.PreDrawSizer;
import app.handlers.RewardDialog;
import app.handlers.ThemeDownloadClickListener2;
import handlers.ThemeDownloadSession;
import app.handlers.ThemeImageTarget;
import app.handlers.WindowInsetsPadder;

import preview.PreviewAdapter;

import utils.IconBitmapUtils;

import java.util.ArrayList;

import util.ListUtils;

import favorites.FavoriteStore;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.theme.ThemeUtils;

import model.ThemeInfo;

import common.FileCopier;


//主题下载界面
public class ThemeDownloadActivity extends AppCompatActivity implements View.OnClickListener, DownloadListener {
    /**
     * Filled in onCreate; startDownload reads its zipUrl and savePath, so onCreate must have run
     * before any download starts.
     */
    public ThemeInfo themeData;
    public ImageView favoriteIcon;
    public TextView titleView;
    public TextView subtitleView;
    public TextView countView;
    /**
     * Like count shown in countView, seeded from the stored count and corrected against the
     * theme's likeCount in onCreate.
     */
    public int downloadCount;
    public boolean liked;
    /**
     * Its downloadState gates startDownload; onCreate gives it the zip size and this activity as
     * its listener.
     */
    public DownLoadButton downloadButton;
    public boolean active = false;
    public LinearLayout bottomBar;
    public LinearLayout actionLayout;
    public LinearLayout backButton;
    public MultiEventReceiver receiver;
    public static final int initialValue = 0;

    public final Handler handler = new Handler();

    /**
     * Returns after a toast when offline or when the theme has no zip URL. Otherwise it starts a
     * session only while the button reports state 0, so taps made while the state is non-zero
     * start nothing.
     */
    public final void startDownload() {
        if (!ThemeUtils.isNetworkAvailable(this.getApplicationContext())
                || TextUtils.isEmpty(this.themeData.zipUrl)) {

            ListUtils.makeText(this, R.string.netconnect_hint, 0).show();
            return;
        }
        if (downloadButton.downloadState == 0) {
            // The activity is passed twice, as context and as DownloadListener;
            // THREAD_POOL_EXECUTOR lets the task run beside other AsyncTasks instead of on the
            // serial default.
            new ThemeDownloadSession(
                    this,
                    themeData.zipUrl,
                    themeData.savePath,
                    this
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FavoriteStore.init();
        // Edge-to-edge and bar setup are applied to the window before super.onCreate and
        // setContentView.
        EdgeToEdge.enable(this);
        IconBitmapUtils.setupStatusBar(getWindow());
        IconBitmapUtils.setupNavigationBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_download);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        FileCopier.initScreenSize(this);
        // Being offline is only reported here; the screen is still built, and startDownload checks
        // the network again.
        if (!ThemeUtils.isNetworkAvailable(this.getApplicationContext())) {
            handler.removeCallbacksAndMessages(null);
            ListUtils.makeText(this, R.string.netconnect_hint, 0).show();
        }

        LinearLayout previewContainer = findViewById(R.id.preview_container);

        ImageView previewImageView = findViewById(R.id.preview_imageView);

        titleView = findViewById(R.id.title);
        LinearLayout footLayout = findViewById(R.id.foot);
        subtitleView = findViewById(R.id.subtitle);
        favoriteIcon = findViewById(R.id.ext);
        countView = findViewById(R.id.dimension);
        downloadButton = findViewById(R.id.download);
        backButton = findViewById(R.id.back);
        actionLayout = findViewById(R.id.ext_parent);
        bottomBar = findViewById(R.id.bottom_view);

        // The intent must carry a ThemeInfo under "theme_data"; every line below dereferences it.
        themeData = (ThemeInfo) getIntent().getSerializableExtra("theme_data");

        titleView.setText(themeData.name);
        subtitleView.setText(themeData.name);

        downloadButton.zipSize = themeData.zipSize;

        downloadCount = ThemeUtils.getLikeCount(this, themeData.likeCount, themeData.name);
        // 本地计数与服务器计数偏差过大时重置为服务器计数
        int countDiff = downloadCount - themeData.likeCount;
        // The stored count is kept only when it equals the server count or is one above it. For
        // example, server 10 and stored 11 give a difference of 1 and the stored count stays.
        // Stored 13 or 9 is replaced by 10, which is written back.
        if (countDiff > 1 || countDiff < 0) {
            downloadCount = themeData.likeCount;
            ThemeUtils.saveLikeCount(this, themeData.likeCount, themeData.name);
        }

        countView.setText(downloadCount + "");
        // The favourite flag is kept both here and on themeData, and it picks the filled or the
        // empty heart.
        liked = ThemeUtils.isFavorite(this, themeData.getLocalKey());
        themeData.liked = liked;
        favoriteIcon.setImageResource(liked ? R.drawable.ic_love : R.drawable.ic_love_no);

        actionLayout.setOnClickListener(new ClickDispatcher(this, 4));

        ArrayList previewData;
        // Detail previews win over plain previews; copies are taken, so the removal below leaves
        // themeData's lists untouched.
        if (ListUtils.isNotEmpty(themeData.detailPreviews)) {
            previewData = new ArrayList<>(themeData.detailPreviews);
        } else {
            previewData = new ArrayList<>(themeData.previews);
        }
        // With two or more images the first is dropped, so [a, b, c] becomes [b, c]; a single
        // image stays. previewData feeds only the thumbnail load below, since the adapter receives
        // themeData itself.
        if (previewData.size() >= 2) {
            previewData.remove(0);
        }

        RecyclerView previewRecyclerView = findViewById(R.id.image_grid2);
        // 设置 RecyclerView 的布局管理器并设置为横向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        previewRecyclerView.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(previewRecyclerView);
        final PreviewAdapter previewAdapter = new PreviewAdapter(this, themeData);
        if (IconBitmapUtils.resizePreviews){
            previewRecyclerView.getViewTreeObserver().addOnPreDrawListener(
                    new PreDrawSizer(this, previewRecyclerView,  previewAdapter)
            );
        }


        if ( ListUtils.isNotEmpty(previewData) ) {
            String imgurl = (String) previewData.get(0);
            if (!TextUtils.isEmpty(imgurl)) {
                // Loads the first remaining preview, scaled to 100x100, into a ThemeImageTarget
                // built on this activity.
                Glide.with(this).load(imgurl).override(100, 100).into(new ThemeImageTarget(this));
            }
        }

        // 设置具体的适配器
        previewRecyclerView.setAdapter(previewAdapter);

        backButton.setOnClickListener(this);

        downloadButton.downloadListener = this;

        // The dialog appears only when the Application implements PrimeRateHost and AdManager
        // returns an ad; otherwise no dialog is shown.
        if (!KKStoreTabHostActivity.isPrimeUser(getApplicationContext())
                && themeData.isPrime) {

            Application app = getApplication();

            if (app instanceof PrimeRateHost){
                BaseAd adsViewAd = AdManager.getInstance(this).getRewardInterstitialAd(this, true);
                if (adsViewAd != null){
                    RewardDialog dialog = new RewardDialog(this);
                    ThemeDownloadClickListener2 listener = new ThemeDownloadClickListener2(
                            this,
                            app,
                            adsViewAd,dialog);
                    // The listener is attached before show() is called.
                    dialog.clickListener = listener;
                    dialog.show();
                }
            }
        }
        View contentInset = findViewById(R.id.content_inset);
        IconBitmapUtils.setupBottomInsets(bottomBar, false);
        ViewCompat.setOnApplyWindowInsetsListener(contentInset, new WindowInsetsPadder());

        boolean isD3dPackage = "launcher.d3d.launcher".equals(getPackageName());

        receiver = new MultiEventReceiver(this, 1);
    }

    // 重写 onDestroy 方法，在活动销毁时取消注册接收器
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch keeps onDestroy going so the final call still runs.
        try {
            unregisterReceiver(receiver);
        } catch (Exception unused) {
        }
        f.l(this);
    }
}
