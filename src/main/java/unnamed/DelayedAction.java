package unnamed;

/**
 * Action 0 refreshes the owner with false. Any other value dismisses it.
 */
public final class DelayedAction implements Runnable {
    public final DelayedOwner owner;
    public final int action;

    public DelayedAction(DelayedOwner delayedOwner, int i) {
        this.action = i;
        this.owner = delayedOwner;
    }

    @Override
    public final void run() {
        int i = this.action;
        DelayedOwner delayedOwner = this.owner;
        switch (i) {
            case 0:
                delayedOwner.refresh(false);
                return;
            default:
                delayedOwner.dismiss();
                return;
        }
    }
}
