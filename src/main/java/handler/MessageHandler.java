package handler;

import message.MessageRequest;
import message.MessageResult;

/** Answers a message off the UI thread (color.TaskRunnable 6 runs it and drops its failures). */
public interface MessageHandler {
    void handle(MessageRequest request, MessageResult result) throws Exception;
}
