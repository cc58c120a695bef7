/*
 * One click listener class serves two buttons of the main screen, picked by action. Action 0
 * creates a new icon config with a fixed default name; any other value zooms the preview out one
 * step.
 */
package app.jalrovik.handlers;

import android.view.View;

import com.galnerel.edit.studio.MainActivity;

import app.binding.MainTabsBindingBase;

public final class MainActionClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;

        switch (action) {
            case 0: {
                activity.createIconConfig("\u65b0\u5efa IconPack");
                break;
            }

            default: {
                // Steps down 0.1 from the live scaleX but never below 0.5: 1.0 gives 0.9, and 0.55
                // gives 0.5. During a running animation, scaleX is the in-between value.
                float scale = kotlin.ranges.RangesKt.coerceAtLeast(activity.getBinding().previewImage.getScaleX() - 0.1f, 0.5f);
                MainTabsBindingBase binding = activity.getBinding();
                String text = androidx.constraintlayout.core.a_2.j(com.bumptech.glide.d_2.E(100 * scale), "%");
                binding.zoomText.setText(text);

                activity.getBinding().previewImage.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
                break;
            }
        }
    }

}
