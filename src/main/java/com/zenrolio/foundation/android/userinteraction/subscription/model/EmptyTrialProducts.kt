/*
 * A parcelable singleton set of trial products whose three slots all hold EmptyProduct.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import kotlinx.parcelize.Parcelize

@Parcelize
internal data object EmptyTrialProducts : TrialProducts {
    override val first = EmptyProduct
    override val second = EmptyProduct
    override val third = EmptyProduct
}
