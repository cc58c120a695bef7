package app.color.tile;

import android.view.View;

import com.android.customization.model.iconpack.IconPack2Option;

/** A tap on an icon pack of the icon-pack section's page selects it (single selection). */
public final class IconClickListener implements View.OnClickListener {
    public final IconPackPreviewAdapter adapter;
    public final IconPack2Option option;
    public final int position;

    public IconClickListener(IconPackPreviewAdapter adapter, IconPack2Option option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectOption(option, position);
    }
}
