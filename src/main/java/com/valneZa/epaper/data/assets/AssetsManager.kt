package com.valneZa.epaper.data.assets

import android.content.Context

import javax.inject.Inject

class AssetsManager @Inject constructor(context: Context)
