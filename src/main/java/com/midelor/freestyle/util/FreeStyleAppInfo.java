package com.midelor.freestyle.util;

import com.midelor.compat.ComponentKey;

/** One app placed in a FreeStyle widget: its place among the widget's apps and its activity. */
public class FreeStyleAppInfo {
    public int index = -1;
    public ComponentKey componentKey;

    public FreeStyleAppInfo() {
    }

    public FreeStyleAppInfo(int index, ComponentKey componentKey) {
        this.index = index;
        this.componentKey = componentKey;
    }
}
