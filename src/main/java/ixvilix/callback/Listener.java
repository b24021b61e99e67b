/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package ixvilix.callback;

public interface Listener {}
