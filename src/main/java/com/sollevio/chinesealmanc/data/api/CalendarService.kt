/*
 * Declares Retrofit suspend calls for daily almanac data, astro fortunes and holidays, each
 * decoded straight into its own model rather than the APIResponse envelope.
 */
package com.sollevio.chinesealmanc.data.api

import com.sollevio.chinesealmanc.data.model.AstroFortune
import com.sollevio.chinesealmanc.data.model.DailyCalendar
import com.sollevio.chinesealmanc.data.model.Holiday
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarService {
    @GET("/api/v1/calendar/daily")
    suspend fun getDailyCalendar(@Query("date") date: String? = null): DailyCalendar


    @GET("/api/v1/calendar/astro/{astroid}")
    suspend fun getAstroFortune(
        @Path("astroid") astroId: Int,
        @Query("date") date: String? = null
    ): AstroFortune

    @GET("/api/v1/calendar/get-holidays")
    suspend fun getHolidays(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ):  List<Holiday>
}
