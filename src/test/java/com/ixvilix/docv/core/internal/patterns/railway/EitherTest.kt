/*
 * Checks the railway Either type: on Success, each step runs until flatten switches to Failure,
 * after which then is skipped and onFail maps the error; failFlat recovers a Failure and leaves a
 * Success alone; join unwraps a nested Success.
 */
package com.ixvilix.docv.core.internal.patterns.railway

import org.junit.Assert.assertEquals
import org.junit.Test

class EitherTest {

    @Test
    fun successRunsEachStepAndFlattenSwitchesToTheFailureTrack() {
        val steps = mutableListOf<String>()
        val result = Success<Int, String>(2)
            .then { it * 10 }
            .sideEffect { steps += "saw $it" }
            .flatten { if (it > 10) Failure<Int, String>("too big: $it") else Success(it) }
            .then { steps += "not reached"; it }
            .onFail { "failed with $it" }

        // Only the side effect before flatten ran; the then after the switch to Failure never
        // runs.
        assertEquals(listOf("saw 20"), steps)
        assertEquals(Failure<Int, String>("failed with too big: 20"), result)
        // getOrElse returns the fallback for a Failure.
        assertEquals(-1, result.getOrElse { -1 })
    }

    @Test
    fun failFlatRecoversAFailureAndLeavesASuccessAlone() {
        val recovered = Failure<Int, String>("offline").failFlat { Success<Int, Int>(it.length) }
        // The recovery gets the error value: "offline" has 7 characters.
        assertEquals(Success<Int, Int>(7), recovered)
        assertEquals(3, Success<Int, String>(3).failFlat<Int> { Failure(0) }.getOrElse { 0 })
        assertEquals(5, Success<Either<Int, String>, String>(Success(5)).join().getOrElse { 0 })
    }
}
