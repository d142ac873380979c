// Stand-in for the Google data transport API's Transformer (com.google.android.datatransport:transport-api, not served): turns an event into its payload.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
