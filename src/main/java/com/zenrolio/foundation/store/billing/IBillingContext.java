/*
 * Marker type resolved from the container for RatingsBehavior.
 */
package com.zenrolio.foundation.store.billing;

public interface IBillingContext
{
}
