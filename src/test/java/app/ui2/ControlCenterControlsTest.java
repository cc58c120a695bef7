/*
 * Registers two apps, passes a component string for Camera to a helper, then starts the components
 * screen and checks which list each app is in. It then lays out the screen's first list, clicks
 * its first row, and checks three things: the helper's read-back, both lists and the refresh flag
 * on the attached service.
 */
package app.ui2;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.ControlCenterService;
import settings.ControlCenterControlsSetting;

/**
 * The control-centre components screen lists the saved components above the addable apps; a tap on a saved one
 * takes it out of the saved list, moves it to the addable apps and flags the running service to rebuild.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterControlsTest {

    /**
     * Calls toString on each entry's label so that the checks can compare plain strings with
     * contains.
     */
    private static java.util.List<String> labels(java.util.List<app.model.ComponentEntry> entries) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (app.model.ComponentEntry entry : entries) out.add(entry.label.toString());
        return out;
    }

    @Test
    public void aTapOnASavedComponentRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        // The string names only the Camera component, so the screen should start with Camera as
        // its single saved row while Mail stays among the addable apps.
        com.bumptech.glide.d_2.F(context, "ComponentInfo{com.example.camera/com.example.camera.Shoot};");

        ControlCenterControlsSetting screen = Robolectric.buildActivity(ControlCenterControlsSetting.class).setup().get();
        assertEquals(1, screen.addedList.getItemCount());
        assertEquals("Camera", screen.addedList.items.get(0).label.toString());
        assertTrue(!labels(screen.list.items).contains("Camera"));
        assertTrue(labels(screen.list.items).contains("Mail"));
        // The service is attached before the click, so the tap finds a service whose needsRefresh
        // flag the last assertion reads.
        screen.service = new ControlCenterService();

        // The first child of the content root's first child is taken to be the saved list, and the
        // cast depends on that layout order.
        RecyclerView added = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // A RecyclerView creates its rows only in measure and layout. Without this exact 1080×800
        // pass, findViewHolderForAdapterPosition(0) would return null.
        added.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        added.layout(0, 0, 1080, 800);
        added.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("", com.bumptech.glide.d_2.u(context));
        assertEquals(0, screen.addedList.getItemCount());
        assertTrue(labels(screen.list.items).contains("Camera"));
        assertTrue(screen.service.needsRefresh);
    }
}
