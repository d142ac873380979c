/*
 * Declares show, hide, countdown start and a purchase-click event source for implementations.
 */
package com.zenrolio.foundation.advertising.mediation;

import j0.e;

public interface IAdRemovalBehavior {
   e getPurchaseClickedEvent();

   void hide();

   void show();

   void startCountDownTimer();
}
