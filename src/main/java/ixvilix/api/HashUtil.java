/*
 * Adds a string's hashCode to a running hash and then multiplies the sum.
 */
package ixvilix.api;

public abstract class HashUtil {
   public static int combineHash(String value, int hash, int multiplier) {
      return (value.hashCode() + hash) * multiplier;
   }
}
