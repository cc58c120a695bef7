package freestyle;

/** The app list of a custom free-style widget; customData is its layout, saved as JSON. */
public class CustomFreeStyleAdapter extends FreeStyleListAdapter {
    public Object customData;
}
