/*
 * Runs the introduction step. On start it logs the initial SDK load and hands SaveConfigAction to
 * the base start. On continue it records consent in a new coroutine scope and navigates onward.
 * Session, customer config and action store are resolved lazily through Resolver, but
 * workflowTheme reads session while the view model is being constructed. ISession must therefore
 * be resolvable when the view model is created.
 */
package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore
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

class IntroViewModel : FlowViewModel(StepType.INTRODUCTION) {

    internal val core: ICore = CoreAccessor.getCore()
    internal val sessionProvider = Resolver.lazyResolve(ISession::class)
    val session: ISession by sessionProvider
    internal val customerConfigProvider = Resolver.lazyResolve(ICustomerConfig::class)
    private val customerConfig: ICustomerConfig by customerConfigProvider

    val workflowTheme: WorkflowTheme? = session.workflowOrNull()?.theme
    override val stepType: StepType = StepType.INTRODUCTION
    internal val analyticsProvider = Resolver.lazyResolve(ActionStore::class)
    private val actionStore: ActionStore by analyticsProvider

    fun navigateNext(
        navController: NavController,
    ) {
        // Consent recording is launched and not awaited, so the navigation below runs at once
        // without waiting for it.
        CoroutineScopes.createScope().launch {

            RecordConsentAction(this@IntroViewModel).record()
        }
        val verificationFlow =
            Resolver.resolve(IVerificationFlow::class) as VerificationFlow
        // Selfie-only flows skip document selection and go straight to the capture instruction
        // route, with the selfie flag appended as a path segment, giving "<route>/true".
        val introRoute = if (verificationFlow.isSelfieOnly()) {
            "${CaptureInstructionScreen.INSTANCE.route}/${true}"
        } else {
            DocumentSelectionScreen.INSTANCE.route
        }
        navController.navigate(introRoute)
    }

    override fun start(
        callback: () -> Unit,
    ) {
        core.logSDKInitialLoad(false)
        // The callback parameter is not used, and SaveConfigAction(this) is passed to the base
        // start in its place.
        super.start(
            callback = SaveConfigAction(this)
        )
    }
}
