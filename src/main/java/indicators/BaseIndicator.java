package indicators;

/** How a loading indicator animates; the default is a spinning ring. */
public class BaseIndicator {
}
