package app.color.tile;

/** Loads and applies the colour icon packs of the colour-tile section. */
public final class ColorSectionManager {
}
