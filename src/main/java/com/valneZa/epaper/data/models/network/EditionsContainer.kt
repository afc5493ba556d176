/*
 * Wraps the edition list of a reply; the list may be null.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

class EditionsContainer(val editions: List<Edition>?) : Serializable
