/*
 * Fetches a DailyCalendar over HTTP and publishes it, or an error message, as LiveData. Today's
 * calendar is requested on construction, and loadCalendarForDate fetches any other day. Both loads
 * run as coroutines in viewModelScope, so they stop when the ViewModel is cleared. They share
 * requestedDate, so a late response for an older request never replaces a newer one.
 */
package com.sollevio.chinesealmanc.ui.dailyalmanac

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sollevio.chinesealmanc.config.ApiConfig
import com.sollevio.chinesealmanc.data.api.CalendarService
import com.sollevio.chinesealmanc.data.model.DailyCalendar
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DailyAlmanacViewModel : ViewModel() {

    private val TAG = "DailyAlmanacViewModel"
    private val _calendar = MutableLiveData<DailyCalendar>()
    val calendar: LiveData<DailyCalendar> = _calendar

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, which
     * is how responses become DailyCalendar objects.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Built once per ViewModel instance, so every request reuses the same service across
     * configuration changes.
     */
    private val calendarService = Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CalendarService::class.java)

    init {
        // Starting the load here means the first observer gets data without calling anything.
        loadTodayCalendar()
    }

    private fun loadTodayCalendar() {
        viewModelScope.launch {
            try {
                // With no date argument, the service decides which day comes back.
                val response = calendarService.getDailyCalendar()
                Log.d(TAG, "Calendar response: $response")
                // A day asked for meanwhile takes precedence over today.
                if (requestedDate == null) _calendar.value = response
            } catch (e: Exception) {
                Log.e(TAG, "Error loading calendar", e)
                // Both load paths write the same error LiveData, so observers cannot tell which
                // request failed.
                _error.value = "Failed to load calendar: ${e.message}"
            }
        }
    }

    /**
     * The date last asked for; a response for an earlier request that arrives later is dropped.
     */
    private var requestedDate: LocalDate? = null

    fun loadCalendarForDate(date: LocalDate) {
        // This is set before the coroutine starts, so any response already in flight is compared
        // with the newest date and dropped.
        requestedDate = date
        viewModelScope.launch {
            try {
                // The pattern gives a zero-padded year-month-day string, so month 3 becomes "03".
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val dateStr = date.format(formatter)
                Log.d(TAG, "Loading calendar for date: $dateStr")
                val response = calendarService.getDailyCalendar(dateStr)
                Log.d(TAG, "Calendar response for $dateStr: $response")
                // postValue hands the value to the main thread, and two quick posts may merge so
                // that observers see only the last.
                if (date == requestedDate) _calendar.postValue(response)
            } catch (e: Exception) {
                Log.e(TAG, "Error loading calendar for date: $date", e)
                _error.value = "Failed to load calendar: ${e.message}"
            }
        }
    }
}
