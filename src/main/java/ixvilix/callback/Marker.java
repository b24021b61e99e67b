/*
 * Declares an interface with no members for types to implement.
 */
package ixvilix.callback;

public interface Marker {}
