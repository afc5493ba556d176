/*
 * Keeps all of UnsetTargetValues' built-in values and overrides none of them.
 */
package com.valneZa.epaper.config.targets.values

import com.valneZa.epaper.misc.preferences.CustomPreferences

class ANNTargetValues(customPreferences: CustomPreferences) : UnsetTargetValues(customPreferences)
