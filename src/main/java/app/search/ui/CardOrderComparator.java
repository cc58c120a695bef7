/*
 * Orders CardItem entries by where their keys appear in the CardManager's order list.
 */
package app.search.ui;

import com.example.search.CardManager;

import java.util.Comparator;

public final class CardOrderComparator implements Comparator<CardItem> {
   public final CardManager manager;

   public CardOrderComparator(CardManager manager) {
      this.manager = manager;
   }

   @Override
   public final int compare(CardItem first, CardItem second) {
      CardManager cardManager = this.manager;
      int firstIndex = cardManager.order.indexOf(first.key);
      int secondIndex = cardManager.order.indexOf(second.key);
      // When both keys are found, the earlier index sorts first. If either key is missing, indexOf
      // gives -1 and the difference is reversed: indices 3 and -1 give -1 - 3 = -4.
      return firstIndex >= 0 && secondIndex >= 0 ? firstIndex - secondIndex : secondIndex - firstIndex;
   }
}
