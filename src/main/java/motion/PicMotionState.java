package motion;

/**
 * The picture motion's timing: speedTime is one pass in ms (startTime 0 restarts it), position the
 * pass's share done (0 to 1) and length the play bar's length in its units.
 */
public class PicMotionState {
    public int speedTime;
    public long startTime;
    public float position;
    public int length;
}
