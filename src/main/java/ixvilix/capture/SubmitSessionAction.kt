package ixvilix.capture

import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore
import ixvilix.context.EmptyContext

/**
 * Submit failures go to ErrorCallback. Either outcome is then handed to ResultLauncher.
 */
internal class SubmitSessionAction(private val target: SelfieViewModel) {
    suspend fun submit() {
        (DocvCore.instance as ICore).submitSession().onFail(
            ErrorCallback(
                target,
            ),
        ).getOrElse { EmptyContext.instance }.let(ResultLauncher(target))
    }
}
