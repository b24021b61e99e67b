package ixvilix.timing;

/**
 * Declares a pair of strings, a key and a value, read through getters.
 */
public interface KeyedValue {
   String getKey();
   String getValue();
}
