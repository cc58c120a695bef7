package com.welrovan.os14.launcher.util;

import android.icu.text.Transliterator;

/** Sorting help for labels in other scripts: a label's first letter in Latin (e.g. 微信 → W). */
public final class WordLocaleUtils {
    private static WordLocaleUtils sInstance;
    private final Transliterator mToLatin = Transliterator.getInstance("Any-Latin; Latin-ASCII");

    private WordLocaleUtils() {
    }

    public static synchronized WordLocaleUtils getIntance() {
        if (sInstance == null) {
            sInstance = new WordLocaleUtils();
        }
        return sInstance;
    }

    /** The upper-case Latin letter that label starts with once written in Latin; the label itself when it has none. */
    public synchronized String getFirstLetter(String label) {
        String latin = mToLatin.transliterate(label).trim();
        if (latin.length() > 0 && Character.isLetter(latin.charAt(0)) && latin.charAt(0) < 128) {
            return latin.substring(0, 1).toUpperCase();
        }
        return label;
    }
}
