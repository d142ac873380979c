/*
 * Immutable look of a banner slot. The second constructor fills defaults from a bit mask, the way
 * Kotlin's default-argument calls do, and hands the result to the first.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Look of a banner slot: background, divider and position, and whether it has a close button.
 */
public final class BannerLayoutConfig {
    public final int backgroundColor;
    public final int dividerColor;
    /**
     * Divider height in pixels; 0 for no divider.
     */
    public final int dividerSize;
    public final BannerPosition position;
    public final boolean closeButtonEnabled;

    public BannerLayoutConfig(int backgroundColor, int dividerColor, int dividerSize, BannerPosition position, boolean closeButtonEnabled) {
        this.backgroundColor = backgroundColor;
        this.dividerColor = dividerColor;
        this.dividerSize = dividerSize;
        this.position = position;
        this.closeButtonEnabled = closeButtonEnabled;
    }

    /**
     * Each set bit of mask (1, 2, 4, 8, 16 for the arguments in order) replaces that argument with
     * its default: transparent background and divider, no divider, BOTTOM, no close button.
     */
    public BannerLayoutConfig(int backgroundColor, int dividerColor, int dividerSize, BannerPosition position, boolean closeButtonEnabled, int mask, DefaultConstructorMarker marker) {
        // Each argument is replaced only when its bit is set. For example, mask 12 (4 | 8) keeps
        // both colours but forces dividerSize 0 and BOTTOM, whatever was passed. The close button
        // needs bit 16 clear and a true argument, so its default is false.
        this((mask & 1) != 0 ? 0 : backgroundColor,
                (mask & 2) != 0 ? 0 : dividerColor,
                (mask & 4) != 0 ? 0 : dividerSize,
                (mask & 8) != 0 ? BannerPosition.BOTTOM : position,
                (mask & 16) == 0 && closeButtonEnabled);
    }
}
