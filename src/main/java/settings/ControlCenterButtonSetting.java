package settings;

import androidx.appcompat.app.AppCompatActivity;

import services.ControlCenterService;

/**
 * The control-centre button's settings screen: its sliders (button width, height position) save to
 * "pref_control_center_prefernce" and move the running service's button at once.
 */
public class ControlCenterButtonSetting extends AppCompatActivity {
    /** The running control-centre service, null while it is not running. */
    public ControlCenterService service;
}
