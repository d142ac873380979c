/*
 * Marker type resolved from the container and handed to AppStateProvider.
 */
package com.zenrolio.foundation.appinfo;

public interface IAppInfoProvider
{
}
