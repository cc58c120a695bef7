/*
 * Mutable record for one store entry: the three-argument constructor sets name, code and url,
 * while icon and detail are assigned later.
 */
package app.store2;

import android.graphics.drawable.Drawable;

import util.ShapeDetail;

public final class ItemInfo2 {
    public int code;
    public ShapeDetail detail;
    public Drawable icon;
    public String name;
    public String url;

    public ItemInfo2(String str, int i, String str2) {
        this.name = str;
        this.code = i;
        this.url = str2;
    }

    public ItemInfo2() {
    }
}
