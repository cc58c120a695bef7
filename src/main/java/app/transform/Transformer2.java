package app.transform;

import app.background.tasks.Resource;

import app.widget.TextViewHolder;

/**
 * Turns a source resource into a result for the given text view holder.
 */
public interface Transformer2 {
    public Resource apply(Resource src, TextViewHolder holder);
}
