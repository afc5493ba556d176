package com.valneZa.h24.epaper.data.network.interactors

import javax.inject.Inject

/**
 * The FuW subscription check. The code names no endpoint for it, so it makes no request.
 */
class FuWCheckingInteractor @Inject constructor()
