/*
 * An empty class with only an injectable no-argument constructor and no members.
 */
package com.valneZa.epaper.misc.utils

import javax.inject.Inject

class DateUtils @Inject constructor()
