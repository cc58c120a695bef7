/*
 * Section holding a top and a bottom card, each sized from its parent's width and the wallpaper
 * aspect ratio. onFinishInflate must run before onMeasure, because onMeasure dereferences topCard.
 * After the normal LinearLayout measure, layoutCard sizes each card and re-measures it when its
 * size changes.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.Holder;

public final class WallpaperSectionView extends SectionView {
    public static final int DEFAULT_VARIANT = 0;
    public CardView bottomCard;
    public FrameLayout cardContainer;
    public CardView topCard;

    public WallpaperSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void layoutCard(CardView cardView) {
        // Gone cards are skipped.
        if (cardView.getVisibility() != View.GONE) {
            float aspectRatio = Holder.getInstance().getAspectRatio(getContext());
            // The card takes half its parent's measured width, and its height is that width times
            // the ratio; e.g. a parent 1000 wide with ratio 2.0 gives 500×1000.
            int cardWidth = (int) (((float) ((ViewGroup) cardView.getParent()).getMeasuredWidth()) * 0.5f);
            int cardHeight = (int) (((float) cardWidth) * aspectRatio);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // This also catches MATCH_PARENT and WRAP_CONTENT, which are negative. Once real sizes
            // above 10 are stored, later passes leave the card alone.
            if (marginLayoutParams.width <= 10 || marginLayoutParams.height <= 10) {
                marginLayoutParams.height = cardHeight;
                marginLayoutParams.width = cardWidth;
                // The parent is re-measured at exactly the card height, and then the card itself,
                // so the new size takes effect in this same measure pass.
                if (cardHeight != cardView.getMeasuredHeight() || cardWidth != cardView.getMeasuredWidth()) {
                    ((ViewGroup) cardView.getParent()).measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) cardView.getParent()).getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cardHeight, View.MeasureSpec.EXACTLY));
                    cardView.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cardHeight, View.MeasureSpec.EXACTLY));
                }
                cardView.setRadius(getResources().getDimension(2131167234));
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The container is looked up inside topCard, not in this view, so it is null if the top
        // card lacks it.
        this.topCard = (CardView) findViewById(2131362902);
        this.bottomCard = (CardView) findViewById(2131363195);
        this.cardContainer = (FrameLayout) this.topCard.findViewById(2131364717);
        this.topCard.setCardElevation(0.0f);
        this.bottomCard.setCardElevation(0.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutCard(this.topCard);
        layoutCard(this.bottomCard);
        if (this.cardContainer != null) {
            Holder.getInstance().getAspectRatio(getContext());
            this.cardContainer.getLayoutParams();
        }
    }
}
