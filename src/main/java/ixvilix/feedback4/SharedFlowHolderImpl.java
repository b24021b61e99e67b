/*
 * Concrete final subclass of SharedFlowHolderBase that declares no members.
 */
package ixvilix.feedback4;

public final class SharedFlowHolderImpl extends SharedFlowHolderBase {
}
