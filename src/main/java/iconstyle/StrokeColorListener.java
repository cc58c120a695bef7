package iconstyle;

import android.preference.Preference;

import app.widget.OptionClickListener;

/** The icon-style page's custom stroke colour: the colour picked in the dialog becomes the stroke and is applied. */
public class StrokeColorListener implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final OptionClickListener listener;

    public StrokeColorListener(int kind, OptionClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        IconOptionAdapter adapter = (IconOptionAdapter) listener.adapter;
        adapter.model.strokeOption.strokeColor = (Integer) newValue;
        IconOptionModel.apply(adapter.model);
        return true;
    }
}
