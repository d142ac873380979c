/*
 * Single-method interface that supplies a settings object through getSettings.
 */
package unnamed;

public interface Producer {
    ads_mobile_sdk.kj1 getSettings();
}
