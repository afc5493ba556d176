/*
 * Qualifier kept at runtime; it selects the FuW preferences file.
 */
package com.valneZa.epaper.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FuWAppPreference
