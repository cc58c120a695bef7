package clockface;

import options.ClockFaceItem;

/** Told when an option tile of a ClockFaceAdapter is tapped. */
public interface OnItemSelectedListener {
    void onItemSelected(ClockFaceItem item);
}
