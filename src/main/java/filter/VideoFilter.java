package filter;

/**
 * The filter a video export draws each frame through. The no-argument filter is the plain one: it passes every frame
 * on unchanged (TaskRunner 14 sets it when an export names none).
 */
public class VideoFilter {
    public VideoFilter() {
    }
}
