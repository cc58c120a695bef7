package decoration;

/** What a tap on a decoration option does; WallpapersApplication installs the default at start. */
public abstract class DecorationClickAction {
    public static DecorationClickAction clickAction;
}
