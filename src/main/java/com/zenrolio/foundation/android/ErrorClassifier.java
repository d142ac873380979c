/*
 * Maps a Throwable to a String classification chosen by each implementation.
 */
package com.zenrolio.foundation.android;

public interface ErrorClassifier {

    String classify(Throwable error);

}
