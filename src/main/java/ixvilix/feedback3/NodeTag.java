package ixvilix.feedback3;

/**
 * Declares an empty interface used only as a type, with no methods.
 */
public interface NodeTag {}
