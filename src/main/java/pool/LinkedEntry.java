package pool;

import java.util.ArrayList;

/**
 * One key's entry in a grouped linked map (TaskDispatcher type 1): the values kept under the key,
 * in a circular list of entries ordered by use. A new entry is linked to itself.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
