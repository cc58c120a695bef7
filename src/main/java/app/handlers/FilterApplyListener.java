/*
 * Applies the filter popup's choices when its confirm button is clicked. For each of four groups
 * (theme, color, size, category) it settles the activity's stored selection. It then turns the
 * stored values, which are list positions held as strings, into tag names from the matching
 * activity tag lists and refreshes the selected tags strip. Finally it sends message 6 to the
 * activity's filter handler and closes the popup. The selections live on the activity, so they
 * persist from one popup opening to the next.
 */
package app.handlers;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class FilterApplyListener implements View.OnClickListener
{
    public final NewThemeTabActivity activity;

    public final FlowLayout themeLayout;

    public final FlowLayout colorLayout;

    public final FlowLayout sizeLayout;

    public final FlowLayout categoryLayout;
    public final PopupWindow popup;

    public FilterApplyListener(NewThemeTabActivity activity, FlowLayout themeLayout,
            FlowLayout colorLayout, FlowLayout sizeLayout, FlowLayout categoryLayout, PopupWindow popup)
    {
        this.activity = activity;
        this.themeLayout = themeLayout;
        this.colorLayout = colorLayout;
        this.sizeLayout = sizeLayout;
        this.categoryLayout = categoryLayout;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v)
    {
        String themeSelect = themeLayout.selectedTag;
        String colorSelect = colorLayout.selectedTag;
        String sizeSelect = sizeLayout.selectedTag;
        String categorySelect = categoryLayout.selectedTag;

        FlowLayout layout = themeLayout;
        String selected = themeSelect;
        // Each group follows the same rule: a reset flag clears it, no new choice keeps the
        // earlier one, and a new choice replaces it; e.g. earlier theme "2", nothing picked now
        // and no reset, so it stays "2".
        if (layout.resetSelected)
        {
            selected = null;
        }
        else if (themeSelect == null)
        {
            selected = activity.selectedTheme;
        }

        activity.selectedTheme = selected;

        layout = colorLayout;
        selected = colorSelect;

        if (layout.resetSelected)
        {
            selected = null;
        }
        else if (colorSelect == null)
        {
            selected = activity.selectedColor;
        }

        activity.selectedColor = selected;

        layout = sizeLayout;
        selected = sizeSelect;

        if (layout.resetSelected)
        {
            selected = null;
        }
        else if (sizeSelect == null)
        {
            selected = activity.selectedSize;
        }

        activity.selectedSize = selected;

        layout = categoryLayout;
        selected = categorySelect;

        if (layout.resetSelected)
        {
            selected = null;
        }
        else if (categorySelect == null)
        {
            selected = activity.selectedCategory;
        }

        activity.selectedCategory = selected;

        // The list is emptied and rebuilt from all four selections, so repeated applies never add
        // the same tag twice.
        activity.selectedTags.clear();
        ArrayList selectedTags = activity.selectedTags;
        String theme_tag = activity.selectedTheme;
        String color_tag = activity.selectedColor;
        String size_tag = activity.selectedSize;
        String category_tag = activity.selectedCategory;

        ArrayList tags = new ArrayList();
        if (theme_tag != null)
        {
            // The stored value is a position in themeTags, e.g. "3" picks index 3; a non-numeric
            // string throws NumberFormatException and a position outside the list throws
            // IndexOutOfBoundsException.
            tags.add((String) activity.themeTags.get(Integer.valueOf(theme_tag).intValue()));
        }
        if (color_tag != null)
        {
            tags.add((String) activity.colorTags.get(Integer.valueOf(color_tag).intValue()));
        }
        if (size_tag != null)
        {
            tags.add((String) activity.sizeTags.get(Integer.valueOf(size_tag).intValue()));
        }
        if (category_tag != null)
        {
            tags.add((String) activity.categoryTags.get(Integer.valueOf(category_tag).intValue()));
        }
        // Tags are appended in the order theme, color, size, category.
        selectedTags.addAll(tags);

        if (activity.tagAdapter != null)
        {
            activity.tagAdapter.notifyDataSetChanged();
        }

        if (activity.selectedTags.size() > 0)
        {
            activity.selectedTagsView.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.selectedTagsView.setVisibility(View.GONE);
        }

        // MessageHandler2's tab activity branch reacts only to what 6, and keeps the themes
        // carrying every entry of selectedTags.
        Message m = Message.obtain();
        m.what = 6;
        activity.filterHandler.sendMessage(m);
        popup.dismiss();
    }
}
