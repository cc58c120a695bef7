package geometry;

import app.ui.Holder;

/** An edge and its distance to a point; candidates sort nearest first. */
public final class Candidate implements Comparable<Candidate> {
    public final Holder holder;
    public final double distance;

    public Candidate(Holder holder, double distance) {
        this.holder = holder;
        this.distance = distance;
    }

    @Override
    public int compareTo(Candidate other) {
        return Double.compare(distance, other.distance);
    }
}
