/*
 * Models the four sides of one crop rectangle as enum constants, each holding a mutable
 * coordinate. Because enum constants are single instances, the four positions are shared
 * process-wide, and each method on one edge reads the others' positions directly. Dragging goes
 * through clamp, which snaps to the bounding Rect or enforces a minimum size. computePosition and
 * wouldExit keep a width/height ratio, while snapToRect and isNearEdge relate an edge to its side
 * of the bounds.
 */
package app.ui;

import android.graphics.Rect;

public enum Edge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /**
     * Pixel coordinate of this edge: x for LEFT and RIGHT, y for TOP and BOTTOM. One value exists
     * per constant for the whole process, so every caller sees and moves the same rectangle.
     */
    public float position;

    // Moves this edge so that the rectangle spanned by the four edges keeps the given aspect ratio.
    public final void computePosition(float aspectRatio) {
        float left = LEFT.position;
        float top = TOP.position;
        float right = RIGHT.position;
        float bottom = BOTTOM.position;
        // Ordinals 0 to 3 are LEFT, TOP, RIGHT, BOTTOM in declaration order, and the nested
        // ternary below selects its branch by them.
        int ordinal = ordinal();
        // Position of this edge for the width/height ratio aspectRatio, from the other three
        // edges. LEFT = RIGHT - height * aspectRatio and TOP = BOTTOM - width / aspectRatio; e.g.
        // RIGHT 300, TOP 0, BOTTOM 200, aspectRatio 1.5 gives LEFT 0.
        this.position = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? this.position : androidx.constraintlayout.core.a_2.C(right, left, aspectRatio, top) : android.support.v4.media.a_2.A(bottom, top, aspectRatio, left) : bottom - ((right - left) / aspectRatio) : right - ((bottom - top) * aspectRatio);
    }

    // Moves this edge towards (x, y): snaps to the bounds inside the snap radius,
    // otherwise keeps at least 40px to the opposite edge.
    public final void clamp(Rect rect, float f8, float f9, float f10, float f11) {
        // As used here, f8 and f9 are the touch x and y, f10 the snap radius and f11 the
        // width/height ratio. LEFT and RIGHT read only f8, and TOP and BOTTOM read only f9.
        int ordinal = ordinal();
        float f12;
        if (ordinal != 0) {
            if (ordinal == 1) {
                f12 = rect.top;
                // Distance is measured inward from the bound, so a touch beyond the bound gives a
                // negative distance and also snaps.
                if (!(f9 - f12 < f10)) {
                    float f13 = BOTTOM.position;
                    float f14 = f13 - 40.0f;
                    // Besides 40px of height, the edge stops where the width implied by the ratio
                    // would shrink to 40px. The min picks the tightest of the touch y and the two
                    // limits, and an infinite limit means that limit does not apply.
                    f12 = Math.min(f9, Math.min(!(f9 >= f14) ? Float.POSITIVE_INFINITY : f14, (f13 - f9) * f11 <= 40.0f ? f13 - 40.0f / f11 : Float.POSITIVE_INFINITY));
                }
            } else if (ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                f12 = rect.bottom;
                if (!(f12 - f9 < f10)) {
                    float f15 = TOP.position;
                    float f16 = f15 + 40.0f;
                    f12 = Math.max(f9, Math.max((f9 - f15) * f11 <= 40.0f ? 40.0f / f11 + f15 : Float.NEGATIVE_INFINITY, !(f9 <= f16) ? Float.NEGATIVE_INFINITY : f16));
                }
            } else {
                f12 = rect.right;
                if (!(f12 - f8 < f10)) {
                    float f17 = LEFT.position;
                    float f18 = f17 + 40.0f;
                    f12 = Math.max(f8, Math.max(!(f8 <= f18) ? Float.NEGATIVE_INFINITY : f18, (f8 - f17) / f11 <= 40.0f ? f11 * 40.0f + f17 : Float.NEGATIVE_INFINITY));
                }
            }
        } else {
            f12 = rect.left;
            if (!(f8 - f12 < f10)) {
                float f19 = RIGHT.position;
                float f20 = f19 - 40.0f;
                // For example, with RIGHT 300, ratio 2 and touch x 250: 250 is below 260, so the
                // first limit is infinite. (300 - 250) / 2 = 25 is at most 40, so the second limit
                // is 300 - 80 = 220, and LEFT lands at min(250, 220) = 220, leaving width 80 and
                // height 40.
                f12 = Math.min(f8, Math.min(!(f8 >= f20) ? Float.POSITIVE_INFINITY : f20, (f19 - f8) / f11 <= 40.0f ? f19 - f11 * 40.0f : Float.POSITIVE_INFINITY));
            }
        }
        this.position = f12;
    }

    // Tells whether snapping the given edge to the bounds would push this edge out of them.
    public final boolean wouldExit(Edge edge, Rect rect, float f8) {
        float f9 = edge.position;
        int ordinal = edge.ordinal();
        // f10 is the bound on the given edge's side, and f11 the signed distance from that edge to
        // it.
        float f10 = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? f9 : rect.bottom : rect.right : rect.top : rect.left;
        float f11 = f10 - f9;
        Edge edge6 = LEFT;
        Edge edge7 = BOTTOM;
        Edge edge8 = RIGHT;
        Edge edge9 = TOP;
        int ordinal2 = ordinal();
        // Each handled pairing builds a trial rectangle: the given edge sits on its bound, and the
        // edge opposite it moves by -f11. This edge is recomputed from the ratio f8 and the
        // resulting size, while the fourth edge keeps its position. Parallel pairings fall through
        // to true.
        if (ordinal2 != 0) {
            if (ordinal2 == 1) {
                if (edge.equals(edge6)) {
                    float f12 = rect.left;
                    float f13 = edge8.position - f11;
                    return isOutside(rect, edge7.position - ((f13 - f12) / f8), f12, edge7.position, f13);
                }
                if (edge.equals(edge8)) {
                    float f14 = rect.right;
                    float f15 = edge6.position - f11;
                    return isOutside(rect, edge7.position - ((f14 - f15) / f8), f15, edge7.position, f14);
                }
            } else if (ordinal2 == 2) {
                if (edge.equals(edge9)) {
                    float f16 = rect.top;
                    float f17 = edge7.position - f11;
                    return isOutside(rect, f16, edge6.position, f17, android.support.v4.media.a_2.A(f17, f16, f8, edge6.position));
                }
                if (edge.equals(edge7)) {
                    float f18 = rect.bottom;
                    float f19 = edge9.position - f11;
                    return isOutside(rect, f19, edge6.position, f18, android.support.v4.media.a_2.A(f18, f19, f8, edge6.position));
                }
            } else if (ordinal2 == 3) {
                if (edge.equals(edge6)) {
                    float f20 = rect.left;
                    float f21 = edge8.position - f11;
                    return isOutside(rect, edge9.position, f20, androidx.constraintlayout.core.a_2.C(f21, f20, f8, edge9.position), f21);
                }
                if (edge.equals(edge8)) {
                    float f22 = rect.right;
                    float f23 = edge6.position - f11;
                    return isOutside(rect, edge9.position, f23, androidx.constraintlayout.core.a_2.C(f22, f23, f8, edge9.position), f22);
                }
            }
        } else {
            // For example, with TOP 5, rect.top 10, BOTTOM 200, RIGHT 300 and ratio 1: f11 is 5,
            // so the trial top is 10, the bottom 195 and the left 300 - 185 = 115.
            if (edge.equals(edge9)) {
                float f24 = rect.top;
                float f25 = edge7.position - f11;
                return isOutside(rect, f24, edge8.position - ((f25 - f24) * f8), f25, edge8.position);
            }
            if (edge.equals(edge7)) {
                float f26 = rect.bottom;
                float f27 = edge9.position - f11;
                return isOutside(rect, f27, edge8.position - ((f26 - f27) * f8), f26, edge8.position);
            }
        }
        return true;
    }

    /**
     * Distance is measured inward from this edge's bound, so a position past the bound is negative
     * and counts as near. For example, LEFT 12 with rect.left 10 and radius 5 gives 2 < 5.
     */
    public final boolean isNearEdge(Rect rect, float radius) {
        int ordinal = ordinal();
        return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? false : rect.bottom - this.position < radius : rect.right - this.position < radius : this.position - rect.top < radius : this.position - rect.left < radius;
    }

    public final void offset(float delta) {
        this.position += delta;
    }

    /**
     * Returns the signed shift, new minus old. For example, LEFT at 30 with rect.left 10 returns
     * -20. No other edge moves.
     */
    public final float snapToRect(Rect rect) {
        float oldPosition = this.position;
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        this.position = rect.bottom;
                    }
                } else {
                    this.position = rect.right;
                }
            } else {
                this.position = rect.top;
            }
        } else {
            this.position = rect.left;
        }
        return this.position - oldPosition;
    }

    /**
     * Arguments come in top, left, bottom, right order, unlike Rect's left, top, right, bottom.
     * The comparisons are strict, so a side lying exactly on the bound is inside.
     */
    public static boolean isOutside(Rect rect, float top, float left, float bottom, float right) {
        return top < rect.top || left < rect.left || bottom > rect.bottom || right > rect.right;
    }
}
