/*
 * Receiver that ignores images; FeedbackChannel installs it once its flow closes.
 */
package ixvilix.feedback3

import ixvilix.documents.CapturedImage

val NoOpReceiver: (CapturedImage) -> Unit = { /* void action */ }
