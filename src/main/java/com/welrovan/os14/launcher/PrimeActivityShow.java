/*
 * Builds its screen in code rather than from a layout: a vertical column with a title string and a
 * button labelled with the platform's cancel text. The button's click handler is a Folder$2 with
 * code 9 that is given this activity.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows what prime brings; its close button (Folder$2 9) ends it. */
public class PrimeActivityShow extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.prime_features_title);
        root.addView(title);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new Folder$2(this, 9));
        root.addView(close);
        // The whole view tree exists before setContentView, so the screen shows complete.
        setContentView(root);
    }
}
