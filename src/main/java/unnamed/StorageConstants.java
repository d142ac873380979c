/*
 * Keeps in one place the constants for the saved-picture folder, for file sharing and for the
 * share title.
 */
package unnamed;

/**
 * Names of the places where the app keeps its pictures.
 */
public final class StorageConstants {

    /**
     * The app's own folder under the shared Pictures directory ("Pictures/MirrorPlus", as
     * MediaStoreImageSaver writes it); the gallery query matches image paths on this name.
     */
    public static final String DIRECTORY_NAME = "MirrorPlus";

    /**
     * The authority of the app's FileProvider (AndroidManifest.xml), which hands out shared files
     * as content URIs.
     */
    public static final String fileProviderAuthority = "zenvetec.mirror.free.fileprovider";

    /**
     * The title of the share chooser and of the shared item's subject.
     */
    public static final int shareTitleRes = zenvetec.mirror.free.R.string.share_title;

    /**
     * Not instantiable; every member is static.
     */
    private StorageConstants() {
    }

    /**
     * Returns the same value as DIRECTORY_NAME, for callers that read it through a method.
     */
    public static String getDirectoryName() {
        return DIRECTORY_NAME;
    }
}
