/*
 * Checks that bad requests reach callers as HTTP errors in two ways. The view model's error text
 * keeps the status code, and a Retrofit service built directly on ApiConfig.BASE_URL with Moshi
 * throws HttpException.
 */
package com.sollevio.chinesealmanc

import androidhost.AndroidHost
import com.sollevio.chinesealmanc.config.ApiConfig
import com.sollevio.chinesealmanc.data.api.CalendarService
import com.sollevio.chinesealmanc.ui.calendar.CalendarViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {

    @Test
    fun anUnknownSignOrAMalformedDateIsAnHttpError() {
        // The bare access runs the property's getter before any request is made; its value is not
        // used.
        AndroidHost.server
        val viewModel = CalendarViewModel()
        // Sign 13 is paired with a valid date, so the expected 404 can only come from the sign.
        viewModel.loadAstroFortune(13, LocalDate.of(2026, 12, 17))
        // startsWith allows any detail text after the status code.
        assertTrue(AndroidHost.runUntil { viewModel.error.value?.startsWith("Failed to load astrology fortune: HTTP 404") == true })

        // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection.
        val service = Retrofit.Builder().baseUrl(ApiConfig.BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
            .create(CalendarService::class.java)
        // runBlocking calls the suspend method from a plain test. Month 13 and day 45 make the
        // date invalid, and Retrofit turns the non-2xx reply into an HttpException.
        val error = assertThrows(HttpException::class.java) { runBlocking { service.getDailyCalendar("2026-13-45") } }
        assertEquals(400, error.code())
    }
}
