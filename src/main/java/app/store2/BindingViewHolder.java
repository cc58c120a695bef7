/*
 * RecyclerView holder that carries a data-binding object in a public field set after construction,
 * not by the constructor.
 */
package app.store2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
