package com.valneZa.epaper.misc.utils

import javax.inject.Inject

class ZipUtils @Inject constructor()
