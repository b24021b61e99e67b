package ixvilix.capture

import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore

/**
 * Submit failures go to ErrorCallback. Success is handed to ResultLauncher.
 */
internal class SubmitSessionAction(private val target: SelfieViewModel) {
    suspend fun submit() {
        (DocvCore.instance as ICore).submitSession().onFail(
            ErrorCallback(
                target,
            ),
        ).then(ResultLauncher(target))
    }
}
