/*
 * Mutable selection of the Piano API, OIDC API and target environments.
 */
package ch.valneza.unity.piano.config

class PianoConfigParameters(
    var pianoApiType: PianoApiType,
    var oidcApiType: OIDCApiType,
    var pianoTarget: PianoTarget,
)
