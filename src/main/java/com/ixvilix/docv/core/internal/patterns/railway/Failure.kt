/*
 * The error branch of Either. Every data-side operation returns a Failure holding the same value
 * and never calls its lambda. The fail-side operations apply their mapper to the stored error.
 */
package com.ixvilix.docv.core.internal.patterns.railway

data class Failure<Data, Fail>(val value: Fail) : Either<Data, Fail>() {

    /**
     * A new instance is built instead of returning this, because the Data type parameter changes
     * to NewData.
     */
    override fun <NewData> then(map: (Data) -> NewData): Either<NewData, Fail> = Failure<NewData, Fail>(value)
    override fun <NewData> flatten(map: (Data) -> Either<NewData, Fail>): Either<NewData, Fail> = Failure<NewData, Fail>(value)
    override fun <NewFail> onFail(map: (Fail) -> NewFail): Either<Data, NewFail> = Failure<Data, NewFail>(map(value))
    override fun <NewFail> failFlat(map: (Fail) -> Either<Data, NewFail>): Either<Data, NewFail> = map(value)
    override fun sideEffect(effect: (Data) -> Unit): Either<Data, Fail> = this

    override suspend fun <NewData> async(map: suspend (Data) -> NewData): Either<NewData, Fail> = Failure<NewData, Fail>(value)
    override suspend fun <NewData> asyncFlatten(map: suspend (Data) -> Either<NewData, Fail>): Either<NewData, Fail> = Failure<NewData, Fail>(value)
    override suspend fun <NewFail> asyncFail(map: suspend (Fail) -> NewFail): Either<Data, NewFail> = Failure<Data, NewFail>(map(value))
    override suspend fun <NewFail> asyncFailFlat(map: suspend (Fail) -> Either<Data, NewFail>): Either<Data, NewFail> = map(value)

    /**
     * Always calls orElse, since a Failure holds no Data to return.
     */
    override fun getOrElse(orElse: () -> Data): Data = orElse()
}
