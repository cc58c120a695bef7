package action;

/** Work handed to a BackgroundTask to run later (launcher BackgroundTask's default, settings BackgroundTask 8). */
public interface PendingAction {
    void execute();
}
