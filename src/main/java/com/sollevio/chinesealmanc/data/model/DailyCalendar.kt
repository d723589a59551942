/*
 * Describes one day's almanac entry as read from JSON. Each property is bound to a key by its
 * @Json name, so snake_case keys such as day_ganzhi fill camelCase properties like dayGanzhi.
 * Decoding runs through a Moshi adapter generated for the class.
 */
package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects input where a non-nullable property is missing or null,
 * including the three lists and isLeapMonth. Only the eight String? fields may be absent. An empty
 * JSON array still decodes as an empty list.
 */
@JsonClass(generateAdapter = true)
data class DailyCalendar(
    @param:Json(name = "year") val year: String,
    @param:Json(name = "month") val month: String,
    @param:Json(name = "day") val day: String,
    @param:Json(name = "yangli") val yangli: String,
    @param:Json(name = "nongli") val nongli: String,
    @param:Json(name = "star") val star: String,
    @param:Json(name = "taishen") val taishen: String,
    @param:Json(name = "wuxing") val wuxing: String,
    @param:Json(name = "chong") val chong: String,
    @param:Json(name = "sha") val sha: String,
    @param:Json(name = "shengxiao") val shengxiao: String,
    // Optional fields
    @param:Json(name = "jiri") val jiri: String?,
    @param:Json(name = "zhiri") val zhiri: String?,
    @param:Json(name = "xiongshen") val xiongshen: String?,
    @param:Json(name = "jishenyiqu") val jishenyiqu: String?,
    @param:Json(name = "caishen") val caishen: String?,
    @param:Json(name = "xishen") val xishen: String?,
    @param:Json(name = "fushen") val fushen: String?,
    @param:Json(name = "suici") val suici: List<String>,
    @param:Json(name = "yi") val yi: List<String>,
    @param:Json(name = "ji") val ji: List<String>,
    @param:Json(name = "week") val week: String,
    @param:Json(name = "year_ganzhi") val yearGanzhi: String,
    @param:Json(name = "month_ganzhi") val monthGanzhi: String,
    @param:Json(name = "day_ganzhi") val dayGanzhi: String,
    @param:Json(name = "lunar_year") val lunarYear: String,
    @param:Json(name = "lunar_month") val lunarMonth: String,
    @param:Json(name = "lunar_day") val lunarDay: String,
    @param:Json(name = "lunar_date") val lunarDate: String,
    @param:Json(name = "solar_term") val solarTerm: String?,
    @param:Json(name = "is_leap_month") val isLeapMonth: Boolean
)
