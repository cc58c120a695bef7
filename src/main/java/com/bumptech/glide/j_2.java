package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** A set of named parameters (a request's extras); TopSitesTask keeps an unchangeable copy. */
public final class j_2 {
    public final Map<String, Object> a = new HashMap<>();
}
