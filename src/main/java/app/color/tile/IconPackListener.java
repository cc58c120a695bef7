package app.color.tile;

/** What a colour icon-pack download keeps for the steps after it (saving the version, unpacking). */
public interface IconPackListener {
}
