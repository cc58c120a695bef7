/*
 * Callbacks for a switch turning on or off and for an option picked by index.
 */
package app.settings.ui;

public interface OptionChangeListener {
    void onToggled(boolean enabled);
    void onOptionSelected(int position);
}
