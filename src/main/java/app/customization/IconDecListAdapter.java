package app.customization;

/**
 * The decorator page's list of icon decorations: here only its controller, whose selection a tap on a row
 * (OptionClickListener 0) changes; no list of rows is built in this build.
 */
public class IconDecListAdapter {
    public final IconDecoratorController controller;

    public IconDecListAdapter(IconDecoratorController controller) {
        this.controller = controller;
    }
}
