package decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the icon decoration list: the view that shows one decoration. */
public class DecorationViewHolder extends RecyclerView.ViewHolder {
    public DecorationViewHolder(View itemView) {
        super(itemView);
    }
}
