/*
 * Picks a capture screen's cutout proportions and failure animation from its type, in three
 * groups: selfie, passport-like, and the two ID sides.
 */
package ixvilix.effects

import com.ixvilix.docv.sdk.R

/**
 * What a capture screen photographs: the front or back of an ID document, a passport-style
 * document (passport, visa, travel document) or a selfie. It gives the shape of the viewfinder
 * cutout and the error animation shown when auto capture fails.
 */
enum class CaptureUiType {
    /**
     * DOCUMENT_FRONT and DOCUMENT_BACK reach the else branches, so both use the ID-1 ratio, 53.98
     * / 85.6 ≈ 0.6306075, and the ID animation.
     */
    DOCUMENT_FRONT, DOCUMENT_BACK, PASSPORT, VISA, TRAVEL_DOCUMENT, SELFIE;

    /** True for the passport-style documents, which share the passport cutout and animations. */
    private fun isPassportLike() = this == PASSPORT || this == VISA || this == TRAVEL_DOCUMENT

    /**
     * Height of the cutout divided by its width: an ID-1 card is 53.98 mm by 85.6 mm, a passport
     * photo page 88 mm by 125 mm, and the selfie cutout is a circle.
     */
    fun heightRatio(): Float = when {
        // A ratio of 1 makes the cutout square, so the circle fills it.
        this == SELFIE -> 1.0f
        // 88 / 125 = 0.704, and cutoutAspectRatio then gives 1 / 0.704 ≈ 1.42.
        isPassportLike() -> 0.704f
        else -> 0.6306075f
    }

    /** The height-to-width ratio of the cutout, as [heightRatio]. */
    fun aspectRatio(): Float = heightRatio()

    /** Width divided by height, the form Compose's aspectRatio modifier takes. */
    fun cutoutAspectRatio(): Float = 1 / heightRatio()

    /** The Lottie animation shown when auto capture fails. */
    fun errorAnimationRes(): Int = when {
        // A new constant not named in isPassportLike falls to the ID branch.
        this == SELFIE -> R.raw.selfie_error_state
        isPassportLike() -> R.raw.anim_passport_error_state
        else -> R.raw.anim_id_error_state
    }

    /** The raw resource of the error animation, as [errorAnimationRes]. */
    fun errorAnimationRawRes(): Int = errorAnimationRes()
}
