package feedback;

import android.os.Handler;

/**
 * GetFeedBackService's send step (its handler's what 1, run on a thread of its own when the
 * service holds feedback): hands the feedback on to the handler's what 2, which broadcasts it to
 * the app. The feedback server's address is not in this build, so nothing goes out over the network.
 */
public final class FeedbackSender implements Runnable {
    public final Handler handler;

    public FeedbackSender(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(2);
    }
}
