// Stand-in for Glide's disk cache factory (an obfuscated internal name): builds the disk cache.
package com.bumptech.glide;

import storage.CacheStore;

public interface b_2 {
    CacheStore build();
}
