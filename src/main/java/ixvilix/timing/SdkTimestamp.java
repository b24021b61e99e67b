/*
 * Turns another entry's key and a millisecond offset into readable text once, at construction.
 */
package ixvilix.timing;

public final class SdkTimestamp implements KeyedValue {
   public final String description;
   public final String sinceStart;

   public SdkTimestamp(KeyedValue stamp, long offset) {
      description = "timestamp for key: '" + stamp.getKey() + '\'';
      // For example, key "scan" with offset 250 yields "timestamp for key: 'scan'" and "250 (ms)
      // since SDK start".
      sinceStart = offset + " (ms) since SDK start";
   }

   @Override
   public final String getKey() {
      return description;
   }

   @Override
   public final String getValue() {
      return sinceStart;
   }
}
