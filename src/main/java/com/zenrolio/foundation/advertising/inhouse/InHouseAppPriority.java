package com.zenrolio.foundation.advertising.inhouse;

public enum InHouseAppPriority {
    High,
    Medium,
    Low,
    Disabled;

    /**
     * Built once from values(). getEntries returns this same instance every time.
     */
    private static final u6.a_2 $ENTRIES = R6.a_2.p(values());

    public static u6.a_2 getEntries() {
        return $ENTRIES;
    }
}
