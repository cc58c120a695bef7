package triangulation;

import app.ui.Holder;

import geometry.Point2;
import geometry.Triangle;

import java.util.ArrayList;
import java.util.Iterator;

/** The triangles of a triangulation. */
public final class TriangleSet {
    public final ArrayList<Triangle> triangles = new ArrayList<>();

    public void add(Triangle triangle) {
        triangles.add(triangle);
    }

    /** The other triangle that has the edge; null on the hull. */
    public Triangle findNeighbor(Triangle triangle, Holder edge) {
        for (Triangle other : triangles) {
            if (other != triangle && other.containsEdge(edge)) {
                return other;
            }
        }
        return null;
    }

    /** Drops every triangle with the vertex (the corners of the starting super-triangle). */
    public void removeTrianglesWith(Point2 vertex) {
        Iterator<Triangle> it = triangles.iterator();
        while (it.hasNext()) {
            if (it.next().hasVertex(vertex)) {
                it.remove();
            }
        }
    }
}
