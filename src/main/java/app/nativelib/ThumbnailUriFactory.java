package app.nativelib;

/** Gives ThumbnailLoader the Uris of the thumbnails its query finds. */
public interface ThumbnailUriFactory {
}
