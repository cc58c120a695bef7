package app.settings.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of the wallpaper picker grid. Its view types set the span of each row
 * (SpanSizeByViewType): 1 and 4 fill the row, 2 takes half of it, others one column.
 */
public abstract class EditorFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
