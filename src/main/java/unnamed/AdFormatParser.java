/*
 * Maps an ad format string to an ads_mobile_sdk.bc constant.
 */
package unnamed;

import java.util.Locale;

public final class AdFormatParser {
	public static ads_mobile_sdk.bc parseAdFormat(String format) {
		String lowercase = format.toLowerCase(Locale.ROOT);
		lowercase.getClass();
		// Only "app_open_ad" is matched regardless of case; any other string goes to valueOf in
		// its original case.
		if (lowercase.equals("app_open_ad")) {
			return ads_mobile_sdk.bc.APP_OPEN;
		}
		return ads_mobile_sdk.bc.valueOf(format);
	}
}
