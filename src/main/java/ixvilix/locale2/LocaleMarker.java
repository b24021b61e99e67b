/*
 * Declares an empty interface that adds only a type and no methods.
 */
package ixvilix.locale2;

public interface LocaleMarker {
}
