package ixvilix.feedback3

import ixvilix.documents.DocumentListener

/**
 * Installed when collection ends, so later sendParcel calls discard their parcels.
 */
val NoOpReceiver: (DocumentListener) -> Unit = { /* void action */ }
