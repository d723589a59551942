/*
 * Moshi model of one astroId's fortune for a date, combining year, month and week outlooks with
 * today's and tomorrow's readings.
 */
package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AstroFortune(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "astroid") val astroId: Int,
    @Json(name = "astroname") val astroName: String,
    @Json(name = "date") val date: String,
    @Json(name = "year") val year: PeriodFortune,
    @Json(name = "month") val month: PeriodFortune,
    @Json(name = "week") val week: PeriodFortune,
    @Json(name = "today") val today: DailyFortune,
    @Json(name = "tomorrow") val tomorrow: DailyFortune
)
