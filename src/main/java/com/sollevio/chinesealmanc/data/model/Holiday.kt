/*
 * Holds a holiday decoded from JSON as date text and a name, turning the text into a LocalDate
 * when asked.
 */
package com.sollevio.chinesealmanc.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * 节假日
 */
@JsonClass(generateAdapter = true)
data class Holiday(
    @Json(name = "date") val dateString : String,   // 日期字符串
    @Json(name = "name") val name       : String    // 节日名称
) {
    /**
     * Parses again on every read, expecting ISO yyyy-MM-dd text; other text throws
     * DateTimeParseException.
     */
    val date: LocalDate get() = LocalDate.parse(dateString)
}
