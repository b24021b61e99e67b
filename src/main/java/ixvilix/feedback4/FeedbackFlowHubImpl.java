/*
 * Concrete final subclass of FeedbackFlowHub that declares no members.
 */
package ixvilix.feedback4;

public final class FeedbackFlowHubImpl extends FeedbackFlowHub {
}
