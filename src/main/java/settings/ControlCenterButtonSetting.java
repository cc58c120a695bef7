package settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import services.ControlCenterService;

/**
 * The control-centre button's settings screen: its sliders (button width, height position) save to
 * "pref_control_center_prefernce" and move the running service's button at once.
 */
public class ControlCenterButtonSetting extends AppCompatActivity {
    /** The running control-centre service, null while it is not running. */
    public ControlCenterService service;
    /** The width slider (app.listener.SeekBarListener) and the height position slider (app.lighteffect.ui.SeekBarListener 5). */
    public SeekBar widthBar;
    public SeekBar positionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ControlCenterService.instance;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        widthBar = new SeekBar(this);
        widthBar.setProgress(getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_width_progress", 0));
        widthBar.setOnSeekBarChangeListener(new app.listener.SeekBarListener(this, 2));
        positionBar = new SeekBar(this);
        positionBar.setProgress(getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_y_progress", 0));
        positionBar.setOnSeekBarChangeListener(new app.lighteffect.ui.SeekBarListener(this, 5));
        root.addView(widthBar);
        root.addView(positionBar);
        setContentView(root);
    }
}
