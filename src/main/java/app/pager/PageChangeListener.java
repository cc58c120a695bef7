/*
 * Keeps a nested pager's PageIndicator in step with that pager, acting only while the owner's
 * outer pager is on this listener's position. In mode 3 the chosen page is also remembered in the
 * owner's savedPages array. The two shorter constructors leave owner and indicator null, so both
 * must be assigned before updateIndicator runs.
 */
package app.pager;

import android.text.TextUtils;

import androidx.core.view.ViewCompat;

import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.widget.PageIndicator;

import ui.toggle.ToggleOption;

import app.color.tile.IconPackSection;

import java.util.Optional;

import wallpaper.picker.ShapeViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a pager position with an owner and indicator; mode picks how updateIndicator casts them,
 * ColorSectionController for 3 and IconPackSection otherwise.
 */
public final class PageChangeListener {
    public int position;
    public Object owner;
    public Object indicator;
    public final int mode;

    public PageChangeListener(int page) {
        this.mode = 0;
        this.position = page;
    }

    /**
     * marker only tells this overload apart; position stays 0.
     */
    public PageChangeListener(int mode, byte marker) {
        this.mode = mode;
    }

    public PageChangeListener(Object owner, int page, PageIndicator pageIndicator, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = page;
        this.indicator = pageIndicator;
    }

    /**
     * Linear scan using TextUtils.equals, so two null names match; an empty list gives false and a
     * non-ToggleOption element throws ClassCastException.
     */
    public static boolean containsSameName(ArrayList list, ToggleOption option) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(((ToggleOption) iterator.next()).name, option.name)) {
                return true;
            }
        }
        return false;
    }

    public void updateIndicator(int page) {
        switch (this.mode) {
            case 3:
                ColorSectionController adManager = (ColorSectionController) this.owner;
                // Ignores changes from nested pagers whose outer page is not the one currently
                // shown.
                if (adManager.mainPager.getCurrentItem() == this.position) {
                    PageIndicator pageIndicator_view = (PageIndicator) this.indicator;
                    // In right-to-left layouts the indicator dots run in reverse order
                    int indicatorPage = page;
                    if (ViewCompat.getLayoutDirection(pageIndicator_view) == 1) {
                        // Example: with 4 dots, page 1 maps to dot 4 - 1 - 1 = 2.
                        indicatorPage = pageIndicator_view.getChildCount() - 1 - page;
                    }
                    pageIndicator_view.setCurrentPage(indicatorPage);
                    int i = this.position;
                    // The unmirrored page is saved, and positions outside savedPages are skipped
                    // rather than throwing.
                    if (i >= 0 && i < ((Optional[]) adManager.savedPages).length) {
                        ((Optional[]) adManager.savedPages)[i] = Optional.of(page);
                    }
                }
                break;
            default:
                // Same visibility check, without mirroring or saving.
                int currentItem = ((IconPackSection) this.owner).viewPager.getCurrentItem();
                if (currentItem == this.position) {
                    ((PageIndicator) this.indicator).setCurrentPage(page);
                }
                break;
        }
    }
}
