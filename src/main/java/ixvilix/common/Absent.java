/*
 * Final class with no members; Ordered keeps one instance as none.
 */
package ixvilix.common;

public final class Absent {}
