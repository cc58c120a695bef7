package controlcenter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the control-centre settings list: the whole row and the content part a touch may start on. */
public class ControlCenterPrefs extends RecyclerView.ViewHolder {
    public final View rowView;
    public View contentView;
    public final Context context;

    public ControlCenterPrefs(View rowView) {
        super(rowView);
        this.rowView = rowView;
        this.context = rowView.getContext();
    }
}
