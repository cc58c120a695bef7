package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LX7: custom sort chosen again in the drawer's sort menu opens the app-order editor; Done keeps its order. */
@RunWith(RobolectricTestRunner.class)
public class AppOrderEditorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Picks custom sort (3) again in the drawer's sort menu and starts the screen that this opens. */
    private static DraggableGridViewPagerTestActivity openEditor(Launcher launcher) {
        SettingData.setAppsSort(launcher, 3);
        new Folder$5$1(new AppsCustomizeTabHost$3(launcher.mAppsCustomizeTabHost), 2).onPreferenceChange(null, "3");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class, opened).setup().get();
    }

    private static List<String> titles(DraggableGridViewPagerTestActivity editor) {
        List<String> out = new ArrayList<>();
        for (Object app : editor.appInfos) {
            if (((AppInfo) app).componentName.getPackageName().startsWith("com.example.")) {
                out.add(((AppInfo) app).title.toString());
            }
        }
        return out;
    }

    @Test
    public void customSortAgainOpensTheEditorWhoseDraggedOrderIsKept() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        DraggableGridViewPagerTestActivity editor = openEditor(startLauncher());
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), titles(editor));
        editor.pager.onRearrangeListener.onRearrange(0, 2);
        editor.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(3, SettingData.getAppsSort(context));

        // Next time: the stored order, a new app after it, a hidden app left out.
        registerApp(context, "com.example.abc", "com.example.abc.Main", "Abc");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_hidden_apps", "com.example.notes;").commit();
        assertEquals(Arrays.asList("Mail", "Camera", "Abc"), titles(openEditor(startLauncher())));
    }
}
