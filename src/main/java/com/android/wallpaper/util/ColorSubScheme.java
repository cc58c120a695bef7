package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

import arrays.ArrayUtils;

import strings.OptionListener;

@Keep
public final class ColorSubScheme {
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bgColors = new ArrayList<>();
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fgColors = new ArrayList<>();
    private int seed;
    /**
     * These palette arrays are final and zero-length. The getters return these same instances, not
     * copies.
     */
    private final int[] accent1 = new int[0];
    private final int[] accent2 = new int[0];
    private final int[] accent3 = new int[0];
    private final int[] neutral1 = new int[0];
    private final int[] neutral2 = new int[0];

    public final int[] getAccent1() {
        return accent1;
    }

    public final int[] getAccent2() {
        return accent2;
    }

    public final int[] getAccent3() {
        return accent3;
    }

    /**
     * Returns the live list, so callers' changes show up here and in toString.
     */
    public final ArrayList<ColorCustomOption.ColorCustomInfo> getBgColors() {
        return bgColors;
    }

    public final ArrayList<ColorCustomOption.ColorCustomInfo> getFgColors() {
        return fgColors;
    }

    public final int[] getNeutral1() {
        return neutral1;
    }

    public final int[] getNeutral2() {
        return neutral2;
    }

    /**
     * This class has no setter, so the seed keeps its default of 0 here.
     */
    public final int getSeed() {
        return this.seed;
    }

    @Override
    public String toString() {
        int i = this.seed;
        return OptionListener.wrapJson(
                "{\n                \"seed\":" + i + ",\n                \"accent1\":[" + ArrayUtils.join(
                        this.accent1, value -> String.valueOf(value), 31) +
                        "],\n                \"accent2\":[" + ArrayUtils.join(
                        this.accent2, value -> String.valueOf(value), 31) +
                        "],\n                \"accent3\":[" + ArrayUtils.join(
                        this.accent3, value -> String.valueOf(value), 31) +
                        "],\n                \"neutral1\":[" + ArrayUtils.join(
                        this.neutral1, value -> String.valueOf(value), 31) +
                        "],\n                \"neutral2\":[" + ArrayUtils.join(
                        this.neutral2, value -> String.valueOf(value), 31) +
                        "],\n                \"fgColors\":" + this.fgColors +
                        ",\n                \"bgColors\":" + this.bgColors +
                        "\n            }\n        ");
    }
}
