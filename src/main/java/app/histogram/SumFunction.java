package app.histogram;

import java.util.function.BiFunction;

/** Adds two counts; the merge function of a colour count map. */
public final class SumFunction implements BiFunction<Integer, Integer, Integer> {
    @Override
    public Integer apply(Integer a, Integer b) {
        return a + b;
    }
}
