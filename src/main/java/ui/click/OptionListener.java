package ui.click;

import java.util.List;

/** The options of a choice button: its items, the screen that hosts it and the selected index (ClickRouter 0 opens the dialog). */
public class OptionListener {
    public final Object host;
    public List items;
    public int selection;

    public OptionListener(Object host, List items, int selection) {
        this.host = host;
        this.items = items;
        this.selection = selection;
    }
}
