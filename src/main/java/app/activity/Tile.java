package app.activity;

/** A node of a chain that DelegatingCallback.push links in front, by identity. */
public class Tile {
    public Tile next;
}
