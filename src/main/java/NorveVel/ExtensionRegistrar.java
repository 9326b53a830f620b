/*
 * Holds an empty extension registration hook; calling it leaves the registry unchanged.
 */
package NorveVel;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar
{
  private ExtensionRegistrar() {}
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
