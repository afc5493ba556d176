package com.valneZa.epaper.misc.utils

import android.content.Context

import com.valneZa.epaper.data.assets.AssetsManager
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.misc.preferences.CustomPreferences

import javax.inject.Inject

class StoryHtmlUtils @Inject constructor(
    context: Context,
    assetsManager: AssetsManager,
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    customPreferences: CustomPreferences
)
