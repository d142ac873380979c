/*
 * Builds the analytics event that records a consent dialog being shown, tagged with where the
 * showing came from.
 */
package com.zenrolio.foundation.android.userconsent.logging;

import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;

public class ConsentEvents {
   public static Event2 createShowEvent(boolean fromMenu) {
      // The single placement parameter is "menu" when fromMenu is true and "auto" otherwise.
      return new RedistEvent("ConsentDialogShow", new EventParameter[]{new EventParameter<>("placement", fromMenu ? "menu" : "auto")});
   }
}
