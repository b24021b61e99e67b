/*
 * Returns the serializer of CustomerConfigResponse by delegating to its companion's serializer().
 */
package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class CustomerConfigResponseCompanion {
   public final KSerializer<CustomerConfigResponse> serializer() {
      return CustomerConfigResponse.Companion.serializer();
   }
}
