/*
 * A two-track result type in which each value is either a Success holding data or a Failure
 * holding an error. Each operation acts only on the track it targets and passes the other through,
 * so calls can be chained.
 */
package com.ixvilix.docv.core.internal.patterns.railway

sealed class Either<Data, Fail> {

    abstract fun <NewData> then(map: (Data) -> NewData): Either<NewData, Fail>
    abstract fun <NewData> flatten(map: (Data) -> Either<NewData, Fail>): Either<NewData, Fail>
    abstract fun <NewFail> onFail(map: (Fail) -> NewFail): Either<Data, NewFail>
    abstract fun <NewFail> failFlat(map: (Fail) -> Either<Data, NewFail>): Either<Data, NewFail>
    abstract fun sideEffect(effect: (Data) -> Unit): Either<Data, Fail>

    /**
     * These suspend variants work like the plain ones above but take suspending lambdas, so they
     * can only be called from a coroutine or another suspend function.
     */
    abstract suspend fun <NewData> async(map: suspend (Data) -> NewData): Either<NewData, Fail>
    abstract suspend fun <NewData> asyncFlatten(map: suspend (Data) -> Either<NewData, Fail>): Either<NewData, Fail>
    abstract suspend fun <NewFail> asyncFail(map: suspend (Fail) -> NewFail): Either<Data, NewFail>
    abstract suspend fun <NewFail> asyncFailFlat(map: suspend (Fail) -> Either<Data, NewFail>): Either<Data, NewFail>

    abstract fun getOrElse(orElse: () -> Data): Data
}
