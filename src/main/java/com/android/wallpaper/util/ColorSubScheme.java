/*
 * Holds a seed colour, five palette arrays (accent1 to accent3, neutral1 and neutral2) and
 * foreground and background colour lists. It is built only through c, which sets just the seed.
 * The palettes are final empty arrays, so they stay empty. The lists start empty, and the getters
 * return the same instances, so any caller can fill or change them. @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.android.wallpaper.util;

import androidx.annotation.Keep;

import com.android.customization.model.color.ColorCustomOption;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;

@Keep
public final class ColorSubScheme {
    /**
     * These lists are final but mutable; edits made through getBgColors or getFgColors change this
     * scheme directly.
     */
    private final ArrayList<ColorCustomOption.ColorCustomInfo> bgColors = new ArrayList<>();
    private final ArrayList<ColorCustomOption.ColorCustomInfo> fgColors = new ArrayList<>();
    private int seed;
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

    public final int getSeed() {
        return this.seed;
    }

    /**
     * The text looks like JSON. The list parts come from ArrayList.toString, so their format
     * depends on how ColorCustomInfo prints itself.
     */
    @Override
    public String toString() {
        int i = this.seed;
        // A limit of -1 means no array is cut short with "...". Because the "{" line has no
        // indent, trimIndent removes no indentation and only drops the blank trailing line. For
        // seed 5 the output starts with "{", then an indented line "seed":5, and then
        // "accent1":[], and so on.
        return StringsKt.trimIndent(
                "{\n                \"seed\":" + i + ",\n                \"accent1\":[" + ArraysKt.joinToString(
                        this.accent1, ", ", "", "", -1, "...", value -> String.valueOf(value)) +
                        "],\n                \"accent2\":[" + ArraysKt.joinToString(
                        this.accent2, ", ", "", "", -1, "...", value -> String.valueOf(value)) +
                        "],\n                \"accent3\":[" + ArraysKt.joinToString(
                        this.accent3, ", ", "", "", -1, "...", value -> String.valueOf(value)) +
                        "],\n                \"neutral1\":[" + ArraysKt.joinToString(
                        this.neutral1, ", ", "", "", -1, "...", value -> String.valueOf(value)) +
                        "],\n                \"neutral2\":[" + ArraysKt.joinToString(
                        this.neutral2, ", ", "", "", -1, "...", value -> String.valueOf(value)) +
                        "],\n                \"fgColors\":" + this.fgColors +
                        ",\n                \"bgColors\":" + this.bgColors +
                        "\n            }\n        ");
    }

    /** A scheme made from a seed colour (TextViewHolder 2); its palettes stay empty. */
    public static ColorSubScheme c(int seed) {
        // The palettes and lists are not filled here, so the result holds only the seed.
        ColorSubScheme scheme = new ColorSubScheme();
        scheme.seed = seed;
        return scheme;
    }
}
