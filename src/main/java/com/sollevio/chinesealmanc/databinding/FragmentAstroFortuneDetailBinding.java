/*
 * Holds typed references to the fortune detail screen: a scrollable page with a TabLayout, a
 * container for sign entries, date fields, lucky-value fields, a summary block, and per-topic
 * sections built from LinearLayout containers, headers and TextViews. The 28 public fields are
 * final and filled once by bind, so a binding always reflects one inflated view tree. Both inflate
 * overloads inflate the layout unattached and delegate to bind. bind walks the 28 IDs in field
 * order and throws on the first absent one, so a partly matching layout never yields a binding.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sollevio.chinesealmanc.R;

/**
 * 星座运势详情页面ViewBinding
 */
public final class FragmentAstroFortuneDetailBinding implements ViewBinding {
  /**
   * The root is a ScrollView, which accepts a single direct child. At most one of the fields below
   * can be that child; the rest sit deeper, and the lookups in bind search whole subtrees to reach
   * them.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * No individual sign views are bound here, so any per-sign children must be reached through this
   * container.
   */
  @NonNull
  public final LinearLayout astroSignsContainer;

  @NonNull
  public final TextView careerHeader;

  @NonNull
  public final LinearLayout fortuneCareerContainer;

  @NonNull
  public final TextView fortuneCareerIndex;

  @NonNull
  public final TextView fortuneCareerText;

  @NonNull
  public final TextView fortuneCompatibleSign;

  @NonNull
  public final TextView fortuneDate;

  @NonNull
  public final TextView fortuneDateRange;

  @NonNull
  public final LinearLayout fortuneHealthContainer;

  @NonNull
  public final TextView fortuneHealthIndex;

  @NonNull
  public final TextView fortuneHealthText;

  @NonNull
  public final LinearLayout fortuneLoveContainer;

  @NonNull
  public final TextView fortuneLoveIndex;

  @NonNull
  public final TextView fortuneLoveText;

  @NonNull
  public final TextView fortuneLuckyColor;

  @NonNull
  public final TextView fortuneLuckyNumber;

  @NonNull
  public final TextView fortuneMoneyIndex;

  @NonNull
  public final LinearLayout fortuneOverallContainer;

  @NonNull
  public final TextView fortuneOverallRating;

  @NonNull
  public final TextView fortuneOverallText;

  @NonNull
  public final LinearLayout fortuneSummaryContainer;

  @NonNull
  public final LinearLayout fortuneWealthContainer;

  @NonNull
  public final TextView fortuneWealthText;

  @NonNull
  public final TextView healthHeader;

  @NonNull
  public final TextView loveHeader;

  @NonNull
  public final TextView overallHeader;

  /**
   * This is a Material TabLayout. This class adds no tabs and no selection listener, so both must
   * be set up on this field by its owner.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView wealthHeader;

  private FragmentAstroFortuneDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout astroSignsContainer, @NonNull TextView careerHeader,
      @NonNull LinearLayout fortuneCareerContainer, @NonNull TextView fortuneCareerIndex,
      @NonNull TextView fortuneCareerText, @NonNull TextView fortuneCompatibleSign,
      @NonNull TextView fortuneDate, @NonNull TextView fortuneDateRange,
      @NonNull LinearLayout fortuneHealthContainer, @NonNull TextView fortuneHealthIndex,
      @NonNull TextView fortuneHealthText, @NonNull LinearLayout fortuneLoveContainer,
      @NonNull TextView fortuneLoveIndex, @NonNull TextView fortuneLoveText,
      @NonNull TextView fortuneLuckyColor, @NonNull TextView fortuneLuckyNumber,
      @NonNull TextView fortuneMoneyIndex, @NonNull LinearLayout fortuneOverallContainer,
      @NonNull TextView fortuneOverallRating, @NonNull TextView fortuneOverallText,
      @NonNull LinearLayout fortuneSummaryContainer, @NonNull LinearLayout fortuneWealthContainer,
      @NonNull TextView fortuneWealthText, @NonNull TextView healthHeader,
      @NonNull TextView loveHeader, @NonNull TextView overallHeader, @NonNull TabLayout tabLayout,
      @NonNull TextView wealthHeader) {
    this.rootView = rootView;
    this.astroSignsContainer = astroSignsContainer;
    this.careerHeader = careerHeader;
    this.fortuneCareerContainer = fortuneCareerContainer;
    this.fortuneCareerIndex = fortuneCareerIndex;
    this.fortuneCareerText = fortuneCareerText;
    this.fortuneCompatibleSign = fortuneCompatibleSign;
    this.fortuneDate = fortuneDate;
    this.fortuneDateRange = fortuneDateRange;
    this.fortuneHealthContainer = fortuneHealthContainer;
    this.fortuneHealthIndex = fortuneHealthIndex;
    this.fortuneHealthText = fortuneHealthText;
    this.fortuneLoveContainer = fortuneLoveContainer;
    this.fortuneLoveIndex = fortuneLoveIndex;
    this.fortuneLoveText = fortuneLoveText;
    this.fortuneLuckyColor = fortuneLuckyColor;
    this.fortuneLuckyNumber = fortuneLuckyNumber;
    this.fortuneMoneyIndex = fortuneMoneyIndex;
    this.fortuneOverallContainer = fortuneOverallContainer;
    this.fortuneOverallRating = fortuneOverallRating;
    this.fortuneOverallText = fortuneOverallText;
    this.fortuneSummaryContainer = fortuneSummaryContainer;
    this.fortuneWealthContainer = fortuneWealthContainer;
    this.fortuneWealthText = fortuneWealthText;
    this.healthHeader = healthHeader;
    this.loveHeader = loveHeader;
    this.overallHeader = overallHeader;
    this.tabLayout = tabLayout;
    this.wealthHeader = wealthHeader;
  }

  /**
   * Returns the same view bind received, already narrowed to ScrollView by the cast in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstroFortuneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so layout parameters declared on the ScrollView are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstroFortuneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the ScrollView itself rather
    // than the parent; the cast in bind depends on that.
    View root = inflater.inflate(R.layout.fragment_astro_fortune_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. With attachToParent true the parent must be
      // non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstroFortuneDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order follows the field order, with astroSignsContainer first and wealthHeader
      // last. For example, a layout lacking both tab_layout and love_header reports love_header,
      // because it is checked first.
      id = R.id.astro_signs_container;
      LinearLayout astroSignsContainer = ViewBindings.findChildViewById(rootView, id);
      if (astroSignsContainer == null) {
        break missingId;
      }

      id = R.id.career_header;
      TextView careerHeader = ViewBindings.findChildViewById(rootView, id);
      if (careerHeader == null) {
        break missingId;
      }

      id = R.id.fortune_career_container;
      LinearLayout fortuneCareerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneCareerContainer == null) {
        break missingId;
      }

      id = R.id.fortune_career_index;
      TextView fortuneCareerIndex = ViewBindings.findChildViewById(rootView, id);
      if (fortuneCareerIndex == null) {
        break missingId;
      }

      id = R.id.fortune_career_text;
      TextView fortuneCareerText = ViewBindings.findChildViewById(rootView, id);
      if (fortuneCareerText == null) {
        break missingId;
      }

      id = R.id.fortune_compatible_sign;
      TextView fortuneCompatibleSign = ViewBindings.findChildViewById(rootView, id);
      if (fortuneCompatibleSign == null) {
        break missingId;
      }

      id = R.id.fortune_date;
      TextView fortuneDate = ViewBindings.findChildViewById(rootView, id);
      if (fortuneDate == null) {
        break missingId;
      }

      id = R.id.fortune_date_range;
      TextView fortuneDateRange = ViewBindings.findChildViewById(rootView, id);
      if (fortuneDateRange == null) {
        break missingId;
      }

      // Each topic is checked as container, then index, then text. A health section missing its
      // container therefore fails before fortune_health_index is tried.
      id = R.id.fortune_health_container;
      LinearLayout fortuneHealthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneHealthContainer == null) {
        break missingId;
      }

      id = R.id.fortune_health_index;
      TextView fortuneHealthIndex = ViewBindings.findChildViewById(rootView, id);
      if (fortuneHealthIndex == null) {
        break missingId;
      }

      id = R.id.fortune_health_text;
      TextView fortuneHealthText = ViewBindings.findChildViewById(rootView, id);
      if (fortuneHealthText == null) {
        break missingId;
      }

      id = R.id.fortune_love_container;
      LinearLayout fortuneLoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneLoveContainer == null) {
        break missingId;
      }

      id = R.id.fortune_love_index;
      TextView fortuneLoveIndex = ViewBindings.findChildViewById(rootView, id);
      if (fortuneLoveIndex == null) {
        break missingId;
      }

      id = R.id.fortune_love_text;
      TextView fortuneLoveText = ViewBindings.findChildViewById(rootView, id);
      if (fortuneLoveText == null) {
        break missingId;
      }

      id = R.id.fortune_lucky_color;
      TextView fortuneLuckyColor = ViewBindings.findChildViewById(rootView, id);
      if (fortuneLuckyColor == null) {
        break missingId;
      }

      id = R.id.fortune_lucky_number;
      TextView fortuneLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (fortuneLuckyNumber == null) {
        break missingId;
      }

      id = R.id.fortune_money_index;
      TextView fortuneMoneyIndex = ViewBindings.findChildViewById(rootView, id);
      if (fortuneMoneyIndex == null) {
        break missingId;
      }

      id = R.id.fortune_overall_container;
      LinearLayout fortuneOverallContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneOverallContainer == null) {
        break missingId;
      }

      id = R.id.fortune_overall_rating;
      TextView fortuneOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (fortuneOverallRating == null) {
        break missingId;
      }

      id = R.id.fortune_overall_text;
      TextView fortuneOverallText = ViewBindings.findChildViewById(rootView, id);
      if (fortuneOverallText == null) {
        break missingId;
      }

      id = R.id.fortune_summary_container;
      LinearLayout fortuneSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneSummaryContainer == null) {
        break missingId;
      }

      id = R.id.fortune_wealth_container;
      LinearLayout fortuneWealthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fortuneWealthContainer == null) {
        break missingId;
      }

      id = R.id.fortune_wealth_text;
      TextView fortuneWealthText = ViewBindings.findChildViewById(rootView, id);
      if (fortuneWealthText == null) {
        break missingId;
      }

      id = R.id.health_header;
      TextView healthHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthHeader == null) {
        break missingId;
      }

      id = R.id.love_header;
      TextView loveHeader = ViewBindings.findChildViewById(rootView, id);
      if (loveHeader == null) {
        break missingId;
      }

      id = R.id.overall_header;
      TextView overallHeader = ViewBindings.findChildViewById(rootView, id);
      if (overallHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.wealth_header;
      TextView wealthHeader = ViewBindings.findChildViewById(rootView, id);
      if (wealthHeader == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null case broke out of the block above.
      // The ScrollView cast is the only step left that can fail.
      return new FragmentAstroFortuneDetailBinding((ScrollView) rootView, astroSignsContainer,
          careerHeader, fortuneCareerContainer, fortuneCareerIndex, fortuneCareerText,
          fortuneCompatibleSign, fortuneDate, fortuneDateRange, fortuneHealthContainer,
          fortuneHealthIndex, fortuneHealthText, fortuneLoveContainer, fortuneLoveIndex,
          fortuneLoveText, fortuneLuckyColor, fortuneLuckyNumber, fortuneMoneyIndex,
          fortuneOverallContainer, fortuneOverallRating, fortuneOverallText,
          fortuneSummaryContainer, fortuneWealthContainer, fortuneWealthText, healthHeader,
          loveHeader, overallHeader, tabLayout, wealthHeader);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // searching. Swapping those two lines in any step would report the previously found view
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
