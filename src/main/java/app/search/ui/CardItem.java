/*
 * Plain mutable data for one card: its key, its display text and a highlighted flag.
 */
package app.search.ui;

public final class CardItem {
   public String key;
   public boolean highlighted;
   public String text;
}
