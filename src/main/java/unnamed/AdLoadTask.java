/*
 * Runs one of two AdUnit actions on the owner it was built with, picked by type. Type 0 starts the
 * unit and then reports the ad request; any other type calls the owner's connection-available
 * handler.
 */
package unnamed;

public final class AdLoadTask implements Runnable {
    public final int type;
    public final AdUnit owner;

    public AdLoadTask(AdUnit adUnit, int type) {
        this.type = type;
        this.owner = adUnit;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // internalStart is called before notifyAdRequested, so the request is reported
                // only after the start call returns.
                this.owner.internalStart();
                this.owner.notifyAdRequested();
                return;
            default:
                AdUnit._access$onConnectionBecomeAvailable(this.owner);
                return;
        }
    }
}
