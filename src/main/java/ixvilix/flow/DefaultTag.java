/*
 * Tag implementation with no members that offers a shared instance in its static field.
 */
package ixvilix.flow;

public final class DefaultTag implements Tag {
    public static final DefaultTag instance = new DefaultTag();
}
