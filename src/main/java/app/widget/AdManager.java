package app.widget;

/** The app-list rows' debug switch (read before a row's app is started; off). */
public final class AdManager {
    public static int DEBUG = 0;
}
