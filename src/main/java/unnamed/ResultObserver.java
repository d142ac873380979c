package unnamed;

/**
 * Callback pair of a metadata load (FontLoader, DispatchRunnable kind 4): onLoaded receives the
 * loaded EmojiMetadata, onFailed the failure.
 */
public abstract class ResultObserver {

    public abstract void onLoaded(EmojiMetadata metadata);
    public abstract void onFailed(Throwable e);
}
