/*
 * Exercises the overlay service with its control-centre panel and notification centre, the
 * control-centre service and its settings screens, and the volume bars and the wifi toggle.
 * Services and views are built directly, the overlay is pulled open with synthetic down/up touch
 * pairs, and receivers and observers are handed their events by hand. Broadcasts and posted work
 * run only when the main looper is idled, so most checks idle it first. The services' static
 * instances are set when they are created and cleared on destroy; the listener's static field is
 * cleared by hand at the end of its test.
 */
package com.welrovan.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.volume.AlarmsVolumeObserver;
import app.volume.RingtoneVolumeObserver;
import app.widget.core.ActionReceiver;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.OverlayService;
import com.welrovan.os14.switchwidget.util.AlarmsSeekBar;
import com.welrovan.os14.switchwidget.util.RingtoneSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import toggle.IconToggle;

/** Control centre: the overlay panels close on home/recents, volume bars follow the system, toggles follow wifi. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    /**
     * Builds the broadcast that is sent when system dialogs should close, with the "reason" extra
     * that the overlay reads to decide whether to close.
     */
    private static Intent closeDialogs(String reason) {
        return new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason);
    }

    @Test
    public void homeAndRecentsCloseBothPanelsOtherReasonsDoNot() {
        // Grants the overlay permission that Settings.canDrawOverlays reports, before the service
        // is created; create() runs only onCreate, which sets the static instance.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<OverlayService> controller = Robolectric.buildService(OverlayService.class).create();
        OverlayService service = controller.get();
        assertSame(service, OverlayService.instance);

        // Opening from the screen's right edge shows the control-centre panel; opening from 0
        // shows the notification centre.
        service.openFrom(context.getResources().getDisplayMetrics().widthPixels);
        assertEquals(View.VISIBLE, service.controlCenterPanel.getVisibility());
        context.sendBroadcast(closeDialogs("globalactions"));
        // The broadcast reaches the receiver only when the main looper runs; "globalactions"
        // leaves the panel open, while "homekey" closes it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, service.controlCenterPanel.getVisibility());

        context.sendBroadcast(closeDialogs("homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, service.controlCenterPanel.getVisibility());

        service.openFrom(0);
        assertEquals(View.VISIBLE, service.notificationCenterView.getVisibility());
        context.sendBroadcast(closeDialogs("recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, service.notificationCenterView.getVisibility());

        // Destroying the service clears the static instance, so later tests start without it.
        controller.destroy();
        assertEquals(null, OverlayService.instance);
    }

    /** The service's Intent puts the pull-down handle up; a pull on its right half opens the control centre. */
    @Test
    public void pullingTheHandleDownOpensTheControlCentre() {
        ShadowSettings.setCanDrawOverlays(true);
        // startCommand with the service's own Intent puts the pull-down handle up before any
        // touch.
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(context, OverlayService.class)).create().startCommand(0, 1).get();
        // 10 px from the right edge is in the handle's right half; the down at y 5 and the up at y
        // 400 90 ms later make a downward pull.
        float x = context.getResources().getDisplayMetrics().widthPixels - 10;
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, x, 400, 0));
        assertEquals(View.VISIBLE, service.controlCenterPanel.getVisibility());
        // Only the control centre opens; the notification centre stays hidden.
        assertEquals(View.INVISIBLE, service.notificationCenterView.getVisibility());
    }

    /** In the pulled-down panel the music card opens the audio-app list, eye protection its screen; clean shows
     * the clean toast, which goes again. */
    @Test
    public void theMusicCardEyeProtectionAndCleanOfThePulledDownPanel() {
        ShadowSettings.setCanDrawOverlays(true);
        // Lists the badge listener service as an enabled notification listener, in the standard
        // secure-settings form of a flattened component name.
        android.provider.Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService.class).flattenToString());
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(context, OverlayService.class)).create().startCommand(0, 1).get();
        float x = context.getResources().getDisplayMetrics().widthPixels - 10;
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, x, 400, 0));
        ControlCenterPanel panel = service.controlCenterPanel;

        panel.musicEntrance.performClick();
        // The start is recorded on the application, which is where the test reads it; the
        // audio-app list is told it was opened from the centre.
        Intent audioApps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(settings.AllSupportAudioAppActivity.class.getName(), audioApps.getComponent().getClassName());
        assertEquals(true, audioApps.getBooleanExtra("isOpenByCenter", false));

        // The panel is opened again before each button is pressed.
        service.openFrom(x);
        panel.eyeProtectionButton.performClick();
        assertEquals(com.welrovan.sidebar.EyeProtectionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Opening eye protection also closes the panel.
        assertEquals(View.INVISIBLE, panel.getVisibility());

        service.openFrom(x);
        panel.cleanButton.performClick();
        // The window manager's shadow lists every view added to it; the clean toast is found
        // there, and the loop keeps the last match.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(service.windowManager);
        com.welrovan.os14.notificationtoolbar.CleanToastView toast = null;
        for (View view : windows.getViews()) {
            if (view instanceof com.welrovan.os14.notificationtoolbar.CleanToastView) toast = (com.welrovan.os14.notificationtoolbar.CleanToastView) view;
        }
        // Idling runs the posted work that shows the toast, with its title visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, toast.showing);
        assertEquals(View.VISIBLE, toast.titleView.getVisibility());
        // Three seconds of clock later the toast has hidden itself and been removed from the
        // window manager.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(false, toast.showing);
        assertEquals(false, windows.getViews().contains(toast));
    }

    /** The control-centre service starts the overlay and puts up its button at the saved width and position; the
     * settings screens get it as theirs (the slider moves the button); a pull on the button opens the control centre. */
    @Test
    public void theControlCentreServicesButtonFollowsItsSettingsAndOpensThePanel() {
        ShadowSettings.setCanDrawOverlays(true);
        // Saves a width progress of 100 before the service starts, so the button is sized from it;
        // no position is saved here.
        context.getSharedPreferences("pref_control_center_prefernce", 0).edit()
                .putInt("pref_control_center_button_width_progress", 100).commit();
        ServiceController<services.ControlCenterService> controller = Robolectric.buildService(services.ControlCenterService.class,
                new Intent(context, services.ControlCenterService.class)).create().startCommand(0, 1);
        services.ControlCenterService service = controller.get();
        // Starting a service is only recorded, so the test builds the overlay from the recorded
        // Intent.
        Intent overlayStart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.class.getName(), overlayStart.getComponent().getClassName());
        OverlayService overlay = Robolectric.buildService(OverlayService.class, overlayStart).create().startCommand(0, 1).get();
        android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) service.buttonView.getLayoutParams();
        // At width progress 100 the expected width is four thirds of 25 dp in pixels, cast down to
        // a whole number; y starts at 0.
        assertEquals((int) (4f / 3f * app.util.DeviceUtils.dpToPixels(25f, context.getResources().getDisplayMetrics())), params.width);
        assertEquals(0, params.y);

        settings.ControlCenterButtonSetting screen = Robolectric.buildActivity(settings.ControlCenterButtonSetting.class).setup().get();
        // Each settings screen gets the running service itself, not a copy.
        assertSame(service, screen.service);
        // Moving the position slider halfway moves the button down from y 0.
        screen.positionBar.setProgress(50);
        assertTrue(params.y > 0);
        assertSame(service, Robolectric.buildActivity(settings.ControlCenterControlsSetting.class).setup().get().service);

        float x = context.getResources().getDisplayMetrics().widthPixels - 10;
        // A leftward drag of 200 px on the button at y 300 opens the control centre on the
        // overlay.
        service.buttonView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 300, 0));
        service.buttonView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, x - 200, 300, 0));
        assertEquals(View.VISIBLE, overlay.controlCenterPanel.getVisibility());
        controller.destroy();
        // Destroying the service clears its static instance.
        assertEquals(null, services.ControlCenterService.instance);
    }

    /** The notification centre pulled down on the left shows one row for an app's two notifications; a tap opens
     * the group, the dismiss of its rows clears (cancels) it and leaves the next group closed; one posted while open comes in at the top. */
    @Test
    public void notificationGroupsExpandAndDismiss() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(context, OverlayService.class)).create().startCommand(0, 1).get();
        ShowBadgeListenerService listener = Robolectric.setupService(ShowBadgeListenerService.class);
        // The overlay reaches the listener through this static field, which the test clears at the
        // end so later tests don't see it.
        ShowBadgeListenerService.myService = listener;
        android.app.Notification chat = new android.app.Notification.Builder(context, "c").setContentTitle("Hi").build();
        // Two chat notifications and one mail notification give two groups.
        shadowOf(listener).addActiveNotification("com.example.chat", 1, chat);
        shadowOf(listener).addActiveNotification("com.example.chat", 2, chat);
        shadowOf(listener).addActiveNotification("com.example.mail", 5, chat);
        // Posting each active notification by hand stands in for the system's calls.
        for (StatusBarNotification sbn : listener.getActiveNotifications()) listener.onNotificationPosted(sbn);
        // A pull at x 10, on the left side, opens the notification centre instead of the control
        // centre.
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 5, 0));
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
        RecyclerView list = service.notificationCenterView.recyclerView;
        assertEquals(4, layout(list).getAdapter().getItemCount()); // top, divider, two groups
        // Tapping the first group opens it; its row at position 4 shows the title "Hi".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Hi", ((TextView) layout(list).findViewHolderForAdapterPosition(4).itemView).getText().toString());
        // Tapping position 3 clears the open group: both chat notifications are cancelled, one
        // active notification is left, and the list holds the top, the divider and the closed mail
        // group.
        layout(list).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, list.getAdapter().getItemCount()); // the next group stays closed until tapped
        assertEquals(1, listener.getActiveNotifications().length);

        shadowOf(listener).addActiveNotification("com.example.mail", 3, chat);
        // The post is handled through the main looper, so it is idled; afterwards the first kept
        // notification is a mail one and the list grows to four rows.
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.mail", service.notificationCenterView.notifications.get(0).getPackageName());
        assertEquals(4, list.getAdapter().getItemCount());
        ShowBadgeListenerService.myService = null;
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920, so the RecyclerView creates and
     * binds holders for the positions on screen; without a layout findViewHolderForAdapterPosition
     * finds nothing.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void savedShortcutsShowAndATapStartsTheAppAndClosesThePanel() {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Inbox");
        // Registers the mail activity so it resolves; the saved string also names a component of a
        // package that isn't installed.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        // The settings list appends ComponentName.toString(); a removed app is skipped.
        com.bumptech.glide.d_2.F(context, mail + ";ComponentInfo{com.gone/com.gone.Main};");
        // The panel is built and opened directly, without the overlay service.
        ControlCenterPanel panel = new ControlCenterPanel(context);
        panel.open();
        assertEquals(1, panel.shortcutsView.getChildCount());

        panel.shortcutsView.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap starts exactly the saved component and closes the panel.
        assertEquals(mail, started.getComponent());
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    /** The eight shortcuts that the settings allow all lie on the pulled-down panel of a 360dp screen; a tap on
     * the eighth starts its app. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eightSavedShortcutsAllLieOnThePanel() {
        ShadowSettings.setCanDrawOverlays(true);
        StringBuilder saved = new StringBuilder();
        ComponentName app = null;
        // Eight installed apps are saved in order, each followed by ';'; app is left as the
        // eighth.
        for (int i = 1; i <= 8; i++) {
            app = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
            saved.append(app).append(';');
        }
        com.bumptech.glide.d_2.F(context, saved.toString());
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(context, OverlayService.class)).create().startCommand(0, 1).get();
        float x = context.getResources().getDisplayMetrics().widthPixels - 10;
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        service.overlayView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, x, 400, 0));
        // A second of main-looper time runs posted work and any animation before positions are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ControlCenterPanel panel = service.controlCenterPanel;
        assertEquals(8, panel.shortcutsView.getChildCount());
        android.graphics.Rect card = new android.graphics.Rect();
        // The card's visible area on screen is the bound that each icon must lie inside.
        panel.contentView.getGlobalVisibleRect(card);
        android.graphics.Rect icon = new android.graphics.Rect();
        for (int i = 0; i < 8; i++) {
            View shortcut = panel.shortcutsView.getChildAt(i);
            // getGlobalVisibleRect returns false for a view with no visible part; an icon passes
            // only when it is visible, inside the card and uncut, that is as wide and as tall as
            // the view itself.
            boolean shown = shortcut.getGlobalVisibleRect(icon);
            assertTrue(i + ": " + icon + " in " + card, shown && card.contains(icon)
                    && icon.width() == shortcut.getWidth() && icon.height() == shortcut.getHeight() && icon.width() > 0);
        }
        // icon still holds the eighth shortcut's rectangle, so the tap at its centre goes through
        // the panel's own touch handling, not performClick.
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, icon.centerX(), icon.centerY(), 0));
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, icon.centerX(), icon.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void ringBarFollowsRingerModeChangesAndVolumeSettings() {
        RingtoneSeekBar bar = new RingtoneSeekBar(context);
        audioManager.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        // In vibrate mode the bar keeps showing the ring volume of 3 after the ringer-mode
        // broadcast.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        new ActionReceiver(bar, 3).onReceive(context, new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        assertEquals(3, bar.seekBar.getProgress());

        audioManager.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // A change in the volume settings makes the bar read the ring volume again, now 5.
        new RingtoneVolumeObserver(bar, new Handler(Looper.getMainLooper())).onChange(false);
        assertEquals(5, bar.seekBar.getProgress());
    }

    @Test
    public void alarmBarFollowsAlarmVolume() {
        AlarmsSeekBar bar = new AlarmsSeekBar(context);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0);
        // The alarm observer reads the alarm volume in the same way, here 2.
        new AlarmsVolumeObserver(bar, new Handler(Looper.getMainLooper())).onChange(false);
        assertEquals(2, bar.seekBar.getProgress());
    }

    @Test
    public void wifiToggleIconFollowsWifiState() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        IconToggle toggle = new IconToggle(context, IconToggle.KIND_WIFI);
        // With wifi off the icon is the off drawable; after wifi is turned on, the state-change
        // broadcast switches it to the on drawable.
        assertEquals(R.drawable.control_center_wifi_off, shadowOf(toggle.iconView.getDrawable()).getCreatedFromResId());

        wifi.setWifiEnabled(true);
        new ActionReceiver(toggle, 1).onReceive(context, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(R.drawable.control_center_wifi_on, shadowOf(toggle.iconView.getDrawable()).getCreatedFromResId());
    }
}
