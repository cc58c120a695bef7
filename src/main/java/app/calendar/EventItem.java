/*
 * One event row: dot colour (0 hides it), title and detail.
 */
package app.calendar;

public final class EventItem {
   public int color;
   public String title;
   public String description;
}
