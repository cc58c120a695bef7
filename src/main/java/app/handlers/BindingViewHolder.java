/*
 * RecyclerView holder that keeps a data-binding object next to its item view; the constructor
 * leaves binding unset for callers.
 */
package app.handlers;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
