/*
 * Runs when the listener fires. It prepares the owner's activity delegate, passes the
 * "androidx:appcompat" key to the owner's saved-state registry, and only then calls the delegate's
 * onCreate.
 */
package unnamed;

public final class AppCompatStateSaver implements PageLoadListener {
    public final AppCompatOwner owner;

    public AppCompatStateSaver(AppCompatOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.PageLoadListener
    public final void onEvent(Bundle2 it) {
        AppCompatOwner owner = this.owner;
        ActivityDelegate delegate = owner.getActivityDelegate();
        delegate.prepare();
        owner.getSavedStateRegistry().a("androidx:appcompat");
        delegate.onCreate();
    }
}
