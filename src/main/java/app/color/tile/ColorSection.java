package app.color.tile;

/**
 * The themed-icon page's colour icon-pack section (ThemeIconFragment.iconSection): the tile picked in it is the one
 * the colour section manager registers. IconPackSection is the section itself; it lands with app.clockface.ClockFaceTask.
 */
public abstract class ColorSection {
    public IconColorTile selectedItem;
}
