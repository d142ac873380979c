/*
 * Groups attribute resource ids into four shared int arrays; the array references are final, but
 * any caller can still overwrite their elements.
 */
package com.zenrolio.foundation.android.userinteraction;

// Attribute resource ids of the styleable arrays
public final class AttributeIds {
    public static final int[] firstAttrs = {2130969011};
    public static final int[] secondAttrs = {2130969826, 2130969827, 2130969873, 2130969875};
    public static final int[] thirdAttrs = {2130968680};
    public static final int[] fourthAttrs = {2130969860, 2130969861};
}
