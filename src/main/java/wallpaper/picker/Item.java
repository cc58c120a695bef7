package wallpaper.picker;

/** One entry of the picker's option list (ListHolder selects one; TaskDispatcher removes one). */
public class Item {
}
