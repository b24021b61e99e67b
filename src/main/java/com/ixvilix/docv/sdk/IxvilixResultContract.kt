package com.ixvilix.docv.sdk

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.ixvilix.docv.core.ICore
import com.ixvilix.docv.core.internal.EnvironmentConfig
import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.response.errors.external.IxvilixError
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.view.VerificationActivity
import java.io.IOException
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.bootstrap.ReleaseEnvironment
import ixvilix.cache.Resolver
import ixvilix.cache.resolve
import ixvilix.effects.ActivityFlowHandler
import ixvilix.feedback.StatusObserver
import ixvilix.session.Switchable
import ixvilix.session.Toggle
import ixvilix.session.WorkflowConfig

/**
 * An abstract class implementation of [ActivityResultContract] and public entry point for the Ixvilix SDK
 *
 * @param core an implementation of the Core SDK
 */
public abstract class IxvilixResultContract(
    internal open val core: ICore
) : ActivityResultContract<IxvilixWorkflow, IxvilixResult>() {
    private fun configureEnvironment(context: Context) {
        val rawConfigFile = try {
            // If the raw "config" resource does not exist, getIdentifier returns 0 and
            // openRawResource then throws NotFoundException. That is caught below and leads to the
            // release environment.
            val resourceId = context.resources.getIdentifier(
                RESOURCE_NAME_CONFIG_FILE,
                RESOURCE_VALUE_RAW,
                context.packageName
            )

            Properties().also { props ->
                props.load(context.resources.openRawResource(resourceId))
            }
        } catch (throwable: Resources.NotFoundException) {
            Log.e(
                TYPE_CONFIG_FILE_NOT_FOUND,
                throwable.message.toString()
            )
            null
        } catch (throwable: IOException) {
            Log.e(
                TYPE_FAILED_TO_OPEN_CONFIG_FILE,
                throwable.message.toString()
            )
            null
        }

        // A missing or blank environment falls back to the release environment
        val environment = rawConfigFile
            ?.getProperty(SDK_ENVIRONMENT_KEY)
            ?.takeIf { it.isNotBlank() }
            ?.run {
                EnvironmentResolver.parseEnvironment(this)
            }
            ?: ReleaseEnvironment.instance
        // A set host replaces the environment's own host for REST and Connect alike
        EnvironmentResolver.hostSetting = rawConfigFile?.getProperty(SDK_HOST_KEY)?.takeIf { it.isNotBlank() }

        // This writes to the shared environment config held by Resolver, not to a local copy.
        Resolver.resolve<EnvironmentMarker, EnvironmentConfig>().environment = environment
    }

    /**
     * The workflow input is not put into the intent; initialize has already handed it to core.
     */
    public override fun createIntent(
        context: Context,
        input: IxvilixWorkflow
    ): Intent = Intent(context, VerificationActivity::class.java)

    /**
     * Initializes internals of the SDK with a [IxvilixWorkflow] and a [callback]
     *
     * @param context the [ComponentActivity] calling the Ixvilix SDK
     * @param input a [IxvilixWorkflow] object containing the short code, locale, theme and capture options of the workflow
     * @param callback a function that is executed on completion of the SDK flow that returns a [IxvilixResult], defaults to an empty block
     * @return a [ActivityResultLauncher] that can be invoked to show the SDKs activity view or a [IxvilixError] encapsulated into an [Either] object
     */
    public suspend fun initialize(
        context: ComponentActivity,
        input: IxvilixWorkflow,
        callback: (result: IxvilixResult) -> Unit = {}
    ): Either<ActivityResultLauncher<IxvilixWorkflow>, IxvilixError> {
        // Registering first, before any suspension point, matters because ActivityResultRegistry
        // only accepts a lifecycle-bound registration before the activity reaches STARTED.
        val launcher = context.registerForResult(callback)

        // The environment is set before any of the core calls below.
        configureEnvironment(context)

        // Each step runs only if the previous one succeeded. Any failure is both passed to the
        // callback and returned as the error side.
        return core
            .shortCodeVerify(
                WorkflowConfig(
                    shortCode = input.shortCode,
                    languageCode = input.locale,
                    theme = input.workflowTheme,
                    isDemoMode = input.isDemo,
                    enableRegionSelection = input.enableRegionSelection,
                    enableDocumentAutoCapture = input.enableDocumentAutoCapture
                )
            )
            .asyncFlatten {
                // The auto-capture toggle is set only after the short code has been verified.
                Resolver.resolve<Switchable, Toggle>().apply {
                    enabled = input.enableDocumentAutoCapture
                }

                core.startSession()
            }
            .asyncFlatten {
                core.loadCustomerConfigurations()
            }
            .async {
                core.loadFeatureConfiguration()
            }
            .then {
                core.onInitialized()

                // The observer runs in a new scope on Dispatchers.Default that is not tied to the
                // activity lifecycle.
                CoroutineScope(Dispatchers.Default)
                    .launch { StatusObserver.observe() }
            }
            .then {
                launcher
            }
            .onFail { error -> callback(IxvilixResult.Error(error.message.toString(), error.code)); error }
    }

    /**
     * A null intent or one without extras yields an Error carrying IXVILIX_NO_INTENT.
     */
    public override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): IxvilixResult =
        intent
            ?.extras
            ?.run {
                // The extras must hold all three keys with exactly these types, or the casts
                // throw.
                val type = this[IXVILIX_RESPONSE_TYPE] as ActivityFlowHandler
                val code = this[IXVILIX_RESPONSE_CODE] as Int
                val message = this[IXVILIX_RESPONSE_MESSAGE] as String

                when (type) {
                    ActivityFlowHandler.SUCCESS -> {
                        // On success, the session must already hold a transaction id, or this
                        // throws.
                        IxvilixResult.Complete(
                            Resolver
                                .resolve<ISession>()
                                .transactionIdOrNull()!!
                        )
                    }

                    ActivityFlowHandler.ERROR -> {
                        IxvilixResult.Error(
                            message = message,
                            code = code
                        )
                    }

                    ActivityFlowHandler.EXCEPTION -> {
                        IxvilixResult.Exception(
                            exception = Exception(message)
                        )
                    }
                }
            }
            ?: IxvilixResult.Error(IXVILIX_NO_INTENT)

    /**
     * The key is derived from the callback's hash code, so the same callback instance always maps
     * to the same registry key.
     */
    private fun ComponentActivity.registerForResult(
        callback: (result: IxvilixResult) -> Unit
    ): ActivityResultLauncher<IxvilixWorkflow> =
        activityResultRegistry
            .register(
                "$PRE_KEY${callback.hashCode()}",
                this,
                this@IxvilixResultContract
            ) {
                // This receives the IxvilixResult produced by parseResult.
                callback(it)
            }

    public companion object {
        private const val RESOURCE_NAME_CONFIG_FILE = "config"
        private const val RESOURCE_VALUE_RAW = "raw"

        private const val TYPE_CONFIG_FILE_NOT_FOUND = "Config File Not Found"
        private const val TYPE_FAILED_TO_OPEN_CONFIG_FILE = "Failed to Open Config File"
        private const val SDK_ENVIRONMENT_KEY = "sdkEnvironment"
        private const val SDK_HOST_KEY = "sdkHost"

        public const val PRE_KEY: String = "ixvilix_rq#"
        public const val IXVILIX_RESPONSE_TYPE: String = "Response type"
        public const val IXVILIX_RESPONSE_CODE: String = "Response code"
        public const val IXVILIX_RESPONSE_MESSAGE: String = "Response message"

        public const val IXVILIX_NO_INTENT: String = "Intent was not properly passed to the result"
    }
}
