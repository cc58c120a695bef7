package iconpack;

/**
 * A wallpaper waiting for its image stream before it is set (ClockFaceTask 20): the persister that sets it, the
 * wallpaper, where it goes (WallpaperPersister.DEST_*) and the callback told of the result.
 */
public final class PendingWallpaperSet {
    public final Object persister;
    public final Object wallpaper;
    public final int destination;
    public final Object callback;

    public PendingWallpaperSet(Object persister, Object wallpaper, int destination, Object callback) {
        this.persister = persister;
        this.wallpaper = wallpaper;
        this.destination = destination;
        this.callback = callback;
    }
}
