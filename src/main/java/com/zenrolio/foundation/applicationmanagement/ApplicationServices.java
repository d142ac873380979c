/*
 * Marker interface with no members, implemented by ApplicationServicesImpl and produced by
 * ServiceFactory.
 */
package com.zenrolio.foundation.applicationmanagement;

public interface ApplicationServices {
}
