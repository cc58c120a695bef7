/*
 * Compares shortcut items for sorting, with the rule chosen by case index. Case 0 orders a
 * folder's items by grid position, row by row. The default orders items by trimmed title using the
 * Collator passed as the target, and breaks ties by component name.
 */
package com.welrovan.os14.launcher;

import java.text.Collator;
import java.util.Comparator;

final class Folder$24 implements Comparator {
    // Selects which of the shared comparisons this instance runs
    public final int caseIndex;
    final Object target;
    public Folder$24(Object target, int caseIndex) {
        this.caseIndex =caseIndex;
        this.target = target;
        return;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.caseIndex) {
            case 0:
                ShortcutInfo lhsInfo = (ShortcutInfo) lhs;
                ShortcutInfo rhsInfo = (ShortcutInfo) rhs;
                // Position is row times column count plus column. With countX 4, cell (x 1, y 2)
                // maps to 9 and cell (x 3, y 0) maps to 3, so the second sorts first.
                return (Folder.getCountX((Folder) this.target) * lhsInfo.cellY + lhsInfo.cellX) - (Folder.getCountX((Folder) this.target) * rhsInfo.cellY + rhsInfo.cellX);
            default:
                ShortcutInfo lhsItem = (ShortcutInfo) lhs;
                ShortcutInfo rhsItem = (ShortcutInfo) rhs;
                // Items without a title sort last. Two null titles compare as 0.
                if (lhsItem.title == null) {
                    return rhsItem.title == null ? 0 : 1;
                }
                if (rhsItem.title == null) {
                    return -1;
                }
                lhs = lhsItem.title.toString().trim();
                rhs = rhsItem.title.toString().trim();
                int compare = ((Collator) this.target).compare(lhs, rhs);
                if (compare != 0) {
                    return compare;
                }
                // Equal titles fall back to component order; if the intent or component is
                // missing, the exception is swallowed and 0 is returned.
                try {
                    return lhsItem.intent.getComponent().compareTo(rhsItem.intent.getComponent());
                } catch (Exception e) {
                }
                return compare;
        }
    }
}
