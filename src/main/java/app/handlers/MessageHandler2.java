/*
 * One Handler serving three kinds of owner, with the type fixed by the constructor used. Type 0
 * keeps the tab activity's themes that carry every selected tag and then notifies its result
 * handler. Type 1 passes each message to a wrapped Handler and drops BadTokenException. Type 2
 * drives the feedback service: what 1 sends stored feedback on a new thread or stops the service,
 * and what 2 broadcasts it inside the app's own package.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.example.feedback_client.GetFeedBackService;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

import feedback.FeedbackSender;
import model.ThemeInfo;

public final class MessageHandler2 extends Handler {
    /**
     * 0 for the tab activity, 1 for a wrapped Handler, 2 for the feedback service.
     */
    public final int type;
    /**
     * Not final and public, because the no-argument constructor leaves it null and the Handler
     * must be assigned before any message arrives.
     */
    public Object owner;

    public MessageHandler2() {
        super();
        this.type = 1;
    }

    public MessageHandler2(GetFeedBackService owner) {
        super();
        this.type = 2;
        this.owner = owner;
    }

    /**
     * The given looper decides which thread runs the filtering loop.
     */
    public MessageHandler2(NewThemeTabActivity owner, Looper looper) {
        super(looper);
        this.type = 0;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                // Every what other than 6 is ignored.
                if (msg.what != 6) {
                    return;
                } else {
                    // keep only the themes that carry every selected tag
                    ArrayList temp = new ArrayList();
                    int size = ((NewThemeTabActivity) this.owner).allThemes.size();
                    for (int index = 0; index < size; index++) {
                        ThemeInfo themeInfo = (ThemeInfo) ((NewThemeTabActivity) this.owner).allThemes.get(index);
                        int count = 0;
                        ArrayList tags = themeInfo.tags;
                        for (int index2 = 0; index2 < ((NewThemeTabActivity) this.owner).selectedTags.size(); index2++) {
                            if (tags.contains((String) ((NewThemeTabActivity) this.owner).selectedTags.get(index2))) {
                                count++;
                            }
                        }

                        // A theme is kept only when every selected tag matched; e.g. selected
                        // ["a","b"] with theme tags ["a","c"] gives count 1, not 2, so it is
                        // dropped, and an empty selection keeps every theme.
                        if (count == ((NewThemeTabActivity) this.owner).selectedTags.size()) {
                            temp.add(themeInfo);
                        }
                    }

                    ((NewThemeTabActivity) this.owner).filteredThemes.clear();
                    ((NewThemeTabActivity) this.owner).filteredThemes.addAll(temp);
                    // what 7 tells the activity's result handler that filteredThemes has been
                    // replaced.
                    Message message = Message.obtain();
                    message.what = 7;
                    ((NewThemeTabActivity) this.owner).resultHandler.sendMessage(message);
                    return;
                }
            case 1:
                // A BadTokenException, raised when a window is added with a token that is no
                // longer valid, is caught, so that message is lost instead of crashing.
                try {
                    ((Handler) this.owner).handleMessage(msg);
                    return;
                } catch (WindowManager.BadTokenException exception) {
                    return;
                }
            default:
                int results = msg.what;
                GetFeedBackService feedBackService = (GetFeedBackService) this.owner;
                switch (results) {
                    case 1:
                        // TextUtils.isEmpty also covers null, so the service stops itself when
                        // there is no data to send.
                        if (!TextUtils.isEmpty(feedBackService.feedbackData)) {
                            (new Thread(new FeedbackSender(this))).start();
                        } else {
                            feedBackService.stopSelf();
                        }
                        break;
                    case 2:
                        // The broadcast carries the data under "data" and is limited to the
                        // service's own package; nothing is sent for null or empty data, and other
                        // what values do nothing.
                        Intent intent = new Intent(GetFeedBackService.ACTION_FEEDBACK);
                        if (feedBackService.feedbackData != null && !feedBackService.feedbackData.equals("")) {
                            intent.putExtra("data", feedBackService.feedbackData);
                            intent.setPackage(feedBackService.getPackageName());
                            feedBackService.sendBroadcast(intent);
                        }
                        break;
                    default:
                }
                return;
        }
    }
}
