package customization;

/**
 * Told whether an apply step (icon pack, option) succeeded; a failure may carry no throwable: manager.ApplyCallback
 * under the name the colour-tile section uses.
 */
public interface ResultCallback extends manager.ApplyCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
