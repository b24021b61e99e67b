package ixvilix.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSnippets {

    // code snippets
    public static final ComposableLambda FIRST_SNIPPET = ComposableLambdaKt.composableLambdaInstance(1456857330, false, EmptySheetContent.INSTANCE);
    /**
     * Each snippet has its own fixed key, and false creates the lambda untracked, as content that
     * never changes.
     */
    public static final ComposableLambda SECOND_SNIPPET = ComposableLambdaKt.composableLambdaInstance(-691915024, false, EmptySheetActions.INSTANCE);
    public static final ComposableLambda THIRD_SNIPPET = ComposableLambdaKt.composableLambdaInstance(1866532743, false, EmptySheetSecondaryActions.INSTANCE);
}
