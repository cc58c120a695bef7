package app.icon;

import com.android.customization.model.stroke.IconStrokeOption;

/** The icon stroke and shape picked on the themed-icon page, which IconStrokeTask and IconShapeTask save on apply. */
public final class IconOptionModel {
    public IconStrokeOption option;
    public Object shape;
    /** The picker's selection flag, raised once a picked option is applied (CallbackRunner). */
    public wallpaper.picker.DocumentViewHolder viewModel;
}
