package unnamed;

public final class LazyTypeHolder {
    public final Class type;
    public final Lazy lazyValue;

    public LazyTypeHolder(Class<Holdable> cls) {
        this.type = cls;
        SwitchCallable initializer = new SwitchCallable(this, 17);
        // Created on first access with LazyMode.NONE.
        this.lazyValue = LazyFactory.lazy(LazyMode.NONE, initializer);
    }
}
