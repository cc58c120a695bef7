package effects;

/**
 * A page-turn effect of the home screen's pages (AnimationPool.getEffect, kinds 4096-4119): Workspace
 * applies the chosen one to each page while its pages scroll.
 */
public abstract class TransitionEffect {
    /**
     * Turns a page that stands offset page widths from the screen (0 on screen, -1 one page to the left, 1 one to
     * the right; Workspace passes values in -1..1 while scrolling). The plain form puts the page back.
     */
    public void apply(android.view.View page, float offset) {
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
        page.setAlpha(1f);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
    }
}
