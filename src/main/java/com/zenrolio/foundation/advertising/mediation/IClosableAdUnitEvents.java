/*
 * Declares one accessor returning the h<i> that implementations expose as their closed event.
 */
package com.zenrolio.foundation.advertising.mediation;

import j0.h;
import j0.i;

public interface IClosableAdUnitEvents {
   h<i> getClosed();
}
