/*
 * Singleton EventSource that adds nothing to the base.
 */
package ixvilix.feedback;

public final class DefaultEventSource extends EventSource {
   public static final DefaultEventSource instance = new DefaultEventSource();
}
