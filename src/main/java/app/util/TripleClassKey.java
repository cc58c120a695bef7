/*
 * A value key over three classes, compared field by field, where the third may be null.
 */
package app.util;

import java.util.Objects;

/** A map key made of up to three classes. */
public final class TripleClassKey {
    private final Class<?> first;
    private final Class<?> second;
    private final Class<?> third;

    public TripleClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripleClassKey)) {
            return false;
        }
        TripleClassKey other = (TripleClassKey) o;
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null, and keys that are equal have equal fields, so they always
        // hash alike.
        return Objects.hash(first, second, third);
    }
}
