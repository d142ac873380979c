/*
 * Lets an ad control be attached to the host that runs its ads.
 */
package com.zenrolio.foundation.advertising;

public interface IAdControlSite
{
    void setAdHost(IAdHost adSystem);
}
