package com.valneZa.epaper.misc.extensions.domain

/**
 * A null or empty string gives "", any other string itself.
 */
fun String?.checkNullOrEmptyString(): String = if (this.isNullOrEmpty()) "" else this
