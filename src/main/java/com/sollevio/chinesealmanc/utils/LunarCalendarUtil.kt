package com.sollevio.chinesealmanc.utils

/**
 * 农历计算工具类 - 使用sxtwl库实现
 *
 * 通过JNI调用sxtwl库
 */
object LunarCalendarUtil {

    /**
     * Runs once, on first access to this object, before any external function can be called; if
     * loading fails, that access throws and the object stays unusable afterwards.
     */
    init {
        // 加载sxtwl的JNI库
        System.loadLibrary("native-lib") // sxtwl的库名为native-lib
    }

    /**
     * 本地方法 - 使用sxtwl.fromSolar初始化Day对象
     * @param year 公历年
     * @param month 公历月
     * @param day 公历日
     * @return Day对象的指针(long类型)
     */
    private external fun sxtwl_fromSolar(year: Int, month: Int, day: Int): Long

    /**
     * 本地方法 - 使用sxtwl.fromLunar初始化Day对象
     * @param year 农历年
     * @param month 农历月
     * @param day 农历日
     * @param isLeap 是否闰月
     * @return Day对象的指针(long类型)
     */
    private external fun sxtwl_fromLunar(year: Int, month: Int, day: Int, isLeap: Boolean): Long

    /**
     * 本地方法 - 获取农历年
     * @param dayPtr Day对象指针
     * @param useChineseNewYear 是否使用农历新年边界
     * @return 农历年
     */
    private external fun sxtwl_getLunarYear(dayPtr: Long, useChineseNewYear: Boolean): Int

    /**
     * 本地方法 - 获取农历月
     * @param dayPtr Day对象指针
     * @return 农历月
     */
    private external fun sxtwl_getLunarMonth(dayPtr: Long): Int

    /**
     * 本地方法 - 获取农历日
     * @param dayPtr Day对象指针
     * @return 农历日
     */
    private external fun sxtwl_getLunarDay(dayPtr: Long): Int

    /**
     * 本地方法 - 判断农历是否闰月
     * @param dayPtr Day对象指针
     * @return 是否闰月
     */
    private external fun sxtwl_isLunarLeap(dayPtr: Long): Boolean

    /**
     * 本地方法 - 获取公历年
     * @param dayPtr Day对象指针
     * @return 公历年
     */
    private external fun sxtwl_getSolarYear(dayPtr: Long): Int

    /**
     * 本地方法 - 获取公历月
     * @param dayPtr Day对象指针
     * @return 公历月
     */
    private external fun sxtwl_getSolarMonth(dayPtr: Long): Int

    /**
     * 本地方法 - 获取公历日
     * @param dayPtr Day对象指针
     * @return 公历日
     */
    private external fun sxtwl_getSolarDay(dayPtr: Long): Int

    /**
     * 本地方法 - 释放Day对象
     * @param dayPtr Day对象指针
     */
    private external fun sxtwl_freeDay(dayPtr: Long)

    /**
     * 公历转农历 - 使用sxtwl.fromSolar方法获取农历日期
     * @param solarYear 公历年
     * @param solarMonth 公历月
     * @param solarDay 公历日
     * @return LunarDate 农历日期对象
     */
    fun solarToLunar(solarYear: Int, solarMonth: Int, solarDay: Int): LunarDate {
        // 使用JNI调用sxtwl.fromSolar初始化Day对象
        val dayPtr = sxtwl_fromSolar(solarYear, solarMonth, solarDay)

        // Every value is read before sxtwl_freeDay runs. The finally block frees the Day object
        // even when a read throws, so each fromSolar call is matched by exactly one free.
        try {
            // 获取农历日期信息
            val lunarYear = sxtwl_getLunarYear(dayPtr, true)
            val lunarMonth = sxtwl_getLunarMonth(dayPtr)
            val lunarDay = sxtwl_getLunarDay(dayPtr)
            val isLeapMonth = sxtwl_isLunarLeap(dayPtr)

            return LunarDate(lunarYear, lunarMonth, lunarDay, isLeapMonth)
        } finally {
            // 释放Day对象
            sxtwl_freeDay(dayPtr)
        }
    }

    /**
     * 获取农历月的天数
     * 简化实现，返回固定值
     * @param lunarYear 农历年
     * @param lunarMonth 农历月
     * @return 农历月的天数（固定为30天）
     */
    fun getLunarMonthDays(lunarYear: Int, lunarMonth: Int): Int {
        return 30
    }

    /**
     * 农历日期数据类
     */
    data class LunarDate(
        val year: Int,
        val month: Int,
        val day: Int,
        val isLeapMonth: Boolean
    )

    /**
     * 公历日期数据类
     */
    data class SolarDate(
        val year: Int,
        val month: Int,
        val day: Int
    )

    /**
     * 农历转公历 - 使用sxtwl.fromLunar方法获取公历日期
     * @param lunarYear 农历年
     * @param lunarMonth 农历月
     * @param lunarDay 农历日
     * @param isLeapMonth 是否闰月
     * @return SolarDate 公历日期对象
     */
    fun lunarToSolar(
        lunarYear: Int,
        lunarMonth: Int,
        lunarDay: Int,
        isLeapMonth: Boolean = false
    ): SolarDate {
        // 使用JNI调用sxtwl.fromLunar初始化Day对象
        val dayPtr = sxtwl_fromLunar(lunarYear, lunarMonth, lunarDay, isLeapMonth)

        /**
         * The handle is freed in finally here too, after the three fields have been extracted.
         */
        try {
            // 从Day对象中取出公历年月日
            val solarYear = getSolarYear(dayPtr)
            val solarMonth = getSolarMonth(dayPtr)
            val solarDay = getSolarDay(dayPtr)

            return SolarDate(solarYear, solarMonth, solarDay)
        } finally {
            // 释放Day对象
            sxtwl_freeDay(dayPtr)
        }
    }

    /**
     * 辅助方法 - 从Day对象获取公历年
     */
    private fun getSolarYear(dayPtr: Long): Int {
        return sxtwl_getSolarYear(dayPtr)
    }

    /**
     * 辅助方法 - 从Day对象获取公历月
     */
    private fun getSolarMonth(dayPtr: Long): Int {
        return sxtwl_getSolarMonth(dayPtr)
    }

    /**
     * 辅助方法 - 从Day对象获取公历日
     */
    private fun getSolarDay(dayPtr: Long): Int {
        return sxtwl_getSolarDay(dayPtr)
    }
}
