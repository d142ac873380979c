package unnamed;

/**
 * One shared SizeSpec subclass instance, built with a null configuration source.
 */
public final class ZeroSizeHolder extends SizeSpec {
    public static final ZeroSizeHolder INSTANCE = new ZeroSizeHolder(null);

    public ZeroSizeHolder(final ConfigSource configSource) {
        super(configSource);
    }
}
