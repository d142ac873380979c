package unnamed;

/**
 * Per-screen registry; ServiceProvider kind 15 makes its map, keyed by SourceScreen.
 */
public final class ScreenRegistry {
    public static final Companion companion = new Companion();

    public static final class Companion {
    }
}
