package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher preview a host asks the launcher's provider for (get_preview, then ThemeDispatchRunnable's else case) shows the dock's default
 * apps and the launcher's own shortcuts; the first row's worth of items sits in the dock. The render's
 * update broadcast hands the rendered view to the preview's updater.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPreviewTest {
    @Test
    public void thePreviewShowsTheDockAppsAndTheLauncherShortcuts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        registerApp(context, "com.example.phone", "com.example.phone.Main", "Phone");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_notification_dock_default_phone", "com.example.phone;com.example.phone.Main").commit();
        startLauncher();

        Bundle data = new Bundle();
        data.putInt("width", 360);
        data.putInt("height", 640);
        data.putInt("callback_id", 7);
        data.putInt("display_id", 0);
        // The host asks the launcher's provider; the renderer waits for its view host on the main thread, so the call
        // is made on another one.
        Bundle[] result = new Bundle[1];
        Thread host = new Thread(() -> result[0] = context.getContentResolver().call(
                android.net.Uri.parse("content://com.welrovan.os14.launcher.grid_control"), "get_preview", null, data));
        host.start();
        while (host.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            host.join(10);
        }
        StartLauncher.settle();
        assertTrue(String.valueOf(result[0]), result[0] != null && result[0].containsKey("surface_package"));

        ViewGroup preview = (ViewGroup) ui.PreviewViewCache.views.get(7);
        // The render's workspace_update_immediately reaches the preview's EventReceiver 1, which shows the view in the view host.
        app.widget.core.EventReceiver receiver = (app.widget.core.EventReceiver) shadowOf((android.app.Application) context)
                .getReceiversForIntent(new android.content.Intent("workspace_update_immediately")).get(0);
        assertSame(preview, ((launcher.WorkspaceItemUpdater) receiver.target).view);
        assertSame(preview, ((ViewGroup) ((launcher.WorkspaceItemUpdater) receiver.target).host.getView()).getChildAt(0));
        List<String> labels = new ArrayList<>();
        int dock = 0;
        int lowest = 0;
        for (int i = 0; i < preview.getChildCount(); i++) {
            View icon = preview.getChildAt(i);
            labels.add(String.valueOf(((BubbleTextView) icon).getText()));
            lowest = Math.max(lowest, ((FrameLayout.LayoutParams) icon.getLayoutParams()).topMargin);
        }
        for (int i = 0; i < preview.getChildCount(); i++) {
            if (((FrameLayout.LayoutParams) preview.getChildAt(i).getLayoutParams()).topMargin == lowest) {
                dock++;
            }
        }
        for (String label : new String[]{"Phone", "Setting", "Theme", "Toolbox", "ThemeIcons"}) {
            assertTrue(labels.toString(), labels.contains(label));
        }
        int columns = (int) LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile().numColumns;
        assertEquals(labels.toString(), Math.min(columns, labels.size()), dock);
    }
}
