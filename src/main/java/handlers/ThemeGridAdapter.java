package handlers;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

import app.handlers.ThemeViewHolder;
import model.ThemeInfo;

/**
 * The grid of one category's store themes (ThemeEachCategoryActivity): each cell is
 * itemWidth x itemHeight and shows the preview, name, likes and the prime tag; a tap opens the
 * theme's download screen (extra "theme_data"). Its owner sets the fields, then initialized.
 */
public final class ThemeGridAdapter extends BaseAdapter {
    public boolean initialized;
    public Context context;
    public ArrayList themes;
    public int itemWidth;
    public int itemHeight;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return initialized && themes != null ? themes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.theme_latest_view_item, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            holder = new ThemeViewHolder(convertView);
            holder.preview.getLayoutParams().height = itemHeight;
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }
        ThemeInfo theme = (ThemeInfo) themes.get(position);
        holder.nameView.setText(theme.name);
        holder.likeView.setText(String.valueOf(ThemeUtils.getLikeCount(context, theme.likeCount, theme.name)));
        holder.primeTag.setVisibility(theme.isPrime ? View.VISIBLE : View.GONE);
        holder.preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(theme.previewUrl).into(holder.preview);
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ThemeDownloadActivity.class);
            intent.putExtra("theme_data", theme);
            context.startActivity(intent);
        });
        return convertView;
    }

    /** Drops the previews loaded into the grid (its screen goes away or gets a new grid). */
    public void release() {
        initialized = false;
        notifyDataSetChanged();
    }
}
