// Stand-in for the Piano Composer SDK (io.piano.android.composer.ComposerException): the error
// handed to an experience request's exception listener.
package io.piano.android.composer

class ComposerException(message: String?, cause: Throwable? = null) : Exception(message, cause)
