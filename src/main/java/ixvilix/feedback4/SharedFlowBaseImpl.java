/*
 * Concrete final subclass of SharedFlowBase that declares no members.
 */
package ixvilix.feedback4;

public final class SharedFlowBaseImpl extends SharedFlowBase {
}
