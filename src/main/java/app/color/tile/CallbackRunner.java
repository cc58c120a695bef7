/*
 * Runnable that passes a boolean outcome to a callback in one of two ways. The constructor that
 * was used fixes the way: mode 0 calls the ResultCallback, and mode 1 sets a flag on a model.
 */
package app.color.tile;

import app.activity.DelegatingCallback;
import customization.ResultCallback;
import app.icon.IconOptionModel;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final ResultCallback callback;
    public final boolean success;

    /**
     * Mode 1 needs a DelegatingCallback whose target is an IconOptionModel, because run casts to
     * both.
     */
    public CallbackRunner(DelegatingCallback callback, boolean success) {
        this.mode = 1;
        this.callback = callback;
        this.success = success;
    }

    public CallbackRunner(boolean success, ResultCallback callback) {
        this.mode = 0;
        this.success = success;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 turns true into onSuccess and false into onError with a null Throwable.
                if (this.success) {
                    this.callback.onSuccess();
                } else {
                    this.callback.onError(null);
                }
                return;
            default:
                // Pushes the flag to the option model behind the delegating callback
                ((IconOptionModel) ((DelegatingCallback) this.callback).target).viewModel.getSelectionChanged()
                        .setValue(this.success);
                return;
        }
    }
}
