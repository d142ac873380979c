/*
 * Returns true from c() when the "remindRateOnExit" setting is off (default on); otherwise returns
 * the inherited a's "RATING_SCREEN_DISPLAYED" flag, defaulting to false.
 */
package zenvetec.mirror.utils.rating;

import com.zenrolio.foundation.android.userinteraction.rating.o;
import com.zenrolio.foundation.applicationmanagement.d;

public class ExitRatingPolicy extends o {

    public final d settings3 = new com.zenrolio.foundation.android.platformmanagement.a();

    @Override
    public boolean c() {
        if (!settings3.c("remindRateOnExit", true)) return true;
        return a.c("RATING_SCREEN_DISPLAYED", false);
    }
}
