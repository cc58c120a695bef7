package sections;

/** The theme picker's grid-size entry; a tap (ClickDispatcher 1) opens the grid options in host. */
public class GridSettingsEntry {
    public final Object host;

    public GridSettingsEntry(Object host) {
        this.host = host;
    }
}
