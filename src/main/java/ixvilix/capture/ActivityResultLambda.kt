/*
 * Callback that ignores the throwable it gets: it packs the response type, code and message into
 * an Intent, sets it as the activity's RESULT_OK result and finishes the activity.
 */
package ixvilix.capture

import android.app.Activity
import android.content.Intent
import ixvilix.effects.ActivityFlowHandler

internal class ActivityResultLambda(
    private val activity: Activity?,
    private val responseType: ActivityFlowHandler,
    private val resultCode: Int,
    private val resultMessage: String) :
    Function1<Throwable?, Unit> {

    override operator fun invoke(error: Throwable?) {
        val returnIntent = Intent()
        returnIntent.putExtra("Response type", responseType)
        returnIntent.putExtra("Response code", resultCode)
        returnIntent.putExtra("Response message", resultMessage)
        // With a null activity both calls are skipped and no result is delivered.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}
