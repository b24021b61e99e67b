package ixvilix.recognizer

import ixvilix.feedback3.DrawNode
import ixvilix.feedback3.LayoutNode
import ixvilix.feedback3.MeasurableNode
import ixvilix.feedback3.StatefulNode

internal class HandlerFactory(
    private val session: DocumentCaptureSession
) : () -> Callback {
    /**
     * This when has no else branch, so a new recognizer type must be mapped here or it will not
     * compile.
     */
    override fun invoke() = when (session.recognizer) {
        is MeasurableNode                                    -> FaceRecognizer(session)
        is DrawNode, is LayoutNode, is StatefulNode -> DocumentProcessor(session)
    }
}
