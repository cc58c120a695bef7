package com.bumptech.glide;

/** The app's image loader (its name for Glide): what request managers load through. */
public class c_2 {

    /** The request manager of a context (Glide.with). */
    public static z_2 i(android.content.Context context) {
        return new z_2(new c_2(), null, null, context);
    }
}
