package com.lib.request;

/** One node of a server config list: its name, preview address and its resources (an item bean). */
public class NodeBean {
    public String name;
    public String preview;
    public Object resources;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public Object getResources() {
        return resources;
    }
}
