/*
 * Marker interface that adds nothing to BaseSettingsItem beyond a subtype name.
 */
package unnamed;

public interface SettingsItem extends BaseSettingsItem {
}
