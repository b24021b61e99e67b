/*
 * Declares an empty marker interface with no members, which PkceAuthModule implements.
 */
package ixvilix.api;

public interface PkceModule {
}
