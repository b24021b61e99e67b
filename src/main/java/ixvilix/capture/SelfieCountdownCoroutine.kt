package ixvilix.capture

import kotlinx.coroutines.delay
import ixvilix.enumsupport.AnimationState

/**
 * Waits three seconds, then switches the selfie screen to the countdown animation.
 */
internal suspend fun runSelfieCountdown(
    screenState: SelfieViewModel
) {
    // Cancelling the caller during this delay leaves the animation state unchanged.
    delay(3000)
    screenState.animationState.value = AnimationState.SELFIE_COUNTDOWN_ANIMATION
}
