/*
 * Declares an empty interface that implementers satisfy without any methods.
 */
package ixvilix.recognizer;

public interface Subscriber {
}
