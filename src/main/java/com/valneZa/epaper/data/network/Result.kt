package com.valneZa.epaper.data.network

/**
 * The outcome of a network call: its data, or what went wrong.
 */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Error(val exception: Exception) : Result<Nothing>()
}
