package ixvilix.feedback3;

/**
 * Declares an empty interface; implementers take on no methods, only the type.
 */
public interface NodeMarker {
}
