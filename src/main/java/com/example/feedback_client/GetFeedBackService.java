package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Fetches the answers to the user's feedback; they go out to the app in an ACTION_FEEDBACK broadcast ("data":
 * the answers' text), which the feedback screen's receiver (MultiEventReceiver 6) adds to its list.
 */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK = "com.example.feedback_client.ACTION_FEEDBACK";
    /** The feedback answers to hand on (app.handlers.MessageHandler2 2 broadcasts them). */
    public String feedbackData;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
