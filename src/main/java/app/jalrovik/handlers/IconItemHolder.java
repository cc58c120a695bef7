/*
 * Holder for one IconListAdapter item. Its itemView is the binding's root, and it keeps both the
 * binding and the owning adapter.
 */
package app.jalrovik.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBindingBase;

public final class IconItemHolder extends RecyclerView.ViewHolder {

    public final ImageTextBindingBase binding;
    public final IconListAdapter owner;

    public IconItemHolder(IconListAdapter owner, ImageTextBindingBase binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

}
