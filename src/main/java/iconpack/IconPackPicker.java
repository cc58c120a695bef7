package iconpack;

import com.android.customization.model.iconpack.IconPack2Option;

/** Takes an icon pack of the icon-pack section's page at its position there (IconPackPreviewAdapter). */
public interface IconPackPicker {
    void selectOption(IconPack2Option option, int position);
}
