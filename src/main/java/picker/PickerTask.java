package picker;

/** A wallpaper picker job; status 2 means it has finished. */
public class PickerTask {
    public int status;
}
