/*
 * Picker view holder with no extra behavior; GridSpacingDecoration tests for this type to choose
 * header spacing.
 */
package app.settings.ui;

import android.view.View;

public final class HeaderViewHolder extends PickerViewHolder {

    public HeaderViewHolder(PickerFragment pickerfragment, View view) {
        super(pickerfragment, view);
    }
}
