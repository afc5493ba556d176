package com.valneZa.epaper.domain.firebase.model

import java.io.Serializable

/**
 * The re-login prompt shown after a forced logout, from remote config (JSON).
 */
data class ReLoginCampaign(
    val enabled: Boolean = false
) : Serializable
