package com.ixvilix.docv.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.ixvilix.docv.core.ICore
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.response.errors.external.IxvilixError
import com.ixvilix.docv.core.ui.ISession
import ixvilix.lifecycle.CoreAccessor
import ixvilix.cache.Resolver
import ixvilix.flow.DefaultTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ICore members delegate to whatever CoreAccessor.getCore() returns when this Ixvilix is
 * constructed, and that core stays fixed for the object's lifetime.
 */
class Ixvilix : ICore by CoreAccessor.getCore() {

    private val session by Resolver.lazyResolve(ISession::class)
    private val eventFlow by Resolver.lazyResolve(IEventFlow::class)

    internal val contract = Contract()

    /**
     * Close the SDK workflow if opened
     * Used when wanting to close the workflow from outside the SDK i.e mobile app
     */
    fun close() {
        // This runs fire-and-forget on a new scope. close() returns before the event is emitted,
        // and a failure in emitEvent never reaches the caller.
        CoroutineScope(Dispatchers.Default).launch {
            eventFlow.emitEvent(DefaultTag.instance)
        }
    }

    /**
     * Provide an [ActivityResultLauncher] to the kotlin developer as per Android architecture
     * Lets the developer create and onHandle the return as a contract as part of the android ___Either<L,R>___ extension
     * @param context The [ComponentActivity] which allows us to create an ActivityResultLauncher
     * @param input The [IxvilixWorkflow] which is launched via the launcher
     */
    suspend fun registerForActivityResult(
        context: ComponentActivity,
        input: IxvilixWorkflow,
        callback: ((IxvilixResult) -> Unit)?
    ): Either<
            ActivityResultLauncher<IxvilixWorkflow>,
            IxvilixError
            > {
        // The timer starts before the contract is initialised, so the measured load time includes
        // the initialisation.
        DocvCore.instance.startSDKInitialLoadTimer()

        return contract.initialize(context, input, callback ?: {})
    }

    /**
     * Create an intent from the contract
     * @param context The [Context] which allows us to create an intent
     * @param workflow The [IxvilixWorkflow] which contains the parameters for the SDK
     */
    suspend fun createIntent(
        context: Context,
        workflow: IxvilixWorkflow
    ): Either<Intent, IxvilixError> = startSession().then {
        // The intent is built only as the continuation of startSession() through then, not on its
        // own.
        contract.createIntent(context,workflow)
    }

    /**
     * Returns the current transaction result as a successful result type.
     * If no transaction id is available this method will throw a null pointer exception
     */
    fun getSessionResult() = IxvilixResult.Complete(
        transactionId = session.transactionIdOrNull()!!
    )

    /**
     * It is an inner class so it can hand the enclosing Ixvilix to IxvilixResultContract.
     */
    inner class Contract : IxvilixResultContract(this@Ixvilix)
}
