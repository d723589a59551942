/*
 * Builds one shared Retrofit client with a Moshi converter and lazily creates the ad service from
 * it.
 */
package com.sollevio.chinesealmanc.data.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sollevio.chinesealmanc.config.ApiConfig
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiServiceProvider {
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The base URL is read once, when this object initializes, so later changes to the system
     * property are ignored.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val adConfigService: AdConfigService by lazy {
        retrofit.create(AdConfigService::class.java)
    }
}
