// Stand-in for com.lib.widgetbox.clockcalenderwidget.data.ViewInfo of the maker's unserved widget-box library:
// one view of a free-style clock layer, as the clock's JSON describes it (no member of it is used here).
package com.lib.widgetbox.clockcalenderwidget.data;

public class ViewInfo {
}
