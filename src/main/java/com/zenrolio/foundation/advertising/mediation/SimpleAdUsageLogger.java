/*
 * Concrete BaseAdUsageLogger that adds only an empty pause method and inherits all logging.
 */
package com.zenrolio.foundation.advertising.mediation;

public class SimpleAdUsageLogger extends BaseAdUsageLogger {
    public void pause() {
    }
}
