/*
 * Holds a static HashMap of layout entries. It is filled once when the class loads, from two
 * numeric ids and two layout key strings.
 */
package app.ads;

import java.util.HashMap;

public abstract class LayoutMap {
    public final static HashMap layouts;

    static {
        layouts = new HashMap(2);
        com.google.common.base.a_2.s(2131558779, layouts, "layout/gnt_ad_native_layout_0", 2131558780,
                "layout/gnt_medium_template_view_0");
    }
}
