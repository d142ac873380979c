/*
 * Empty interface, resolved by type and stored in ApplicationServicesImpl.
 */
package com.zenrolio.foundation.applicationmanagement.internal;

public interface Lifecycle {
}
