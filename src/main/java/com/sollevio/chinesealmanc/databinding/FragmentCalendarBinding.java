/*
 * Holds typed references to the views of the calendar screen so callers can use them without their
 * own lookups. Callers create it through an inflate method, which inflates
 * R.layout.fragment_calendar and passes the result to bind, or by calling bind directly on a view
 * that already holds that layout. bind looks up each required child by ID in a fixed order and
 * builds the binding only when every one is found. The first absent view stops the process with an
 * exception that names its resource ID. The instance keeps no state beyond final fields set once
 * in the constructor.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.sollevio.chinesealmanc.R;

/**
 * 日历页面布局的视图绑定
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ScrollView, so a layout whose top element is
   * another type fails at that cast with a ClassCastException, not in the lookups.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned only by the constructor. bind never builds an instance when
   * a lookup fails, so none of these fields is null on a constructed binding.
   */
  @NonNull
  public final Button btnChangeAstro;

  @NonNull
  public final Button btnViewMore;

  @NonNull
  public final CardView calendarFragmentDailyContainer;

  @NonNull
  public final RecyclerView calendarGrid;

  @NonNull
  public final TextView selectedDateGanzhi;

  @NonNull
  public final ChipGroup selectedDateLuckyActivitiesChipGroup;

  @NonNull
  public final TextView selectedDateLunar;

  @NonNull
  public final TextView selectedDateSolar;

  @NonNull
  public final TextView selectedDateStar;

  @NonNull
  public final TextView selectedDateStarCareer;

  @NonNull
  public final TextView selectedDateStarDate;

  @NonNull
  public final TextView selectedDateStarLove;

  @NonNull
  public final TextView selectedDateStarLuckyColor;

  @NonNull
  public final TextView selectedDateStarLuckyNumber;

  @NonNull
  public final TextView selectedDateStarOverall;

  @NonNull
  public final TextView selectedDateStarPresummary;

  @NonNull
  public final TextView selectedDateStarWealth;

  @NonNull
  public final ChipGroup selectedDateUnluckyActivitiesChipGroup;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentCalendarBinding(@NonNull ScrollView rootView, @NonNull Button btnChangeAstro,
      @NonNull Button btnViewMore, @NonNull CardView calendarFragmentDailyContainer,
      @NonNull RecyclerView calendarGrid, @NonNull TextView selectedDateGanzhi,
      @NonNull ChipGroup selectedDateLuckyActivitiesChipGroup, @NonNull TextView selectedDateLunar,
      @NonNull TextView selectedDateSolar, @NonNull TextView selectedDateStar,
      @NonNull TextView selectedDateStarCareer, @NonNull TextView selectedDateStarDate,
      @NonNull TextView selectedDateStarLove, @NonNull TextView selectedDateStarLuckyColor,
      @NonNull TextView selectedDateStarLuckyNumber, @NonNull TextView selectedDateStarOverall,
      @NonNull TextView selectedDateStarPresummary, @NonNull TextView selectedDateStarWealth,
      @NonNull ChipGroup selectedDateUnluckyActivitiesChipGroup) {
    this.rootView = rootView;
    this.btnChangeAstro = btnChangeAstro;
    this.btnViewMore = btnViewMore;
    this.calendarFragmentDailyContainer = calendarFragmentDailyContainer;
    this.calendarGrid = calendarGrid;
    this.selectedDateGanzhi = selectedDateGanzhi;
    this.selectedDateLuckyActivitiesChipGroup = selectedDateLuckyActivitiesChipGroup;
    this.selectedDateLunar = selectedDateLunar;
    this.selectedDateSolar = selectedDateSolar;
    this.selectedDateStar = selectedDateStar;
    this.selectedDateStarCareer = selectedDateStarCareer;
    this.selectedDateStarDate = selectedDateStarDate;
    this.selectedDateStarLove = selectedDateStarLove;
    this.selectedDateStarLuckyColor = selectedDateStarLuckyColor;
    this.selectedDateStarLuckyNumber = selectedDateStarLuckyNumber;
    this.selectedDateStarOverall = selectedDateStarOverall;
    this.selectedDateStarPresummary = selectedDateStarPresummary;
    this.selectedDateStarWealth = selectedDateStarWealth;
    this.selectedDateUnluckyActivitiesChipGroup = selectedDateUnluckyActivitiesChipGroup;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView and returns the same root object that bind
   * received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached. This is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs. parent still supplies layout parameters, and attachment is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names the
    // view that was not found.
    int id;
    // The lookups run in order, and the first null result jumps past the return to the error code
    // after the block, so later views are not searched. Example: if selected_date_lunar is absent,
    // id equals R.id.selected_date_lunar when the break fires, and that name is reported even if
    // later views are missing too.
    missingId: {
      id = R.id.btn_change_astro;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      Button btnChangeAstro = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAstro == null) {
        break missingId;
      }

      id = R.id.btn_view_more;
      Button btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.calendar_fragment_daily_container;
      CardView calendarFragmentDailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarFragmentDailyContainer == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      RecyclerView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.selected_date_ganzhi;
      TextView selectedDateGanzhi = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateGanzhi == null) {
        break missingId;
      }

      id = R.id.selected_date_lucky_activities_chip_group;
      ChipGroup selectedDateLuckyActivitiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateLuckyActivitiesChipGroup == null) {
        break missingId;
      }

      id = R.id.selected_date_lunar;
      TextView selectedDateLunar = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateLunar == null) {
        break missingId;
      }

      id = R.id.selected_date_solar;
      TextView selectedDateSolar = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateSolar == null) {
        break missingId;
      }

      id = R.id.selected_date_star;
      TextView selectedDateStar = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStar == null) {
        break missingId;
      }

      id = R.id.selected_date_star_career;
      TextView selectedDateStarCareer = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarCareer == null) {
        break missingId;
      }

      id = R.id.selected_date_star_date;
      TextView selectedDateStarDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarDate == null) {
        break missingId;
      }

      id = R.id.selected_date_star_love;
      TextView selectedDateStarLove = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarLove == null) {
        break missingId;
      }

      id = R.id.selected_date_star_lucky_color;
      TextView selectedDateStarLuckyColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarLuckyColor == null) {
        break missingId;
      }

      id = R.id.selected_date_star_lucky_number;
      TextView selectedDateStarLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarLuckyNumber == null) {
        break missingId;
      }

      id = R.id.selected_date_star_overall;
      TextView selectedDateStarOverall = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarOverall == null) {
        break missingId;
      }

      id = R.id.selected_date_star_presummary;
      TextView selectedDateStarPresummary = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarPresummary == null) {
        break missingId;
      }

      id = R.id.selected_date_star_wealth;
      TextView selectedDateStarWealth = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateStarWealth == null) {
        break missingId;
      }

      id = R.id.selected_date_unlucky_activities_chip_group;
      ChipGroup selectedDateUnluckyActivitiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateUnluckyActivitiesChipGroup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the inflated root is a
      // ScrollView.
      return new FragmentCalendarBinding((ScrollView) rootView, btnChangeAstro, btnViewMore,
          calendarFragmentDailyContainer, calendarGrid, selectedDateGanzhi,
          selectedDateLuckyActivitiesChipGroup, selectedDateLunar, selectedDateSolar, selectedDateStar,
          selectedDateStarCareer, selectedDateStarDate, selectedDateStarLove, selectedDateStarLuckyColor,
          selectedDateStarLuckyNumber, selectedDateStarOverall, selectedDateStarPresummary,
          selectedDateStarWealth, selectedDateUnluckyActivitiesChipGroup);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so the
    // ID must exist in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals that the inflated view tree does
    // not match this binding, for example when a view or its ID has been removed from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
