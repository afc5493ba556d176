// Stand-in for the Piano API client: the error of a call that the Piano service answered with a
// failure code.
package io.piano.android.api

class PianoApiException(val code: Int) : Exception("Piano API error $code")
