/*
 * Generic envelope holding a status code, a message and an untyped data payload that callers must
 * cast.
 */
package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIResponse(
    @Json(name = "code")    val code: Int,
    @Json(name = "data")    val data: Any,
    @Json(name = "message") val message: String
)
