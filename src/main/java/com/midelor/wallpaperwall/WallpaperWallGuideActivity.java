/*
 * Shows the wallpaper-wall guide screen with transparent status and navigation bars. When the
 * layout contains a "next" view, it attaches an ActionClickListener built with this activity and
 * 6.
 */
package com.midelor.wallpaperwall;

import android.os.Bundle;
import android.view.View;

import utils.IconBitmapUtils;
import app.ui.colorswatch.ActionClickListener;

import com.midelor.ToolbarActivity;

public class WallpaperWallGuideActivity extends ToolbarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_wall_preview_guide);
        IconBitmapUtils.setTransparentStatusBar(getWindow());
        IconBitmapUtils.setTransparentNavigationBar(getWindow());

        View tvNext = findViewById(R.id.next);
        if (tvNext != null) {
            tvNext.setOnClickListener(new ActionClickListener(this, 6));
        }
    }
}
