/*
 * Loads a day's calendar, the holidays in a date range, and a sign's fortune for a date from an
 * HTTP service, and exposes each result as read-only LiveData. Each load stores its arguments as
 * the latest request before it launches a coroutine in viewModelScope. When a response arrives, it
 * is published only if its arguments still equal the latest request, so a slow earlier response
 * cannot overwrite a newer one. Failures are logged and sent to the shared error LiveData. Because
 * viewModelScope runs on the main dispatcher, the request fields are read and written on a single
 * thread.
 */
package com.sollevio.chinesealmanc.ui.calendar

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sollevio.chinesealmanc.config.ApiConfig
import com.sollevio.chinesealmanc.data.api.CalendarService
import com.sollevio.chinesealmanc.data.model.AstroFortune
import com.sollevio.chinesealmanc.data.model.DailyCalendar
import com.sollevio.chinesealmanc.data.model.Holiday

import java.time.LocalDate

import kotlinx.coroutines.launch

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CalendarViewModel : ViewModel() {
    private val TAG = "CalendarViewModel"
    
    private val _calendar = MutableLiveData<DailyCalendar>()
    val calendar: LiveData<DailyCalendar> = _calendar
    
    private val _astroFortune = MutableLiveData<AstroFortune>()
    val astroFortune: LiveData<AstroFortune> = _astroFortune
    
    private val _holidays = MutableLiveData<List<Holiday>>()
    val holidays: LiveData<List<Holiday>> = _holidays
    
    /**
     * Holds the message of the most recent failure from any of the three loads. A later success
     * does not clear it.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The service is built once for each ViewModel. Moshi with KotlinJsonAdapterFactory turns the
     * JSON bodies into the model classes by reflection.
     */
    private val calendarService = Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CalendarService::class.java)

    /**
     * What each load last asked for; a response to an earlier request that arrives later is
     * dropped.
     */
    private var requestedDate: LocalDate? = null
    /**
     * Pairs compare by value, so repeating a request with the same dates counts as the same
     * request.
     */
    private var requestedHolidays: Pair<LocalDate, LocalDate>? = null
    private var requestedAstroFortune: Pair<Int, LocalDate>? = null

    fun loadCalendarForDate(date: LocalDate) {
        // The field is set before launching, so a later call immediately marks any request still
        // running as stale.
        requestedDate = date
        viewModelScope.launch {
            try {
                val response = calendarService.getDailyCalendar(date.toString())
                Log.d(TAG, "Calendar response for $date: $response")
                // Example: loadCalendarForDate(Jan 1) and then loadCalendarForDate(Jan 2) are
                // called. If Jan 1 answers last, its date does not equal requestedDate (Jan 2), so
                // the answer is dropped.
                if (date == requestedDate) _calendar.value = response
            } catch (e: Exception) {
                Log.e(TAG, "Error loading calendar for $date", e)
                // Errors skip the staleness check, so a failed request that was already replaced
                // still posts its error.
                _error.value = "Failed to load calendar: ${e.message}"
            }
        }
    }

    /**
     * If this is called again before the first call finishes, the request made last decides the
     * holiday list.
     */
    fun loadHolidays(startDate: LocalDate, endDate: LocalDate) {
        requestedHolidays = Pair(startDate, endDate)
        viewModelScope.launch {
            try {
                val response = calendarService.getHolidays(
                    startDate.toString(),
                    endDate.toString()
                )
                Log.d(TAG, "Holidays response: $response")
                // A fresh Pair is compared by value, so both startDate and endDate must match the
                // latest request.
                if (Pair(startDate, endDate) == requestedHolidays) _holidays.value = response
            } catch (e: Exception) {
                Log.e(TAG, "Error loading holidays", e)
                _error.value = "Failed to load holidays: ${e.message}"
            }
        }
    }
    
    fun loadAstroFortune(astroId: Int, date: LocalDate) {
        requestedAstroFortune = Pair(astroId, date)
        viewModelScope.launch {
            try {
                val response = calendarService.getAstroFortune(astroId, date.toString())
                Log.d(TAG, "Astro fortune response for ID $astroId: $response")
                // Both the sign id and the date must match. Switching signs on the same date
                // therefore drops the fortune for the earlier sign.
                if (Pair(astroId, date) == requestedAstroFortune) _astroFortune.value = response
            } catch (e: Exception) {
                Log.e(TAG, "Error loading astro fortune for ID $astroId", e)
                _error.value = "Failed to load astrology fortune: ${e.message}"
            }
        }
    }
}
