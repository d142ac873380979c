/*
 * Answers ad configuration requests by building a fresh AdMediatorSetup on each call and handing
 * it the parent size and size class, while keeping ad logging switched on.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.layout.Size2;

public class AdConfigurationProvider implements IAdConfiguration {
    public AdConfigurationProvider() {
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(Size2 parentSize, AdSizeClass sizeClass) {
        // Nothing is cached, so every request also builds new MirrorAdUnits.
        return (new AdMediatorSetup()).getAdConfiguration(parentSize, sizeClass);
    }

    @Override
    public boolean isAdLoggerEnabled() {
        return true;
    }
}
