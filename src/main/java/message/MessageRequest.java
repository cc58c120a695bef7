package message;

/** A message handed to a handler.MessageHandler (color.TaskRunnable 6): its type and body. */
public class MessageRequest {
    public int what;
    public Object body;
}
