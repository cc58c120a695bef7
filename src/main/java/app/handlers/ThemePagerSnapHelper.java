/*
 * Adds nothing to PagerSnapHelper, so snapping works exactly as in the base class.
 */
package app.handlers;

import androidx.recyclerview.widget.PagerSnapHelper;

public final class ThemePagerSnapHelper extends PagerSnapHelper {

}
