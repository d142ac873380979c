package unnamed;

/**
 * Callback pair: onSuccess receives the AdControl, onError the failure.
 */
public abstract class ResultObserver {

    public abstract void onSuccess(AdControl adControl);
    public abstract void onError(Throwable e);
}
