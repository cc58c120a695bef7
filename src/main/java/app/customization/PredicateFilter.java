/*
 * Predicate whose test depends on a type code fixed at construction. Code 0 keeps NodeBeans whose
 * IconMarkBean tag is exactly "dec". Code 1 hands map entries to ColorOption.isValidEntry. Code 2
 * keeps section controllers that are OptionsPresenter instances. Any other code matches null
 * ItemInfo values. The and, or and negate overrides just call the interface defaults, so combining
 * works as for any Predicate.
 */
package app.customization;

import android.text.TextUtils;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.welrovan.os14.launcher.ItemInfo;
import com.lib.request.NodeBean;

import java.util.Objects;

import wallpaper.picker.OptionsPresenter;
import wallpaper.picker.SectionController;

import java.util.Map;

public final class PredicateFilter implements java.util.function.Predicate {
    public final int type;

    public PredicateFilter(int i) {
        this.type = i;
    }

    @Override
    public final java.util.function.Predicate and(java.util.function.Predicate nugget) {

        int i = this.type;
        return java.util.function.Predicate.super.and(nugget);
    }

    @Override
    public final java.util.function.Predicate negate() {

        switch (this.type) {
            case 0:
                return java.util.function.Predicate.super.negate();
            case 1:
                return java.util.function.Predicate.super.negate();
            case 2:
                return java.util.function.Predicate.super.negate();
            default:
                return java.util.function.Predicate.super.negate();
        }
    }

    @Override
    public final java.util.function.Predicate or(java.util.function.Predicate nuggets) {

        int i = this.type;
        return java.util.function.Predicate.super.or(nuggets);
    }

    @Override
    public final boolean test(Object t) {

        switch (this.type) {
            case 0:
                // A null tag fails the match; a null NodeBean or null resources throws
                // NullPointerException.
                return TextUtils.equals("dec", ((IconMarkBean) ((NodeBean) t).getResources()).tag);
            case 1:
                return ColorOption.isValidEntry((Map.Entry) t);
            case 2:

                // A null item gives false, because instanceof is false for null.
                return ((SectionController) t) instanceof OptionsPresenter;

            default:
                // The cast passes for null, so this is true only for null items and throws
                // ClassCastException for any object that is not an ItemInfo.
                return Objects.isNull((ItemInfo) t);

        }
    }
}
