/*
 * Holds presets for ad event logging. Three shared instances are built once in the static block.
 * Each has on/off flags, a remote throttle in seconds, and filter rules grouped under channel keys
 * such as "local", "remote" and "panic". Each FilterRule pairs an event name with an allowed flag
 * and an optional ad unit.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoggingConfig {
    public static final AdLoggingConfig DEBUG;
    public static final AdLoggingConfig DEFAULT;
    public static final AdLoggingConfig PANIC;
    public boolean enabled;
    public Map<String, List<FilterRule>> filters;
    public boolean localFileLoggerEnabled;
    public int remoteThrottleSeconds;

    /**
     * Rules made with the two-argument constructor leave adUnit null. The panic rule also has a
     * null event name.
     */
    public static class FilterRule {
        public boolean allowed;
        public String adUnit;
        public String eventName;

        public FilterRule(String eventName, boolean allowed) {
            this.eventName = eventName;
            this.allowed = allowed;
        }

        public FilterRule(String eventName, boolean allowed, String adUnit) {
            this(eventName, allowed);
            this.adUnit = adUnit;
        }
    }

    /**
     * The constructor is private, so the three presets are the only instances. Their fields are
     * public and mutable, so a change to a preset is seen by every holder.
     */
    private AdLoggingConfig() {
        this.enabled = true;
        this.localFileLoggerEnabled = false;
        this.filters = new HashMap<>();
        this.remoteThrottleSeconds = 0;
    }

    static {
        final AdLoggingConfig adLoggingConfig = new AdLoggingConfig();
        DEBUG = adLoggingConfig;
        DEBUG.filters.put("local", new ArrayList<>());

        final AdLoggingConfig adLoggingConfig2 = new AdLoggingConfig();
        DEFAULT = adLoggingConfig2;
        // Lists from Arrays.asList are fixed-size, and adding a rule to them throws. The ArrayList
        // entries can grow.
        DEFAULT.filters.put("local", Arrays.asList(new FilterRule("Status", true), new FilterRule("Url", false, "AdMobBanner")));
        DEFAULT.filters.put("remote", Arrays.asList(new FilterRule("Url", false, "MoPubBanner")));
        DEFAULT.filters.put("panic", Arrays.asList(new FilterRule(null, false)));

        final AdLoggingConfig adLoggingConfig3 = new AdLoggingConfig();
        PANIC = adLoggingConfig3;
        PANIC.filters.put("remote", Arrays.asList(new FilterRule("WebViewSetUrl", false)));
        DEFAULT.filters.put("local", new ArrayList<>());
    }
}
