/*
 * Declares a marker interface with no methods, so implementing it requires nothing.
 */
package ixvilix.session;

public interface Switchable {

}
