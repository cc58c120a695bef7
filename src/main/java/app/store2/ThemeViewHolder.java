/*
 * RecyclerView holder for a theme preview row; its ThemePreviewItemBinding field is assigned after
 * construction.
 */
package app.store2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.databinding.ThemePreviewItemBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ThemePreviewItemBinding binding;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
