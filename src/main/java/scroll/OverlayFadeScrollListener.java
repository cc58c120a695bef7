package scroll;

import android.view.View;

import com.example.search.view.ObservableNestedScrollView;

/** Fades overlay in as the view scrolls: transparent at the top, opaque from distance px down. */
public class OverlayFadeScrollListener implements ObservableNestedScrollView.ScrollViewListener {
    private final int distance;
    private final View overlay;

    public OverlayFadeScrollListener(int distance, View overlay) {
        this.distance = distance;
        this.overlay = overlay;
    }

    @Override
    public void onScrollChanged(ObservableNestedScrollView view, int x, int y, int oldX, int oldY) {
        overlay.setAlpha(distance <= 0 ? 1f : Math.min(1f, Math.max(0, y) / (float) distance));
    }
}
