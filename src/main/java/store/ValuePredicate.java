package store;

import com.android.customization.model.grid.GridOption;

import java.util.Objects;
import java.util.function.Predicate;

/** Accepts the option that stands for the given value; kind 2: the grid option of the same name. */
public final class ValuePredicate implements Predicate<Object> {
    public final Object value;
    public final int kind;

    public ValuePredicate(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object option) {
        if (value instanceof GridOption && option instanceof GridOption) {
            return Objects.equals(((GridOption) value).name, ((GridOption) option).name);
        }
        return Objects.equals(value, option);
    }
}
