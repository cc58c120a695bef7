// Stand-in for the disk cache that Glide's disk cache factory builds (com.bumptech.glide.b_2).
package storage;

public class CacheStore {
}
