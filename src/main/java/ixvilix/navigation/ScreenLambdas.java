package ixvilix.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {

    /**
     * Both lambdas are created once when the class loads. Every caller then gets the same
     * instances across recompositions.
     */
    public static final ComposableLambda screenContentA = ComposableLambdaKt.composableLambdaInstance(1173586041, false, ScreenContentA.INSTANCE);

    public static final ComposableLambda screenContentB = ComposableLambdaKt.composableLambdaInstance(-149592905, false, ScreenContentB.INSTANCE);

    public static ComposableLambda getScreenContentA() {
        return screenContentA;
    }

    public static ComposableLambda getScreenContentB() {
        return screenContentB;
    }
}
