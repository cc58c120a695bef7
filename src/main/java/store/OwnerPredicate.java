package store;

import com.android.customization.model.grid.GridOption;

import java.util.function.Predicate;

/** Accepts the option that the owner has in use now; kind 1: the launcher's current grid (GridFragment). */
public final class OwnerPredicate implements Predicate<Object> {
    public final Object owner;
    public final int kind;

    public OwnerPredicate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object option) {
        return option instanceof GridOption && ((GridOption) option).isCurrent;
    }
}
