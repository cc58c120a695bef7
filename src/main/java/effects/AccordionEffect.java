/*
 * Narrows a page by its offset, hinged on the edge facing the screen: offset -0.25 keeps 75%
 * width.
 */
package effects;

/** Pages fold like an accordion. */
public final class AccordionEffect extends TransitionEffect {
    @Override
    public void apply(android.view.View page, float offset) {
        super.apply(page, offset);
        page.setPivotX(offset < 0 ? page.getWidth() : 0f);
        page.setScaleX(1f - Math.abs(offset));
    }
}
