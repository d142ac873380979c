/*
 * Concrete AppStoreHolder that adds nothing, so the abstract holder can be instantiated.
 */
package zenvetec.mirror.utils;

public class DefaultAppStoreHolder extends AppStoreHolder {
}
