/*
 * Exposes one h<i>, created with the object, and returns that same instance on every getClosed
 * call.
 */
package com.zenrolio.foundation.advertising.mediation;

import j0.h;
import j0.i;

public class ClosableAdUnitEvents implements IClosableAdUnitEvents {
   private final h<i> closedEvent = new h<>();


   public h<i> getClosed() {
      return this.closedEvent;
   }
}
