package androidx.appcompat.app;

import android.content.Context;

import app.recommend.FileUtils;

/**
 * The app's small background jobs under one name, chosen by kind (the other kinds are written by the areas that
 * post them). 1: reads the kept in-house ad feed into FileUtils.recommendList.
 */
public final class a_2 implements Runnable {
    public final Context context;
    public final int kind;

    public a_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                FileUtils.loadRecommendList(context);
                break;
            default:
                break;
        }
    }
}
