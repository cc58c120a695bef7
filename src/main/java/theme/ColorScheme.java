package theme;

import java.util.ArrayList;

/** The colours picked for the icons and built-in widgets: the primary (text) colours and the secondary (background) colours. */
public class ColorScheme {
    public ArrayList primaryColors = new ArrayList();
    public ArrayList secondaryColors = new ArrayList();
}
