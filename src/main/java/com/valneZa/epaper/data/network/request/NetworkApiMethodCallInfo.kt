package com.valneZa.epaper.data.network.request

import com.valneZa.epaper.config.network.AuthType

/**
 * One call of the e-paper data API: its method name, parameters and how it authenticates.
 */
data class NetworkApiMethodCallInfo(
    val name: String,
    val parameters: Map<String, String>,
    val authType: AuthType
)
