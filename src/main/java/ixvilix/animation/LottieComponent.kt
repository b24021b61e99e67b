/*
 * Plays a Lottie animation from a raw resource inside a Box and reports when it finishes. The
 * top-level function loads the composition, animates its progress from 0 to 1 once or forever, and
 * calls the callback when progress reaches 1. The object's overloads only rename and reorder
 * parameters before passing them on.
 */
package ixvilix.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieComponent(
    modifier: Modifier,
    rawRes: Int,
    loop: Boolean? = false,
    onComplete: () -> Unit
) {
    Box(modifier = modifier) {
        // The composition loads asynchronously, so composition.value stays null until the resource
        // is parsed; both the progress state and the drawing read it.
        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(rawRes)
        )
        val progress by animateLottieCompositionAsState(
            composition = composition.value,
            iterations = if (loop == true) LottieConstants.IterateForever else 1
        )
        val alignment = Alignment.Center
        val contentScale = ContentScale.FillWidth
        LottieAnimation(
            composition = composition.value,
            progress = { progress },
            modifier = Modifier.align(alignment).fillMaxSize(),
            contentScale = contentScale
        )
        // Notify once the animation has played to its end.
        if (progress == 1f) {
            // This check runs during composition, so the callback fires on each recomposition that
            // reads progress as exactly 1f.
            onComplete()
        }
    }
}

/**
 * The parameter forms the overlays and sheets call [LottieComponent] with; looping, restarting on
 * play and continuous play all mean the animation repeats until it leaves the composition.
 */
object LottieComponent {
    @Composable
    fun render(modifier: Modifier, rawRes: Int, loop: Boolean? = false, onCompletion: () -> Unit) =
        LottieComponent(modifier = modifier, rawRes = rawRes, loop = loop, onComplete = onCompletion)

    @Composable
    fun render(modifier: Modifier, rawResId: Int, restartOnPlay: Boolean, action: () -> Unit) =
        LottieComponent(modifier = modifier, rawRes = rawResId, loop = restartOnPlay, onComplete = action)

    /**
     * Unlike the other overloads, this one takes the callback before the resource id, so
     * positional calls must follow this order.
     */
    @Composable
    fun render(modifier: Modifier, onFinish: () -> Unit, resId: Int, continuous: Boolean) =
        LottieComponent(modifier = modifier, rawRes = resId, loop = continuous, onComplete = onFinish)
}
