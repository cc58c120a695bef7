package customization;

/** Told whether an apply step (icon pack, option) succeeded; a failure may carry no throwable. */
public interface ResultCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
