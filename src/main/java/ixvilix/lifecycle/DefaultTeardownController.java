/*
 * Concrete TeardownController that adds nothing to the base.
 */
package ixvilix.lifecycle;

public final class DefaultTeardownController extends TeardownController {
}
