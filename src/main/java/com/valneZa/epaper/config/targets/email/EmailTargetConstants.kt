package com.valneZa.epaper.config.targets.email

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider

import javax.inject.Inject

/**
 * E-mail values of the target; nothing in the code reads any yet.
 */
class EmailTargetConstants @Inject constructor(
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    private val targetHardcodedValues: TargetHardcodedValues
)
