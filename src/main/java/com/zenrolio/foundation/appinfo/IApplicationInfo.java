/*
 * Supplies the store name and application id used as ad segment criteria.
 */
package com.zenrolio.foundation.appinfo;

public interface IApplicationInfo
{
    String getStoreName();

    String getApplicationId();
}
