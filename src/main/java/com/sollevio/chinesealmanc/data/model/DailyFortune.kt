package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 每日运势
 */
@JsonClass(generateAdapter = true)
data class DailyFortune(
    @Json(name = "date")      val date: String,
    @Json(name = "presummary")val presummary: String,
    @Json(name = "star")      val star: String,
    @Json(name = "color")     val color: String,
    @Json(name = "number")    val number: String,
    @Json(name = "summary")   val summary: String,    // 综合运势
    @Json(name = "money")     val money: String,      // 财运
    @Json(name = "career")    val career: String,     // 事业
    @Json(name = "love")      val love: String,       // 感情
    @Json(name = "health")    val health: String      // 健康
)
