/*
 * Holds three shared composable lambdas, each wrapping one empty sheet object under a fixed key.
 * They are created once, when the class is loaded, and reused by every caller.
 */
package ixvilix.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static members, so it serves purely as a holder and is never instantiated.
 */
public abstract class BottomSheetCardSnippets {

    // code snippets
    public static final ComposableLambda EMPTY_SHEET_CONTENT = ComposableLambdaKt.composableLambdaInstance(1456857330, false, EmptySheetContent.INSTANCE);
    /**
     * Each snippet has its own fixed key, and false creates the lambda untracked, as content that
     * never changes.
     */
    public static final ComposableLambda EMPTY_SHEET_ACTIONS = ComposableLambdaKt.composableLambdaInstance(-691915024, false, EmptySheetActions.INSTANCE);
    public static final ComposableLambda EMPTY_SHEET_SECONDARY_ACTIONS = ComposableLambdaKt.composableLambdaInstance(1866532743, false, EmptySheetSecondaryActions.INSTANCE);
}
