/*
 * Tests the hand-off of gallery picks to a waiting photo widget. pickGalleryPhotos keeps a
 * consumer in osPhotoWidget and starts an ACTION_GET_CONTENT request that allows several items. A
 * result passes the URIs to that consumer once and then clears the field, while an empty pick
 * leaves the consumer waiting.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherCore2Test {

    @Test
    public void picturesFromTheGalleryReachTheWaitingWidgetOnce() {
        Launcher launcher = startLauncher();
        List<Uri> picked = new ArrayList<>();
        // The consumer adds every delivered URI to picked, so the check sees exactly what reached
        // the widget.
        launcher.pickGalleryPhotos(picked::addAll);
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri photo = Uri.parse("content://media/external/images/7");
        // The result carries a single URI through setData, with no clip data, and still arrives as
        // a one-item list.
        shadowOf(launcher).receiveResult(request, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(Collections.singletonList(photo), picked);
        // The field is cleared after delivery, so a later result cannot reach the same widget
        // again.
        assertNull(launcher.osPhotoWidget);
    }

    @Test
    public void anEmptyPickKeepsTheWidgetWaiting() {
        Launcher launcher = startLauncher();
        List<Uri> picked = new ArrayList<>();
        launcher.osPhotoWidget = picked::addAll;
        // An empty list calls nothing and keeps the widget waiting for a real pick.
        new PhotoResultCallback(launcher).onActivityResult(new ArrayList<Uri>());
        assertTrue(picked.isEmpty());
        assertTrue(launcher.osPhotoWidget != null);
    }
}
