package wallpaperadapter;

import binding.WallpaperPreviewBottomBarLayoutBinding;

/** A wallpaper page's bottom bar: its download button (wallpaper_preview_bottom_bar_layout). */
public final class HeaderItemHolder {
    public final WallpaperPreviewBottomBarLayoutBinding binding;

    public HeaderItemHolder(WallpaperPreviewBottomBarLayoutBinding binding) {
        this.binding = binding;
    }
}
