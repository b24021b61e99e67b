package ixvilix.feedback3;

/**
 * Implements NodeMarker with no members, so its instances act only as markers.
 */
public final class NodeHolder implements NodeMarker {
}
