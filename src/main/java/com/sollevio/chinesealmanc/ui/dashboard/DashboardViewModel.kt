/*
 * Holds one fixed placeholder string as LiveData for the dashboard to show; nothing here changes
 * it.
 */
package com.sollevio.chinesealmanc.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
