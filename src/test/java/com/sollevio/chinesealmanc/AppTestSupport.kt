package com.sollevio.chinesealmanc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidhost.AndroidHost
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.navigation.fragment.NavHostFragment
import java.time.LocalDate

/** Starts the app as Android would and agrees to the privacy policy. */
fun launchAgreed(): MainActivity {
    val activity = AndroidHost.launch().get() as MainActivity
    AndroidHost.tap("同意")
    return activity
}

fun AppCompatActivity.currentFragment() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** The view that follows [id] among its siblings. */
fun View.viewAfter(id: Int): View? {
    val target = findViewById<View>(id)
    val parent = target.parent as ViewGroup
    return parent.getChildAt(parent.indexOfChild(target) + 1)
}

/** Taps [label] to open the date picker, picks [date] and returns the picker's date line as it opened. */
fun pickDate(label: String, date: LocalDate): String {
    AndroidHost.tap(label)
    val dialog = AndroidHost.windows().last()
    val opened = dialog.findViewById<TextView>(R.id.text_current_date).text.toString()
    dialog.findViewById<NumberPicker>(R.id.year_picker).value = date.year
    dialog.findViewById<NumberPicker>(R.id.month_picker).value = date.monthValue
    dialog.findViewById<NumberPicker>(R.id.day_picker).value = date.dayOfMonth
    AndroidHost.tap("确定")
    return opened
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.chips(id: Int) = findViewById<ChipGroup>(id).children.map { (it as Chip).text.toString() }.toList()
