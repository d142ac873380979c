/*
 * Static slot for the shared AppStoreHolder, which stays null until some code assigns it.
 */
package zenvetec.mirror.utils;

public class AppStoreRegistry {
    public static AppStoreHolder holder;
}
