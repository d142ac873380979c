/*
 * Immutable; without an equals override, two sizes with equal numbers compare equal only when they
 * are one object.
 */
package com.zenrolio.foundation.layout;

/**
 * A width and a height.
 */
public final class Size2 {

    public static final Size2 ZERO = new Size2(0, 0);

    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
