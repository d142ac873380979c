/*
 * Keeps which camera the main screen opens and builds Fotoapparat configurations that change only
 * the flash mode. applyTo rebuilds the configuration on every call, stores it and then sends it to
 * the camera. The field therefore holds the last update sent.
 */
package unnamed;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;

/**
 * The camera settings of the main screen: which camera to open and the last configuration sent
 * to it.
 */
public final class ConfigManager {
    public final boolean frontCamera;
    /**
     * The configuration last sent to the camera, or null before the first.
     */
    public UpdateConfiguration configuration;

    public ConfigManager(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public boolean isFrontCamera() {
        return this.frontCamera;
    }

    /**
     * A fresh builder; settings left unset stay as the camera has them.
     */
    public UpdateConfiguration.Builder configurationBuilder() {
        return UpdateConfiguration.Companion.builder();
    }

    /**
     * Turns the camera's torch on or off (on only where the camera has one) and keeps that
     * configuration. Nothing happens without a camera.
     */
    public void applyTo(Fotoapparat fotoapparat, boolean torch) {
        // Returning before the assignment leaves configuration at its previous value.
        if (fotoapparat == null) {
            return;
        }
        // firstAvailable tries torch and then off, so a camera without a torch gets off instead of
        // failing. When torch is false, off is asked for directly.
        this.configuration = configurationBuilder()
                .flash(torch ? SelectorsKt.firstAvailable(FlashSelectorsKt.torch(), FlashSelectorsKt.off()) : FlashSelectorsKt.off())
                .build();
        fotoapparat.updateConfiguration(this.configuration);
    }
}
