/*
 * Declares the Retrofit suspend calls for ad settings; both return the generic APIResponse
 * envelope, leaving callers to interpret its data.
 */
package com.sollevio.chinesealmanc.data.api

import com.sollevio.chinesealmanc.data.model.APIResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AdConfigService {
    @GET("/api/v1/ad/ad_config")
    suspend fun getAdConfig(@Query("app") app: String): APIResponse

    @GET("/api/v1/ad/ad_enabled")
    suspend fun getAdEnabled(): APIResponse
}
