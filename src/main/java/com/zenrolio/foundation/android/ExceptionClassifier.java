/*
 * Maps a throwable to an error code, or to null when none applies.
 */
package com.zenrolio.foundation.android;

import androidx.annotation.Nullable;

public interface ExceptionClassifier {

    @Nullable
    String getErrorCode(Throwable th);
}
