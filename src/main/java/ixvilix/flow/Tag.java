/*
 * Marker interface with no methods; DefaultTag implements it.
 */
package ixvilix.flow;

public interface Tag {
}
