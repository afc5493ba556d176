/*
 * Wraps the page docs of a reply; the list may be null or replaced.
 */
package com.valneZa.epaper.data.models.network

import java.io.Serializable

class PageDocsContainer(var docs: List<PageDoc>?) : Serializable
