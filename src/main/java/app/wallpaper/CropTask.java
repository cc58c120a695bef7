package app.wallpaper;

/** One wallpaper crop job of the crop screen; the screen acts only on the results of its latest one. */
public class CropTask {
}
