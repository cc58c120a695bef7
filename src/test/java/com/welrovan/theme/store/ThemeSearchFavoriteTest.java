/*
 * Robolectric test of the heart button on a theme search result. It writes a config holding one
 * theme (id 11, 5 likes, tag "neon"), reloads ThemeConfigService, opens ThemeSearchMainActivity
 * with the "theme" search type and types "neon". It then lays out the result list so the first row
 * exists. One tap on the heart should raise the shown count to 6 and mark theme 11 as a favourite
 * in ThemeUtils and in searchResults. A second search screen should then read 6 from storage, and
 * a second tap on the first screen's heart should restore 5 and clear the favourite.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/** A search result's heart (ActionClickListener2 0) marks the theme a favourite and counts it, and a second tap undoes it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSearchFavoriteTest {
    @Test
    public void heartOfASearchResultTogglesTheFavouriteAndItsLikes() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Replaces whatever config file is on disk with exactly one theme, so the first result row
        // is that theme.
        try (FileOutputStream out = new FileOutputStream(ThemeConfigService.configFile(context))) {
            out.write(("{\"themes\":[{\"theme_name\":\"Neon Night\",\"theme_id\":11,\"theme_like\":5,"
                    + "\"tag_category\":[\"neon\"],\"category_name\":[\"Latest\"]}]}").getBytes("UTF-8"));
        }
        // Called after the write so the service reads this file's contents.
        ThemeConfigService.refresh(context);
        Intent intent = new Intent(context, ThemeSearchMainActivity.class);
        intent.putExtra(ThemeSearchMainActivity.EXTRA_SEARCH_TYPE, "theme");
        ThemeSearchMainActivity activity = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        // Setting the text runs the search at once, with no button press.
        activity.binding.searchEdit.setText("neon");
        View list = activity.binding.resultList;
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View item = activity.binding.resultList.getChildAt(0);
        TextView likes = item.findViewById(R.id.theme_search_item_like_count);
        assertEquals("5", likes.getText().toString());

        item.findViewById(R.id.theme_search_item_favorite).performClick();
        assertEquals("6", likes.getText().toString());
        assertTrue(ThemeUtils.isFavorite(activity, 11));
        assertTrue(activity.searchResults.get(0).favorite);
        // The search opened again reads the saved count.
        ThemeSearchMainActivity again = Robolectric.buildActivity(ThemeSearchMainActivity.class, intent).setup().get();
        again.binding.searchEdit.setText("neon");
        assertEquals(6, again.searchResults.get(0).likeCount);

        // The first screen's view is tapped again; the second screen plays no further part.
        item.findViewById(R.id.theme_search_item_favorite).performClick();
        assertEquals("5", likes.getText().toString());
        assertFalse(ThemeUtils.isFavorite(activity, 11));
    }
}
