package events;

/** An edit of the wallpaper being set up, told to the settings page's event handler. */
public enum EditEvent {
    /** The edit was thrown away (its dialog was dismissed). */
    DELETE
}
