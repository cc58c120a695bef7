package customization;

/**
 * Told when the colour icon-pack options of a section have been loaded: manager.ClockFaceCallback
 * under the name the colour-tile section uses.
 */
public interface ClockFaceCallback extends manager.ClockFaceCallback {
}
