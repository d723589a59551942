/*
 * Binds the custom date-picker dialog layout: three NumberPickers for year, month and day, a
 * current-date TextView, a solar tab, and three TextViews used as cancel, confirm and
 * return-to-today controls. The binding only holds references; nothing here sets a picker range, a
 * value or a listener. Both inflate overloads inflate the layout and delegate to bind, which
 * resolves all eight children or throws.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

public final class DialogCustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three action controls are TextViews, not Buttons. This class attaches no click listener to
   * them, so their behaviour comes entirely from listeners set on these fields.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReturnToday;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView tabSolar;

  @NonNull
  public final TextView textCurrentDate;

  @NonNull
  public final NumberPicker yearPicker;

  private DialogCustomDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView btnReturnToday,
      @NonNull NumberPicker dayPicker, @NonNull NumberPicker monthPicker,
      @NonNull TextView tabSolar, @NonNull TextView textCurrentDate,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReturnToday = btnReturnToday;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.tabSolar = tabSolar;
    this.textCurrentDate = textCurrentDate;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own LinearLayout rather
    // than the parent, which is what bind casts. Attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.dialog_custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, from btn_cancel through year_picker. A layout missing both
      // day_picker and year_picker reports only day_picker.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_return_today;
      TextView btnReturnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToday == null) {
        break missingId;
      }

      id = R.id.day_picker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.tab_solar;
      TextView tabSolar = ViewBindings.findChildViewById(rootView, id);
      if (tabSolar == null) {
        break missingId;
      }

      id = R.id.text_current_date;
      TextView textCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDate == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eight lookups succeed. A root of another type
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new DialogCustomDatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnReturnToday, dayPicker, monthPicker, tabSolar, textCurrentDate, yearPicker);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as the layout does rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
