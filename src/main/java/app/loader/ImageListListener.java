package app.loader;

import java.util.ArrayList;

/** Told the pictures or videos found by a media query. */
public interface ImageListListener {
    void onImagesLoaded(ArrayList images);
}
