/*
 * Builds an isosceles triangle PathShape whose apex is at the bottom center when pointingDown is
 * set and at the top center otherwise. create() keeps the closed path so getOutline can report the
 * same triangle as a convex outline for shadows and clipping.
 */
package com.welrovan.os14.launcher.graphics;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class TriangleShape extends PathShape {
    private Path mTriangularPath;

    public TriangleShape(Path path, float width, float height) {
        super(path, width, height);
    }

    public static TriangleShape create(float width, float height, boolean pointingDown) {
        Path path = new Path();
        if (pointingDown) {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
        } else {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2, 0);
        }
        path.close();
        TriangleShape shape = new TriangleShape(path, width, height);
        // Set here, not in the constructor, so getOutline needs a shape made through create().
        shape.mTriangularPath = path;
        return shape;
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.mTriangularPath);
    }
}
