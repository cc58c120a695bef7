package com.welrovan.os14.launcher.widget;

/** One item of a drop-down: the id its listener switches on, and its title. */
public class SimpleDropDownAdapter$DropDownItem {
    public final int id;
    public final CharSequence title;

    public SimpleDropDownAdapter$DropDownItem(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }
}
