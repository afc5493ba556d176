package com.valneZa.epaper.config.network

/**
 * How a request to the e-paper API authenticates; its name also matches the remote-config value.
 */
enum class AuthType {
    NONE,
    USER_HASH,
    TAM_TOKEN,
    TAM_C1
}
