package app.shapes

import android.graphics.Path

/** An icon background shape: its name (as stored in the config) and its outline. */
class ShapeItem(val name: String, val shape: Shape) {
    /** The outline, in a 100 x 100 box. */
    class Shape(val path: Path)

    companion object {
        /** No shape of its own: icons keep their outline (the shape editor's default). */
        @JvmField
        val DEFAULT = ShapeItem("default", Shape(Path()))
    }
}
