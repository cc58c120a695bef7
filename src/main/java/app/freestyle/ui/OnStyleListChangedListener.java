/*
 * Callback that receives a new style list; the implementations shown compare its size with the
 * items they display.
 */
package app.freestyle.ui;

import java.util.ArrayList;

public interface OnStyleListChangedListener {
    void onListChanged(ArrayList arrayList);
}
