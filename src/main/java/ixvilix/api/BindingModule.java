/*
 * Declares an empty marker interface with no members, which ServiceBindingModule implements.
 */
package ixvilix.api;

public interface BindingModule {
}
