/*
 * Declares an empty marker interface with no members for types to implement.
 */
package ixvilix.api;

public interface FlowMarker {
}
