package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.workflow.WorkflowTheme
import kotlinx.coroutines.launch
import ixvilix.api.StepType
import ixvilix.bootstrap.CoroutineScopes
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.VerificationFlow
import ixvilix.lifecycle.CoreAccessor
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.DocumentSelectionScreen

class IntroViewModel : AuthResponse(StepType.INTRODUCTION) {

    private val core: DocvCore = CoreAccessor.getCore()
    val session: ISession by Resolver.lazyResolve(ISession::class)
    private val customerConfig: ICustomerConfig by Resolver.lazyResolve(ICustomerConfig::class)

    /**
     * Reading the session here forces the lazy ISession to resolve during construction, and the
     * theme is null when the session has no workflow.
     */
    val workflowTheme: WorkflowTheme? = session.workflowOrNull()?.theme
    override val stepType: StepType = StepType.INTRODUCTION
    private val actionStore: ActionStore by Resolver.lazyResolve(ActionStore::class)

    fun navigateNext(
        navController: NavController,
    ) {
        // The intro job runs in a fresh scope and is not awaited, so navigation below happens at
        // once, without waiting for it.
        CoroutineScopes.createScope().launch {

            introJob(this@IntroViewModel)
        }
        val verificationFlow =
            Resolver.resolve(IVerificationFlow::class) as VerificationFlow
        // Selfie-only flows skip document selection and open the capture instructions with true as
        // an extra path segment.
        val introRoute = if (verificationFlow.isSelfieOnly()) {
            "${CaptureInstructionScreen.urlProvider.url()}/${true}"
        } else {
            DocumentSelectionScreen.urlProvider.url()
        }
        navController.navigate(introRoute)
    }

    /**
     * The given callback is not forwarded; the base start receives startCallback(this) instead.
     */
    override fun start(
        callback: () -> Unit,
    ) {
        // The initial SDK load is logged with false before the base start runs.
        core.logSDKInitialLoad(false)
        super.start(
            callback = startCallback(this)
        )
    }
}
