package widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

/** A row of the sidebar editor's list; its remove button (colorswatch.ActionClickListener 4) hides the entry. */
public class SidebarItemHolder extends RecyclerView.ViewHolder {
    public final SidebarEditActivity activity;

    public SidebarItemHolder(View itemView, SidebarEditActivity activity) {
        super(itemView);
        this.activity = activity;
    }
}
