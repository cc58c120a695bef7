package geometry;

import app.ui.Holder;

/** A triangle of the triangulation; an edge is a Holder of its two end points (first, second). */
public final class Triangle {
    public final Point2 vertexA;
    public final Point2 vertexB;
    public final Point2 vertexC;

    public Triangle(Point2 vertexA, Point2 vertexB, Point2 vertexC) {
        this.vertexA = vertexA;
        this.vertexB = vertexB;
        this.vertexC = vertexC;
    }

    public boolean hasVertex(Point2 point) {
        return vertexA == point || vertexB == point || vertexC == point;
    }

    public boolean containsEdge(Holder edge) {
        return hasVertex((Point2) edge.first) && hasVertex((Point2) edge.second);
    }

    /** The vertex that is not on the edge. */
    public Point2 thirdPoint(Holder edge) {
        if (vertexA != edge.first && vertexA != edge.second) {
            return vertexA;
        }
        if (vertexB != edge.first && vertexB != edge.second) {
            return vertexB;
        }
        return vertexC;
    }
}
