package app.feedback;

/**
 * One message of the feedback conversation; time: when an answer was written (ms since 1970); date: when the user
 * sent a message ("yyyy-MM-dd HH:mm:ss"); type: the kind of feedback; sent: written by the user.
 */
public class TimestampedItem {
    public long time;
    public String date;
    public String content;
    public int type;
    public boolean sent;
}
