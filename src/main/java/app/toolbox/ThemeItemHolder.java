package app.toolbox;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ToolboxThemeItemBinding;

/** One theme row of the toolbox's theme list; item is the theme it shows (its package name). */
public class ThemeItemHolder extends RecyclerView.ViewHolder {
    public final ToolboxThemeItemBinding binding;
    public String item;

    public ThemeItemHolder(ToolboxThemeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
