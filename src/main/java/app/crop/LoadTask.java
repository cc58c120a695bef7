package app.crop;

/** The crop screen's load of its picture; the screen enables applying only when it has loaded. */
public class LoadTask {
    /** 2 once the picture has loaded; any other value when the load failed. */
    public int state;
}
