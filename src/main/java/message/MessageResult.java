package message;

/** Where a handler.MessageHandler puts its answer (color.TaskRunnable 6). */
public class MessageResult {
    public Object value;
}
