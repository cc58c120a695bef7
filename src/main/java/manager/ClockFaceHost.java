package manager;

/** A store that keeps the options of one customization section (e.g. the icon decorations). */
public interface ClockFaceHost {
}
