/*
 * Ad unit backed by the recommend list instead of a network ad. load refills items from
 * FileUtils.recommendList, and isReady needs both a non-empty items list and a positive count.
 * getAd always returns null.
 */
package app.ads;

import android.content.Context;

import app.config.AdConfig;
import app.recommend.FileUtils;
import app.util.MainExecutor;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecommendUnit extends BaseAd {
    public ArrayList items;

    public int count;

    @Override
    public final boolean isReady() {
        // Both conditions must hold. For example, three items with count 0 is not ready.
        return items.size() > 0 && count > 0;
    }

    @Override
    public final Object getAd() {
        toString();
        HashMap configs = AdConfig.configs;
        return null;
    }

    @Override
    public final void load(final Context context) {
        toString();
        HashMap configs = AdConfig.configs;
        ArrayList items = this.items;
        // Cleared before the try, so if loading fails the unit has no items and isReady returns
        // false.
        items.clear();
        try {
            ArrayList cache = FileUtils.recommendList;
            MainExecutor.execute(new androidx.appcompat.app.a_2(context, 1));
            // Copies whatever the shared list holds at this moment, not any result of the work
            // just scheduled.
            items.addAll(FileUtils.recommendList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
