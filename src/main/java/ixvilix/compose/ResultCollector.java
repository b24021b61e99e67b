package ixvilix.compose;

import android.app.Activity;
import android.content.Intent;

import com.ixvilix.docv.sdk.view.VerificationActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ixvilix.effects.ActivityFlowHandler;
import ixvilix.error.ClosedByAppError;

public final class ResultCollector implements FlowCollector {
    public final VerificationActivity activity;

    public ResultCollector(VerificationActivity activity) {
       this.activity = activity;
    }

    // Finishes the activity with an error result, whatever value was emitted.
    @Override
    public final Object emit(Object value, Continuation continuation) {
       Intent intent = new Intent();
       // Extra keys contain spaces; readers must look them up with these exact strings.
       intent.putExtra("Response type", ActivityFlowHandler.ERROR);
       intent.putExtra("Response code", ClosedByAppError.code);
       intent.putExtra("Response message", ClosedByAppError.message);
       // The result is RESULT_OK even so; callers must read "Response type" to detect the error.
       activity.setResult(Activity.RESULT_OK, intent);
       activity.finish();
       return Unit.INSTANCE;
    }

}
