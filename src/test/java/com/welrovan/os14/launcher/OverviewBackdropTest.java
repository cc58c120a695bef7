package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LC: a long press on a page opens the overview, whose dim backdrop fades in behind the pages (Folder$18's default case) and out again on back. */
@RunWith(RobolectricTestRunner.class)
public class OverviewBackdropTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theBackdropFadesInWithTheOverviewAndOutAfterIt() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();

        workspace.getChildAt(0).performLongClick();
        // the fade starts clear
        assertEquals(0, workspace.getBackground().getAlpha());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // a 40% black at full strength
        assertEquals(0x66, workspace.getBackground().getAlpha());

        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0, workspace.getBackground().getAlpha());
    }
}
