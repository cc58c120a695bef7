/*
 * Reacts to a tile being picked in the section. It records the old tile's position and stores the
 * new tile as current. If the tile is in the Wallpaper category list, it loads a wallpaper preview
 * from RecommendSection's fallback URIs. Finally it registers the tile with the color section
 * manager, along with an IconPackApplyCallback that carries the old position.
 */
package app.color.tile;

import android.net.Uri;

import com.android.wallpaper.model.NetworkWallpaperInfo;

import clockface.ClockFaceAdapter;
import clockface.OnItemSelectedListener;
import options.ClockFaceItem;
import wallpaper.picker.RecommendSection;

import java.util.ArrayList;

public final class SelectionListener implements OnItemSelectedListener {
    public final IconPackSection controller;
    public final ClockFaceAdapter target;

    public SelectionListener(
        IconPackSection controller, ClockFaceAdapter target
    ) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final void onItemSelected(ClockFaceItem item) {
        IconPackSection controller = this.controller;
        controller.getClass();
        final IconColorTile newItem = (IconColorTile) item;
        int oldIndex = 0;
        // The old position is the title's index in categories, set to 0 for a DefaultColorTile,
        // and 0 when nothing was selected before.
        if (this.controller.selectedItem != null) {
            oldIndex = this.controller.categories.indexOf(
                this.controller.selectedItem.getTitle());
            if (this.controller.selectedItem instanceof DefaultColorTile) {
                oldIndex = 0;
            }
        }

        controller.selectedItem = newItem;
        ArrayList list = (ArrayList) this.controller
            .iconsByCategory.get("Wallpaper");
        if (list != null && list.contains(newItem)) {
            int indexOf = list.indexOf(newItem);
            // The index is shifted down by one. For example, the tile at list index 3 uses
            // fallback URI 2, while index 0 gives -1 and loads nothing.
            int pos = indexOf - 1;
            RecommendSection section = controller.presenter;
            if (section != null) {
                ArrayList fallbackUris = RecommendSection.fallbackUris;
                if (pos < fallbackUris.size() && pos >= 0) {
                    Uri uri = (Uri) fallbackUris.get(pos);

                    // Load preview
                    NetworkWallpaperInfo wallpaper = new NetworkWallpaperInfo(uri);
                    section.currentWallpaper = wallpaper;
                    section.loadPreview(wallpaper);
                }
            }
        }

        IconPackApplyCallback cb = new IconPackApplyCallback(this.controller, oldIndex, newItem, this.target);
        controller.colorSectionManager.register(newItem, cb);
    }
}
