/*
 * Checks four owners under Robolectric: the workspace's overview mode, AdUtils' daily show and
 * click limits kept in damixgg_pref, WallpaperLocalView gathering theme apps without repeats, and
 * WallpaperUtils fitting a bitmap to a suggested size.
 */
package adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Owners written for SharedPrefsManager's roles: overview mode, daily ad limits, theme gathering, wallpaper fitting. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsManagerOwnersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void overviewModeIsLeftForTheGivenPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Workspace workspace = launcher.getWorkspace();
        workspace.enterOverviewMode(false);
        assertEquals(5, workspace.mState);
        assertEquals(0.8f, workspace.getScaleX(), 0.001f);
        // -1 is passed as the page to leave for; only the state and scale are checked afterwards,
        // not which page shows.
        workspace.exitOverviewMode(-1, false);
        assertEquals(0, workspace.mState);
        assertEquals(1f, workspace.getScaleX(), 0.001f);
    }

    @Test
    public void adsStopAtTheDailyShowAndClickLimits() {
        assertTrue(AdUtils.isAllowed(context));
        // With a show limit of 2, the first markShown leaves the count under the limit and the
        // second reaches it, so the check turns false.
        context.getSharedPreferences("damixgg_pref", 0).edit().putInt("ad_show_max", 2).commit();
        AdUtils.markShown(context);
        assertTrue(AdUtils.isAllowed(context));
        AdUtils.markShown(context);
        assertFalse(AdUtils.isAllowed(context));

        // clear() drops the show count and the limit, so the refusal here comes from a click count
        // of 20 alone.
        context.getSharedPreferences("damixgg_pref", 0).edit().clear().putInt("daily_click_ad", 20).commit();
        assertFalse(AdUtils.isAllowed(context));
    }

    private static ResolveInfo themeApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        return info;
    }

    @Test
    public void themeAppsAreGatheredOnceEach() {
        WallpaperLocalView view = new WallpaperLocalView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        view.themeInfos = new ArrayList<>();
        view.addThemes(context.getPackageManager(), Arrays.asList(themeApp("com.go.theme.blue"), themeApp("org.adw.theme.red")));
        // The repeated blue package adds nothing, so entries stay unique by package across calls,
        // not only within one list.
        view.addThemes(context.getPackageManager(), Arrays.asList(themeApp("com.go.theme.blue")));
        assertEquals(2, view.themeInfos.size());
        // Order of first arrival is kept: index 1 is the red theme, whose wallpaper path is named
        // after its package.
        assertTrue(view.themeInfos.get(1).wallpaperPath.endsWith("/org.adw.theme.red.png"));
    }

    @Test
    public void wallpaperIsScaledToCoverTheSuggestedSize() {
        Bitmap picture = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        // To cover 400x400, the 1000x500 picture shrinks by the larger ratio, 400/500 = 0.8, to
        // 800x400, and the extra width is cut away, leaving 400x400.
        Bitmap fitted = WallpaperUtils.cropWallpaperBitmap(picture, new PointF(400, 400), null);
        assertEquals(400, fitted.getWidth());
        assertEquals(400, fitted.getHeight());
    }
}
