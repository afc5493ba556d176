package com.valneZa.epaper.misc.utils

import android.content.Context

import javax.inject.Inject

class ArchiveDateUtils @Inject constructor(context: Context)
