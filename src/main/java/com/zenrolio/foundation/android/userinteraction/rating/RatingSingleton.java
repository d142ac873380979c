/*
 * Holds one shared, eagerly created RatingSingleton in INSTANCE; the class declares no other
 * members.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import org.jetbrains.annotations.NotNull;

public final class RatingSingleton {

    @NotNull
    public static final RatingSingleton INSTANCE = new RatingSingleton();
}
