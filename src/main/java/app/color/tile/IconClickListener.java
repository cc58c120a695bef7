package app.color.tile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

/** A tap on an icon pack of the icon-pack section's page selects it (single selection), a fetched pack once downloaded. */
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
        // A pack of icon_pack_config.json (no built-in drawable) is downloaded first and unpacked into icon_pack/<name>
        // (the downloader adds ".zip" to the archive itself); PackDownloadCallback selects it when it is there.
        if (option.drawableId <= 0 && !TextUtils.isEmpty(option.preview_url)) {
            Context context = v.getContext();
            Request.Companion.downloadResource(context, option.preview_url, PrefUtils.getCacheFile(context, "icon_pack", option.name),
                    new PackDownloadCallback(adapter, adapter, option, position));
            return;
        }
        adapter.selectOption(option, position);
    }
}
