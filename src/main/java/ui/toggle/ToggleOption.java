package ui.toggle;

/** A named choice of a list; app.pager.PageChangeListener.containsSameName matches them by name. */
public class ToggleOption {
    public String name;
}
