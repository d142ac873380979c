/*
 * Base for mediated configurations that adds a way to rebuild one under another settings name;
 * construction otherwise matches AdUnitConfiguration.
 */
package com.zenrolio.foundation.advertising.configuration;

public abstract class MediatorAdUnitConfiguration extends AdUnitConfiguration {
    public abstract MediatorAdUnitConfiguration reconfigureWithName(String name);

    public MediatorAdUnitConfiguration(String adUnitId, AdUnitOptions options) {
        super(adUnitId, options);
    }
}
