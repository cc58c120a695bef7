package render;

/** The buffer a tile source decodes into (TileSource.getBuffer). */
public class BitmapBuffer {
}
