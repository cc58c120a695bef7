/*
 * Registers four apps out of order, one of them with a non-Latin label. It then starts the
 * launcher, opens the drawer and reads the labels on its first page in cell order.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's order (LauncherModel18 0): by label, a label in another script by its first Latin letter. */
@RunWith(RobolectricTestRunner.class)
public class DrawerOrderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aChineseLabelSortsByItsLatinFirstLetter() {
        registerApp(context, "com.example.zoo", "com.example.zoo.Main", "Zoo");
        // The expected order puts this label between Violin and Zoo.
        registerApp(context, "com.tencent.mm", "com.tencent.mm.Main", "微信");
        registerApp(context, "com.example.apple", "com.example.apple.Main", "Apple");
        registerApp(context, "com.example.violin", "com.example.violin.Main", "Violin");
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, true);

        List<String> labels = new ArrayList<>();
        for (PagedViewIcon icon : StartLauncher.drawerIcons((ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0))) {
            labels.add(icon.getText().toString());
        }
        // Apps are registered as Zoo, the non-Latin label, Apple, Violin, so insertion order would
        // fail this check.
        assertEquals(Arrays.asList("Apple", "Violin", "微信", "Zoo"), labels);
    }
}
