package com.sollevio.chinesealmanc.config

object ApiConfig {
    /**
     * Endpoint paths start with "/", so only scheme and host here are used.
     */
    val BASE_URL = "https://api.almanac.example"
}
