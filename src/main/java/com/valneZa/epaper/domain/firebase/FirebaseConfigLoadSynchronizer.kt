package com.valneZa.epaper.domain.firebase

import javax.inject.Inject

class FirebaseConfigLoadSynchronizer @Inject constructor(firebaseRemoteConfigManager: FirebaseRemoteConfigManager)
