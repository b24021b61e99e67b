/*
 * Extension helpers that wrap plain values into Either and collapse Either values back into plain
 * results.
 */
@file:JvmName("EitherKt")

package com.ixvilix.docv.core.internal.patterns.railway

fun <Type> Either<Type, Type>.coerce(): Type =
        when (this) {
            is Success -> value
            is Failure -> value
        }

/**
 * An outer Success yields its inner Either unchanged; an outer Failure is rewrapped so its type
 * parameters match the flattened result.
 */
fun <Data, Fail> Either<Either<Data, Fail>, Fail>.join(): Either<Data, Fail> =
        when (this) {
            is Success -> value
            is Failure -> Failure(value)
        }

fun <Data, Fail> Data.raise(): Either<Data, Fail> = Success(this)
fun <Data, Fail> Fail.raiseFail(): Either<Data, Fail> = Failure(this)
