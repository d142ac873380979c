/*
 * Runnable that calls reload on the owner's target with the owner's argument. Both are read from
 * the owner when it runs, not when it is built.
 */
package unnamed;

public final class ReloadRunnable implements Runnable {
    public final ReloadTask owner;

    public ReloadRunnable(ReloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReloadTask owner = this.owner;
        owner.target.reload(owner.argument);
    }
}
