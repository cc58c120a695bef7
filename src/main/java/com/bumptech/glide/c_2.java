package com.bumptech.glide;

/** The app's image loader (its name for Glide): what request managers load through. */
public class c_2 {
}
