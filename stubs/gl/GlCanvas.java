// Stand-in for the GL canvas of the maker's tiled image viewer (shader program, matrix stack, texture
// uploads). Here there is no GL: it only holds the matrices the renderer sets up, and checkError finds nothing.
// Only the members the app calls.
package gl;

public final class GlCanvas {
    /** The model-view matrix stack; the current matrix starts at matrixOffset. */
    public final float[] matrices = new float[16];
    public int matrixOffset;
    public final float[] projection = new float[16];

    /** A real canvas throws on a pending GL error; without GL there is none. */
    public static void checkError() {
    }
}
