package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list preference of the settings screens. It keeps, for the dialogs' listeners, the index of the
 * entry last chosen and the index of the default entry.
 */
@SuppressWarnings("deprecation")
public class IconListPreference extends ListPreference {
    /** The index of the entry last chosen in any IconListPreference, -1 before a choice. */
    public static int sSelectedIndex = -1;
    /** The index of the default entry of the last IconListPreference read from XML. */
    public static int sDefaultIndex = 0;

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.defaultValue});
        String defaultValue = a.getString(0);
        a.recycle();
        if (defaultValue != null) {
            sDefaultIndex = Math.max(0, findIndexOfValue(defaultValue));
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        Object value = super.onGetDefaultValue(a, index);
        if (value != null) {
            sDefaultIndex = Math.max(0, findIndexOfValue(value.toString()));
        }
        return value;
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        sSelectedIndex = findIndexOfValue(value);
    }
}
