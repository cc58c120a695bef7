package w5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the overlay's list; a tap collapses the control centre when its item is enabled (ClickDispatcher.kt 23). */
public class OverlayHolder extends RecyclerView.ViewHolder {
    public Info info = new Info();

    public OverlayHolder(View itemView) {
        super(itemView);
    }

    /** The row's item. */
    public static class Info {
        public boolean enabled;
    }
}
