package com.valneZa.epaper.domain

import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.pushes.PushManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates at the app's start the singletons that must listen from then on: remote config fetches
 * at every app resume, and the push registration follows the config and the token.
 */
@Singleton
class InstansiateOnAppStart @Inject constructor(
    val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    val pushManager: PushManager
)
