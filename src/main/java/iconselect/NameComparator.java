/*
 * Compares the String.valueOf text of both objects, ignoring case. A null sorts as the text
 * "null".
 */
package iconselect;

import java.util.Comparator;

/** Orders icon names; kind 0: alphabetically, ignoring case. */
public final class NameComparator implements Comparator<Object> {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }
}
