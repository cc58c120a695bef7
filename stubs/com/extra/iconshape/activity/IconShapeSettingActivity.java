// Stand-in for com.extra.iconshape.activity.IconShapeSettingActivity, the icon-shape setting screen of the maker's
// unserved icon-shape library: only the members this project calls (its on/off switch).
package com.extra.iconshape.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/** The icon shape setting: its switch turns the shape on (ActionClickListener 11); back closes (ClickDispatcher.kt 22). */
public class IconShapeSettingActivity extends Activity {
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        binding = new Binding(new Switch(this));
        root.addView(binding.enableSwitch);
        setContentView(root);
    }

    /** The screen's views. */
    public static final class Binding {
        public final CompoundButton enableSwitch;

        public Binding(CompoundButton enableSwitch) {
            this.enableSwitch = enableSwitch;
        }
    }
}
