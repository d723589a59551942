package com.sollevio.chinesealmanc.config

object ApiConfig {
    /**
     * Endpoint paths start with "/", so only scheme and host here are used.
     * The JVM system property almanac.api.url, when set, points the app at another server.
     */
    val BASE_URL: String get() = System.getProperty("almanac.api.url") ?: "https://api.almanac.example"
}
