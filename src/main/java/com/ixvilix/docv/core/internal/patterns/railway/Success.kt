/*
 * The success branch of Either, mirroring Failure. Data-side mappers are applied to the stored
 * value. Fail-side calls never invoke their lambdas and only rewrap the value under the new Fail
 * type.
 */
package com.ixvilix.docv.core.internal.patterns.railway

data class Success<Data, Fail>(val value: Data) : Either<Data, Fail>() {

    override fun <NewData> then(map: (Data) -> NewData): Either<NewData, Fail> = Success<NewData, Fail>(map(value))
    /**
     * The mapper's result is returned as is, so a mapper that returns a Failure switches the chain
     * onto the failure track.
     */
    override fun <NewData> flatten(map: (Data) -> Either<NewData, Fail>): Either<NewData, Fail> = map(value)
    override fun <NewFail> onFail(map: (Fail) -> NewFail): Either<Data, NewFail> = Success<Data, NewFail>(value)
    override fun <NewFail> failFlat(map: (Fail) -> Either<Data, NewFail>): Either<Data, NewFail> = Success<Data, NewFail>(value)
    /**
     * Runs effect only for what it does outside this object and returns this same instance with
     * its value untouched.
     */
    override fun sideEffect(effect: (Data) -> Unit): Either<Data, Fail> = this.also { effect(value) }

    override suspend fun <NewData> async(map: suspend (Data) -> NewData): Either<NewData, Fail> = Success<NewData, Fail>(map(value))
    override suspend fun <NewData> asyncFlatten(map: suspend (Data) -> Either<NewData, Fail>): Either<NewData, Fail> = map(value)
    override suspend fun <NewFail> asyncFail(map: suspend (Fail) -> NewFail): Either<Data, NewFail> = Success<Data, NewFail>(value)
    override suspend fun <NewFail> asyncFailFlat(map: suspend (Fail) -> Either<Data, NewFail>): Either<Data, NewFail> = Success<Data, NewFail>(value)

    override fun getOrElse(orElse: () -> Data): Data = value
}
