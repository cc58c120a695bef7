package app.picker;

/**
 * The wallpaper picker's load state, held by PickerStateViewModel.state: the picker enables setting the wallpaper
 * only for {@link #SUCCESS} (state 2).
 */
public final class PickerState {
    public static final PickerState SUCCESS = new PickerState(2);
    public static final PickerState ERROR = new PickerState(3);

    public final int state;

    public PickerState(int state) {
        this.state = state;
    }
}
