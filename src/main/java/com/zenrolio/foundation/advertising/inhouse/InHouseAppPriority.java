/*
 * Four priority levels for cross-promoted apps; getEntries returns one list built once from
 * values() in declaration order.
 */
package com.zenrolio.foundation.advertising.inhouse;

public enum InHouseAppPriority {
    High,
    Medium,
    Low,
    Disabled;

    private static final kotlin.enums.EnumEntries<InHouseAppPriority> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<InHouseAppPriority> getEntries() {
        return $ENTRIES;
    }
}
