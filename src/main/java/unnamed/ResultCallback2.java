package unnamed;

/**
 * Callback that receives coded results through onResult and a completion signal through
 * onFinished.
 */
public interface ResultCallback2 {
    void onFinished();

    void onResult(final int code, final Object value);
}
