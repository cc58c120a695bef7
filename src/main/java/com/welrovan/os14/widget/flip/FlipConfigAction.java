package com.welrovan.os14.widget.flip;

/** The apply button's action of the flip widget's style sheet (ClickDispatcher 2). */
public class FlipConfigAction {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipConfigAction(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }
}
