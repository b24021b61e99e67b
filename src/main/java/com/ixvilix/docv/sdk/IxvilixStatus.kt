/*
 * Public verification outcome; each of its four values maps one-to-one from the core
 * VerifiedStatus.
 */
package com.ixvilix.docv.sdk

import com.ixvilix.docv.core.ui.VerifiedStatus

enum class IxvilixStatus {
    ACCEPTED,
    DECLINED,
    REVIEW,
    ERROR;
    companion object {
        /**
         * There is no else branch, so a new VerifiedStatus value will not compile until it is
         * mapped here.
         */
        internal fun fromVerifiedStatus(status: VerifiedStatus): IxvilixStatus = when (status) {
            VerifiedStatus.ACCEPTED -> ACCEPTED
            VerifiedStatus.DECLINED -> DECLINED
            VerifiedStatus.REVIEW -> REVIEW
            VerifiedStatus.ERROR -> ERROR
        }
    }
}
