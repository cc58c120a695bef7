package monet;

import java.util.Comparator;
import java.util.Map;

/** Orders the scored seed candidates (ColorOptionsLoader2): kind 0, highest score first. */
public class SortOrderComparator implements Comparator<Map.Entry<Integer, Double>> {
    private final int kind;

    public SortOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<Integer, Double> a, Map.Entry<Integer, Double> b) {
        return Double.compare(b.getValue(), a.getValue());
    }
}
