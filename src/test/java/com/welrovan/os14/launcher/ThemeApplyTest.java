package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.settle;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.ThemeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

/** An applied theme or icon pack becomes the icons of the pages and the drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeApplyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** An icon filter in dir mapping Mail to a one-colour picture. */
    private static void filter(File dir, String drawable, int color) throws Exception {
        assertTrue(dir.isDirectory() || dir.mkdirs());
        Files.write(new File(dir, "appfilter.xml").toPath(), ("<resources><item component=\"ComponentInfo{com.example.mail/"
                + "com.example.mail.Inbox}\" drawable=\"" + drawable + "\"/></resources>").getBytes(StandardCharsets.UTF_8));
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, drawable + ".png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The centre colour of Mail's icon on the pages and of its cell in the drawer. */
    private static int[] mailColours(Launcher launcher) {
        BubbleTextView home = null;
        for (ViewGroup container : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (BubbleTextView icon : StartLauncher.icons(container)) {
                if ("Mail".contentEquals(icon.getText())) home = icon;
            }
        }
        assertNotNull(home);
        Bitmap homeIcon = ((BitmapDrawable) home.getIcon()).getBitmap();
        launcher.showAllApps(false, true);
        Bitmap drawerIcon = null;
        for (PagedViewIcon cell : StartLauncher.drawerIcons((ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0))) {
            if ("Mail".contentEquals(cell.getText())) drawerIcon = ((AppInfo) cell.getTag()).iconBitmap;
        }
        assertNotNull(drawerIcon);
        return new int[] {homeIcon.getPixel(homeIcon.getWidth() / 2, homeIcon.getHeight() / 2),
                drawerIcon.getPixel(drawerIcon.getWidth() / 2, drawerIcon.getHeight() / 2)};
    }

    private void assertMailIs(Launcher launcher, int color) {
        int[] colours = mailColours(launcher);
        assertEquals(Integer.toHexString(colours[0]), color, colours[0]);
        assertEquals(Integer.toHexString(colours[1]), color, colours[1]);
    }

    /** The store's "my themes" apply (MineThemeTabView) of the theme Neon, whose filter draws Mail blue, over a started launcher. */
    private Launcher applyNeon() throws Exception {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        filter(new File(com.bumptech.glide.e_2.f_2, "Neon"), "mail_neon", Color.BLUE);
        context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION_APPLY_THEME").setPackage(context.getPackageName())
                .putExtra("EXTRA_THEME_FILE_NAME", "Neon").putExtra("EXTRA_THEME_PKG", "com.welrovan.theme.Neon")
                .putExtra("EXTRA_THEME_NAME", "Neon"));
        settle();
        return launcher;
    }

    /** The store's "my themes" apply (MineThemeTabView): the theme is kept and its unpacked folder's filter draws the icons. */
    @Test
    public void anAppliedStoreThemeDrawsTheIconsItsFilterNames() throws Exception {
        Launcher launcher = applyNeon();

        assertEquals("com.welrovan.theme.Neon", SettingData.getThemePackageName(context));
        // the store's "my themes" marks it when it opens again
        assertEquals("Neon", ThemeUtils.getCurrentThemeName(context));
        assertEquals("mail_neon", launcher.getModel().mIconCache.getThemeUtil()
                .getDrawableName("ComponentInfo{com.example.mail/com.example.mail.Inbox}"));
        assertMailIs(launcher, Color.BLUE);
        // kept: the next start draws with it again
        LauncherAppState.create(context);
        assertMailIs(startLauncher(), Color.BLUE);
    }

    /** The icon-look sheet opened over an applied store theme and closed without a choice leaves the theme. */
    @Test
    public void closingTheIconLookSheetWithoutAChoiceKeepsTheTheme() throws Exception {
        Launcher launcher = applyNeon();

        launcher.getWorkspace().getChildAt(0).performLongClick();
        assertTrue(launcher.findViewById(R.id.color_icon_button).performClick());
        settle();
        ((com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("ColorIconEditBottomDialogFragment")).dismiss();
        settle();

        assertEquals("com.welrovan.theme.Neon", SettingData.getThemePackageName(context));
        assertMailIs(launcher, Color.BLUE);
        LauncherAppState.create(context);
        assertMailIs(startLauncher(), Color.BLUE);
    }

    /**
     * A theme package installed on the phone (theme-pack.apk, made in src/test/theme-pack by `aapt package -M
     * AndroidManifest.xml -S res -I framework-res.apk -F theme-pack.apk`: its res/xml/appfilter maps Mail to its blue
     * drawable), chosen in the first-run picker, draws Mail with the pack's drawable; Maps, which it does not map, keeps
     * its own icon; the next start draws them so again.
     */
    @Test
    public void anInstalledThemePackageDrawsTheIconsItsAppfilterMaps() throws Exception {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.maps", "com.example.maps.Map", "Maps");
        File apk = new File(context.getCacheDir(), "theme-pack.apk");
        try (InputStream in = getClass().getResourceAsStream("/theme-pack.apk")) {
            Files.copy(in, apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        android.content.pm.PackageInfo pack = new android.content.pm.PackageInfo();
        pack.packageName = "com.welrovan.theme.Pack";
        pack.applicationInfo = new android.content.pm.ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        pack.applicationInfo.sourceDir = pack.applicationInfo.publicSourceDir = apk.getPath();
        Shadows.shadowOf(context.getPackageManager()).installPackage(pack);
        Launcher launcher = startLauncher();
        int maps = mapsColour(launcher);

        com.welrovan.os14.launcher.guide.QuickSettingActivity picker =
                Robolectric.buildActivity(com.welrovan.os14.launcher.guide.QuickSettingActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) ((ViewGroup) picker.findViewById(R.id.container)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(picker.findViewById(R.id.ok_btn).performClick());
        Shadows.shadowOf(((app.prefs.PrefsHandler) app.prefs.SharedPrefsManager.getInstance(picker).handler)
                .getLooper()).idle();
        settle();

        assertEquals("com.welrovan.theme.Pack", SettingData.getThemePackageName(context));
        assertMailIs(launcher, Color.BLUE);
        assertEquals(maps, mapsColour(launcher));
        LauncherAppState.create(context);
        launcher = startLauncher();
        assertMailIs(launcher, Color.BLUE);
        assertEquals(maps, mapsColour(launcher));
    }

    /** The other flavours' picker (DefaultThemeRunnable) keeps an installed theme, listed by name, under its package. */
    @Test
    public void theOtherFlavoursPickerKeepsAnInstalledThemeByItsPackage() {
        com.welrovan.os14.launcher.guide.QuickSettingActivity picker =
                Robolectric.buildActivity(com.welrovan.os14.launcher.guide.QuickSettingActivity.class).setup().get();
        new com.welrovan.os14.launcher.guide.DefaultThemeRunnable(picker,
                new com.welrovan.os14.launcher.guide.ThemeSelectFragment.ThemeInfo("Pack", "Pack")).run();
        assertEquals("com.welrovan.theme.Pack", SettingData.getThemePackageName(context));
    }

    /** The centre colour of Maps' icon on the pages. */
    private static int mapsColour(Launcher launcher) {
        for (ViewGroup container : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (BubbleTextView icon : StartLauncher.icons(container)) {
                if ("Maps".contentEquals(icon.getText())) {
                    Bitmap b = Utilities.createIconBitmap(icon.getIcon(), launcher);
                    return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                }
            }
        }
        throw new AssertionError("no Maps");
    }

    /**
     * The icon studio's Apply (its saved pack by title), the themed-icon page's apply (a fetched pack by name) and the
     * pack list's Apply (no name: the pack the studio saved) each become the icons.
     */
    @Test
    public void anAppliedIconPackBecomesTheIcons() throws Exception {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        filter(new File(storage.IconStudioPathsKt.getConfigIconsPath(context, "Mine")), "mail", Color.RED);
        filter(com.lib.request.PrefUtils.getCacheFile(context, "icon_pack", "Cube"), "mail_cube", Color.GREEN);

        context.sendBroadcast(new Intent("apply_icon_pack").setPackage(context.getPackageName()).putExtra("extra_icon_pack", "Mine"));
        settle();
        assertMailIs(launcher, Color.RED);

        context.sendBroadcast(new Intent("apply_icon_pack").setPackage(context.getPackageName()).putExtra("extra_icon_pack", "Cube"));
        settle();
        assertMailIs(launcher, Color.GREEN);

        com.galnerel.edit.studio.HomeActivity packs = Robolectric.buildActivity(com.galnerel.edit.studio.HomeActivity.class).setup().get();
        assertTrue(packs.binding.firstButton.performClick());
        settle();
        assertMailIs(launcher, Color.RED);
    }
}
