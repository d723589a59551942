/*
 * Wraps one calendar day cell: a FrameLayout root holding a LinearLayout container, two day
 * TextViews and a holiday indicator TextView, exposed as typed fields. Both inflate overloads
 * inflate the cell unattached and pass it to bind, which can also be called on an existing cell
 * view. bind finds all four children before building the binding, so a cell view missing any of
 * them fails at once instead of yielding null fields.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

/**
 * 日历日期项布局ViewBinding
 */
public final class CalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDay;

  @NonNull
  public final TextView calendarLunarDay;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView holidayIndicator;

  private CalendarDayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView calendarDay,
      @NonNull TextView calendarLunarDay, @NonNull LinearLayout dayContainer,
      @NonNull TextView holidayIndicator) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
    this.calendarLunarDay = calendarLunarDay;
    this.dayContainer = dayContainer;
    this.holidayIndicator = holidayIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot apply the root's layout parameters against a
    // container. Use the three-argument form with the real parent when the cell goes into a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in the order calendarDay, calendarLunarDay, dayContainer, holidayIndicator. A
      // cell lacking both calendar_lunar_day and holiday_indicator is reported as
      // calendar_lunar_day.
      id = R.id.calendar_day;
      TextView calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.calendar_lunar_day;
      TextView calendarLunarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarLunarDay == null) {
        break missingId;
      }

      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.holiday_indicator;
      TextView holidayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (holidayIndicator == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a FrameLayout
      // therefore throws ClassCastException here, not the missing-view exception.
      return new CalendarDayItemBinding((FrameLayout) rootView, calendarDay, calendarLunarDay,
          dayContainer, holidayIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
