/*
 * Interface with no methods, used only as a type.
 */
package ixvilix.api;

public interface SessionStartApi {
}
