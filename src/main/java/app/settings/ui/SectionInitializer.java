package app.settings.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

import androidx.fragment.app.Fragment;

import wallpaper.picker.SectionController;

/**
 * Puts each section's view of a page (the themed-icon page) into its content, before the card;
 * the card, hidden while the sections load, is shown once one is placed.
 */
public final class SectionInitializer implements Consumer<Object> {
    private final Fragment fragment;
    private final View cardView;
    private final View rootView;
    private final ViewGroup content;

    public SectionInitializer(Fragment fragment, View cardView, View rootView, ViewGroup content) {
        this.fragment = fragment;
        this.cardView = cardView;
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public void accept(Object section) {
        View view = ((SectionController) section).createView(rootView.getContext());
        int index = cardView != null && cardView.getParent() == content ? content.indexOfChild(cardView) : content.getChildCount();
        content.addView(view, index);
        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }
    }
}
