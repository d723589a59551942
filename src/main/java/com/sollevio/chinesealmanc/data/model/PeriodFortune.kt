package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 时间段运势
 *
 * summary、health、job 可以缺省
 */
@JsonClass(generateAdapter = true)
data class PeriodFortune(
    @Json(name = "date")    val date: String,
    @Json(name = "summary") val summary: String? = null, // 可为空
    @Json(name = "money")   val money: String,
    @Json(name = "career")  val career: String,
    @Json(name = "love")    val love: String,
    @Json(name = "health")  val health: String? = null, // 可为空
    @Json(name = "job")     val job: String? = null     // 可为空
)
