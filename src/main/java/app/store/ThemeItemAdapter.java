/*
 * ArrayAdapter that renders ThemeItem rows, reusing a recycled row view when given one and filling
 * in its title and icon; the subtitle is not shown.
 */
package app.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ThemeItemAdapter extends ArrayAdapter {
    public int layoutResId;

    public ThemeItemAdapter(Context context, int layoutResId, List objects) {
        super(context, layoutResId, objects);
        this.layoutResId = layoutResId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        View view = convertView;
        if (view == null) {
            // Inflating with a null parent means the layout parameters on the XML root are
            // ignored.
            view = LayoutInflater.from(context).inflate(layoutResId, null, false);
        }

        // Every item in the list must be a ThemeItem; anything else throws ClassCastException
        // here.
        ThemeItem item = (ThemeItem) getItem(position);

        ((TextView) view.findViewById(R.id.title)).setText(item.title);

        ImageView icon = (ImageView) view.findViewById(2131362944);
        // Clearing first stops a recycled row from showing the previous item's icon if setting the
        // new one throws; such errors are swallowed.
        icon.setImageDrawable(null);
        try {
            icon.setImageDrawable(item.icon);
        } catch (Exception e) {
        }

        return view;
    }
}
