/*
 * Sizes preview items once, just before the RecyclerView draws: it fits a fixed aspect ratio into
 * the measured area, stores the result in the adapter, refreshes it and unregisters itself.
 */
package app.handlers;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.ThemeDownloadActivity;

import preview.PreviewAdapter;

public final class PreDrawSizer implements ViewTreeObserver.OnPreDrawListener
{
    public final ThemeDownloadActivity aThemeDownloadActivity;
    public final RecyclerView recyclerView;
    public final PreviewAdapter adapter;

    public PreDrawSizer(ThemeDownloadActivity activity, RecyclerView recyclerView, PreviewAdapter adapter)
    {
        this.aThemeDownloadActivity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final boolean onPreDraw()
    {
        // Width loses 12dp on each side; e.g. a density of 3 takes 36px per side, so 1080 becomes
        // 1008.
        int width = recyclerView.getMeasuredWidth() - 2 * (int) (12
                * (Resources.getSystem().getDisplayMetrics()).density);

        int height = recyclerView.getMeasuredHeight();
        float ratio;
        if (aThemeDownloadActivity.themeData.previews != null
                && !aThemeDownloadActivity.themeData.previews.isEmpty())
        {
            // Height-to-width ratio: 2.1666667 when the theme has previews, otherwise 1.77.
            ratio = 2.1666667f;
        }
        else
            ratio = 1.77f;
        float max = width * ratio;
        float wAmx = height;
        // Fits the ratio inside the area: width 1008 wants height 2184; if only 1800 is available,
        // width becomes 1800 / 2.1666667 = 830 and height stays 1800, otherwise height shrinks to
        // width times ratio.
        if (max > wAmx)
            width = (int) (wAmx / ratio);
        else
            height = (int) max;

        adapter.itemWidth = width;
        adapter.itemHeight = height;
        adapter.notifyDataSetChanged();
        // Removing the listener stops the sizing on every frame; returning false cancels this draw
        // so the next pass uses the new sizes.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
