/*
 * Holds a single mutable static int shared by all callers, starting at zero.
 */
package ixvilix.feedback3;

public final class NodeCounter {
   public static int counter;
}
