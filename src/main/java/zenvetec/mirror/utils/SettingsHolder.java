/*
 * Static nullable flag with three states: unset (null), true or false.
 */
package zenvetec.mirror.utils;

public class SettingsHolder {

    public static Boolean enabled = null;

}
