package app.background.tasks;

import com.google.android.gms.internal.play_billing.zzhe;

/** Sends one billing log entry on to the log transport. */
public interface LogSender {
    void send(zzhe entry);
}
