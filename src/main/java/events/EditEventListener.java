package events;

/** Receives the edits of the wallpaper settings page. */
public interface EditEventListener {
    void onEvent(EditEvent event);
}
