/*
 * Told that a view got an image; loadWithPlaceholder can fire it twice.
 */
package app.thumbnail;

public interface LoadCallback {
    void onSuc();
}
