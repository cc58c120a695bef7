// Stand-in for com.lib.widgetbox.clockcalenderwidget.data.ViewPosition of the maker's unserved widget-box library:
// the place and size of a free-style clock layer, read from the clock's JSON.
package com.lib.widgetbox.clockcalenderwidget.data;

public class ViewPosition {
    public int width;
    public int height;
    public int x;
    public int y;
}
