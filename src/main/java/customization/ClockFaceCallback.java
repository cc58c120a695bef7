package customization;

/** Told when the colour icon-pack options of a section have been loaded. */
public interface ClockFaceCallback {
}
