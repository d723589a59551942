/*
 * Turns rating text into a five-character bar of filled and empty stars.
 */
package com.sollevio.chinesealmanc.utils

/**
 * 运势评分工具类
 */
object RatingUtil {
    private const val MAX_STARS = 5

    /**
     * 将评分（0-5 的整数文本）转为五颗星，如 "3" → "★★★☆☆"。
     * 超出范围的数按 0 或 5 计，非整数文本显示为五颗空星。
     */
    fun convertRatingToStars(rating: String): String {
        // For " 7 ", trimming and parsing give 7, which is clamped to 5, so all five stars are
        // filled.
        val filled = rating.trim().toIntOrNull()?.coerceIn(0, MAX_STARS) ?: 0
        return "★".repeat(filled) + "☆".repeat(MAX_STARS - filled)
    }
}
