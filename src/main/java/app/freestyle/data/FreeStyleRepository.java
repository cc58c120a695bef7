package app.freestyle.data;

import java.util.ArrayList;

import app.freestyle.model.AppListModel;

/** The app list shared by the FreeStyle widgets: the live model, and the apps last cached. */
public final class FreeStyleRepository {
    public static AppListModel appListModel;
    public static ArrayList cachedApps = new ArrayList();

    private FreeStyleRepository() {
    }
}
