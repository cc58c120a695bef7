/*
 * Handles messages for one of five hosts, picked by the type given at construction and the target
 * it casts to. It dims a theme tab's parent window, or passes messages to a wrapped handler while
 * dropping bad-token errors. It also updates a feedback screen after a send result or history
 * load, shows and hides a floating toast view, or refreshes a media progress bar. Each branch acts
 * only on specific what codes and ignores the rest. The no-argument constructor sets type 1 but
 * leaves target null, so target must be assigned before any message arrives.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.anim.ViewAnimListener;
import app.handlers.ToastHideListener;
import app.feedback.TimestampedItem;
import common.BitmapLoader;

import com.bumptech.glide.g;
import com.example.feedback_client.MainActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.notificationtoolbar.CleanToastView;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessageHandler extends Handler {
    public final int type; // 0: theme tab dimming, 1: guarded delegate, 2: feedback result, 3: clean toast, other: media progress
    /**
     * Host object, cast differently per type; not final, so the no-argument instance can receive
     * it after construction.
     */
    public Object target;

    public MessageHandler() {
        this.type = 1;
    }

    public MessageHandler(KeyEvent.Callback callback, int case_mode) {
        this.type = case_mode;
        this.target = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.type) {
            case 0:
                if (message.what == 1) {
                    NewThemeTabActivity context = (NewThemeTabActivity) this.target;
                    android.view.WindowManager.LayoutParams attrs = context.getParent().getWindow().getAttributes();
                    // The message object must be a Float, used as the window alpha in the 0 to 1
                    // range.
                    attrs.alpha = ((Float) message.obj).floatValue();
                    // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; it is added before the
                    // changed attributes are written back.
                    context.getParent().getWindow().addFlags(2);
                    context.getParent().getWindow().setAttributes(attrs);
                }
                break;
            case 1:
                // A BadTokenException from the wrapped handler, thrown when a window is shown
                // after its token is gone, is caught and dropped so the message loop keeps
                // running.
                try {
                    ((Handler) this.target).handleMessage(message);
                } catch (WindowManager.BadTokenException ex) {
                }
                break;
            case 2:
                int what = message.what;
                MainActivity context_0 = (MainActivity) this.target;
                // Code 100 records the text as a sent item and clears the draft cache, 200 keeps
                // the text as a cached draft, 300 appends parsed history; other codes only reach
                // the superclass.
                if (what != 100) {
                    if (what != 200) {
                        if (what == 300) {
                            // History is parsed only when the cached string is non-null and
                            // non-empty, but the list is refreshed either way.
                            if (!(context_0.cachedHistory == null || context_0.cachedHistory.equals(""))) {
                                context_0.feedbackList.addAll(g.o0(context_0.cachedHistory));
                            }
                            context_0.adapter.notifyDataSetChanged();
                        }
                    } else {
                        context_0.progressDialog.cancel();
                        BitmapLoader.makeText(context_0, 0, context_0.getResources().getString(2131952243)).show();
                        // commit writes synchronously, so the draft is stored before this branch
                        // returns.
                        context_0.editor.putString("content_cache", context_0.content);
                        context_0.editor.commit();
                    }
                } else {
                    context_0.progressDialog.cancel();
                    context_0.typeGroup.clearCheck();
                    BitmapLoader.makeText(context_0, 0, context_0.getResources().getString(2131952250)).show();
                    // A new formatter for each message avoids sharing a SimpleDateFormat, which is
                    // not thread-safe; it uses the default locale and time zone.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    context_0.currentItem = new TimestampedItem();
                    context_0.currentItem.date = format.format(new Date());
                    context_0.currentItem.content = context_0.content;
                    context_0.currentItem.type = 0;
                    context_0.currentItem.sent = true;
                    // Inserted at index 0 so the newest item comes first.
                    context_0.feedbackList.add(0, context_0.currentItem);
                    context_0.editor.putString("content_cache", "");
                    context_0.editor.commit();
                    context_0.contentInput.setText("");
                    context_0.hintText.setText(context_0.getResources().getString(2131952240));
                    context_0.progressView.setVisibility(View.GONE);
                    context_0.submitView.setVisibility(View.VISIBLE);
                    context_0.submitButton.setClickable(true);
                    context_0.adapter.notifyDataSetChanged();
                }
                super.handleMessage(message);
                break;
            case 3:
                super.handleMessage(message);
                int i = message.what;
                CleanToastView cleanToastView = (CleanToastView) this.target;
                // Code 1 reveals the views and starts the show animation, 2 starts the hide
                // animation, and 3 removes the view from the window.
                if (i != 1) {
                    if (i != 2) {
                        // The showing guard stops removeView on a view that is not attached;
                        // pending code 1 messages are then dropped so a queued show does not run
                        // on the removed view.
                        if (i == 3 && cleanToastView.showing) {
                            WindowManager wm = cleanToastView.windowManager;
                            wm.removeView(cleanToastView);
                            cleanToastView.handler.removeMessages(1);
                            cleanToastView.showing = false;
                            break;
                        }
                    } else {
                        cleanToastView.hideAnimator.start();
                        cleanToastView.hideAnimator.addListener(new ToastHideListener(cleanToastView));
                        break;
                    }
                } else {
                    cleanToastView.iconView.setVisibility(View.VISIBLE);
                    cleanToastView.titleView.setVisibility(View.VISIBLE);
                    cleanToastView.messageView.setVisibility(View.VISIBLE);
                    cleanToastView.showAnimator.start();
                    cleanToastView.showAnimator.addListener(new ViewAnimListener(cleanToastView, 1));
                    cleanToastView.showing = true;
                    break;
                }
                break;
            default:
                if (message.what == 0) {
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) this.target;
                    // Visibility 0 is VISIBLE: progress updates only while the media row is shown
                    // and a remote controller exists.
                    if (controlCenterPanel.mediaLayout.getVisibility() == 0 && controlCenterPanel.remoteController != null) {
                        Long duration = controlCenterPanel.mediaDuration;
                        if (duration != null && duration > 0) {
                            long position = controlCenterPanel.remoteController.getEstimatedMediaPosition();
                            if (controlCenterPanel.mediaPlaying && position >= 0) {
                                // Position is scaled by 255 over the duration, e.g. 30000 ms into
                                // a 120000 ms track gives 30000 * 255 / 120000 = 63.
                                controlCenterPanel.mediaProgressBar.setProgress((int) ((position * 255) / controlCenterPanel.mediaDuration));
                                // A zero position shows a placeholder instead of a formatted time.
                                controlCenterPanel.mediaPositionText.setText(position > 0 ? ControlCenterPanel.formatTime(position) : "--:--");
                            }
                        }
                    }
                    break;
                }
        }
    }
}
