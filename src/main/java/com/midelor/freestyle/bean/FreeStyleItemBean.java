package com.midelor.freestyle.bean;

/**
 * One downloadable FreeStyle widget style as the style list (JSON, read with Gson) gives it: its
 * name, preview image and the zip with its files.
 */
public class FreeStyleItemBean {
    private String name;
    private String preview_name;
    private String preview_url;
    private String zip_url;

    public String getName() {
        return name;
    }

    public String getPreview_name() {
        return preview_name;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getZip_url() {
        return zip_url;
    }
}
