/*
 * Holds two composable lambdas that are created once when the class loads: one wraps the response
 * result content and one wraps the error destination content. The static getters return those same
 * shared instances on every call.
 */
package ixvilix.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {

    public static final ComposableLambda responseResultContent = ComposableLambdaKt.composableLambdaInstance(1173586041, false, ResponseResultContent.INSTANCE);

    public static final ComposableLambda errorDestinationContent = ComposableLambdaKt.composableLambdaInstance(-149592905, false, ErrorDestinationContent.INSTANCE);

    public static ComposableLambda getResponseResultContent() {
        return responseResultContent;
    }

    public static ComposableLambda getErrorDestinationContent() {
        return errorDestinationContent;
    }
}
