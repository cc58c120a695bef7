package com.ironsource;

import java.util.ArrayList;

import app.color.tile.IconPackSectionController;

/**
 * The app's own posted step under a borrowed name. Kind 4: the icon-pack section takes the packs
 * fetched from icon_pack_config.json after its four built-in ones and redraws its pages and their dots.
 */
public final class ay implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public ay(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        IconPackSectionController controller = (IconPackSectionController) owner;
        ArrayList options = (ArrayList) first;
        options.addAll(controller.options.subList(0, Math.min(4, controller.options.size())));
        options.addAll((ArrayList) second);
        controller.options.clear();
        controller.options.addAll(options);
        if (controller.gridAdapter != null) {
            controller.gridAdapter.notifyDataSetChanged();
        }
        // One dot a page of 8, as createView drew them for the built-in packs.
        android.widget.LinearLayout dots = controller.sectionView.findViewById(2131363013);
        int missing = (controller.options.size() + 7) / 8 - dots.getChildCount();
        if (missing > 0) {
            IconPackSectionController.addIndicators(dots.getContext(), dots, missing);
        }
    }
}
