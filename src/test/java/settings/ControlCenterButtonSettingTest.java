/*
 * Gives the settings activity a bare ControlCenterService whose button is a plain View carrying
 * WindowManager layout params. It then moves the position slider to 40 and checks both the stored
 * preference and the y the button's params receive.
 */
package settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import app.util.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import services.ControlCenterService;

/**
 * The control-centre button screen's position slider saves its value and moves the running service's button
 * to that share of the screen height below the status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterButtonSettingTest {

    @Test
    public void thePositionSliderSavesAndMovesTheButton() {
        ControlCenterButtonSetting screen = Robolectric.buildActivity(ControlCenterButtonSetting.class).setup().get();
        // The service is constructed directly and never started; only its buttonView field is
        // used.
        screen.service = new ControlCenterService();
        View button = new View(screen);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = 100;
        params.height = 120;
        button.setLayoutParams(params);
        screen.service.buttonView = button;

        // The slider's change handling runs synchronously here, so the asserts need no looper
        // idling.
        screen.positionBar.setProgress(40);

        assertEquals(40, screen.getSharedPreferences("pref_control_center_prefernce", 0)
                .getInt("pref_control_center_button_y_progress", 0));
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) screen.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // The expected y uses integer arithmetic. For example, with a height of 470 and a 24 px
        // status bar, (470 - 120 - 24) * 40 / 100 = 13040 / 100 = 130.
        assertEquals((metrics.heightPixels - 120 - DeviceUtils.getStatusBarHeight(screen)) * 40 / 100, params.y);
    }
}
