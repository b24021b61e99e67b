/*
 * Final class that declares no fields or methods.
 */
package ixvilix.bootstrap;

public final class EnvironmentHelper {
}
