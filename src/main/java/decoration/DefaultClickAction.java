package decoration;

/** The click action installed process-wide by WallpapersApplication. */
public class DefaultClickAction extends DecorationClickAction {
}
