/*
 * Shows a prompt to make this app the default launcher and runs a ripple animation while the
 * screen exists. Taps on the root container go to SwitchingClickListener with code 12, and taps on
 * the go button go to ClickHandler with code 20. The ripple view started in onCreate is destroyed
 * in onDestroy.
 */
package com.welrovan.os14.launcher.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.handlers.ClickHandler;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.RippleAnimView;
import com.welrovan.os14.launcher.hide.SwitchingClickListener;

public class SetDefaultLauncherActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;

    private TextView goButton;
    private RippleAnimView rippleAnimView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_launcher);
        View backButton = findViewById(R.id.root_container);
        backButton.setOnClickListener(new SwitchingClickListener(this, 12));
        goButton = (TextView) findViewById(R.id.set_default_launcher);
        rippleAnimView = (RippleAnimView) findViewById(R.id.rippleAnimView);
        goButton.setOnClickListener(new ClickHandler(this, 20));
        rippleAnimView.startAnim();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the animation view whose animation was started in onCreate.
        rippleAnimView.destroy();
    }

}
