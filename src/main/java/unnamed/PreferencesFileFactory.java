/*
 * Runs one of two zero-argument actions, chosen by switchId, on a captured object. Case 0 gets a
 * File from a FileProducer and returns its absolute form only when the extension is
 * preferences_pb; any other id fetches a SavedStateHandlesModel for a StoreOwner from a
 * ModelProvider under a fixed key.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileFactory extends ArityLambda implements LazyAction {
    public final int switchId;
    public final Object captured;

    public PreferencesFileFactory(Object captured, int switchId) {
        // Arity 0 means invoke takes no arguments.
        super(0);
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                final File file = (File) ((FileProducer) this.captured).invoke();
                File absoluteFile;
                // A name such as settings.preferences_pb passes, while settings.pb goes to
                // invalidState instead.
                if (FileUtils.extension(file).equals("preferences_pb")) {
                    absoluteFile = file.getAbsoluteFile();
                    absoluteFile.getClass();
                }
                else {
                    Logger2.invalidState(file, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                    absoluteFile = null;
                }
                return absoluteFile;

            default:
                final StoreOwner owner = (StoreOwner) this.captured;
                // The fixed key lets repeated calls on the same owner ask the provider for the
                // same model entry.
                return (SavedStateHandlesModel) new ModelProvider(owner, new HandlesFactory()).get(SavedStateHandlesModel.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
        }
    }
}
