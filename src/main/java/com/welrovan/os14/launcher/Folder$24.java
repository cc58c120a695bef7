package com.welrovan.os14.launcher;

import java.text.Collator;
import java.util.Comparator;

/**
 * Shared comparator. Case 0 orders by folder grid position; the default orders by title using the
 * Collator in target.
 */
final class Folder$24 implements Comparator {
    // Selects which of the shared comparisons this instance runs
    public final int caseIndex;
    final Object target;
    public Folder$24(Object obj, int i) {
        this.caseIndex =i;
        this.target = obj;
        return;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.caseIndex) {
            case 0:
                ShortcutInfo shortcutInfo = (ShortcutInfo) lhs;
                ShortcutInfo shortcutInfo2 = (ShortcutInfo) rhs;
                // Row-major cell index. With countX 4, cell (1,2) gives 9 and (3,1) gives 7, so
                // the first sorts after the second.
                return (Folder.getCountX((Folder) this.target) * shortcutInfo.cellY + shortcutInfo.cellX) - (Folder.getCountX((Folder) this.target) * shortcutInfo2.cellY + shortcutInfo2.cellX);
            default:
                ShortcutInfo shortcutInfo3 = (ShortcutInfo) lhs;
                ShortcutInfo shortcutInfo4 = (ShortcutInfo) rhs;
                // Items without a title sort last. Two null titles compare as 0.
                if (shortcutInfo3.title == null) {
                    return shortcutInfo4.title == null ? 0 : 1;
                }
                if (shortcutInfo4.title == null) {
                    return -1;
                }
                // Titles are trimmed, so leading or trailing spaces do not change the order.
                lhs = shortcutInfo3.title.toString().trim();
                rhs = shortcutInfo4.title.toString().trim();
                int compare = ((Collator) this.target).compare(lhs, rhs);
                if (compare != 0) {
                    return compare;
                }
                // Equal titles fall back to component name order. Any exception, such as a missing
                // intent or component, leaves them equal.
                try {
                    return shortcutInfo3.intent.getComponent().compareTo(shortcutInfo4.intent.getComponent());
                } catch (Exception e) {
                }
                return compare;
        }
    }
}
