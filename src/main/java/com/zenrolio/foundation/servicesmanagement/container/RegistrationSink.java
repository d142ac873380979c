/*
 * Empty marker for registration owners; registrations cast it to ManagedContainer.
 */
package com.zenrolio.foundation.servicesmanagement.container;

public interface RegistrationSink {
}
