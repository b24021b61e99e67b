/*
 * Keeps one composable lambda for the close icon in a static field, created once when the class
 * loads and reused by every caller.
 */
package ixvilix.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CloseIconSnippets {

    /**
     * A single untracked lambda wrapping CloseIconComposable under its own fixed key.
     */
    public static final ComposableLambda CLOSE_ICON = ComposableLambdaKt.composableLambdaInstance(-1263909007, false, CloseIconComposable.INSTANCE);
}
