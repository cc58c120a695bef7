package app.thumbnail;

/**
 * A loader of a group's own fixed picture (WallpaperGroup's second constructor takes one instead
 * of a member's thumbnail). Nothing in the program makes one yet.
 */
public abstract class FixedThumbnailLoader extends ThumbnailLoader {
}
