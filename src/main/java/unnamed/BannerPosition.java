/*
 * The two positions a banner slot can take; the divider edge follows from the value.
 */
package unnamed;

/**
 * Where a banner slot sits on the screen. Its divider is on the edge facing the content: on top of
 * a BOTTOM slot, under a TOP slot.
 */
public enum BannerPosition {
    BOTTOM,
    TOP
}
