package wallpaper.picker;

/**
 * A picker entry whose wallpapers must be downloaded first: a tap checks the connection
 * (PickerController.checkConnectivity) before the tile is drawn again. No entry of the picker is one yet.
 */
public interface DownloadableItem {
}
