/*
 * Marker interface; RegistrationBuilder casts a Registrar to ManagedContainer to register.
 */
package com.zenrolio.foundation.servicesmanagement.container;

public interface Registrar extends RegistrationSink {
}
