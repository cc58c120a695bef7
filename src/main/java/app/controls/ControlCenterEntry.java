package app.controls;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the control-centre components that can be added (ControlCenterList). */
public class ControlCenterEntry extends RecyclerView.ViewHolder {
    public final Context context;

    public ControlCenterEntry(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }
}
