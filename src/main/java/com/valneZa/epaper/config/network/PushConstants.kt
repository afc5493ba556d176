package com.valneZa.epaper.config.network

/**
 * Push group names.
 */
object PushConstants {
    const val BREAKING_NEWS_SUBSCRIPTION = "breaking_news"
}
