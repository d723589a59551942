/*
 * Gives typed access to the views of the daily almanac screen, built from
 * R.layout.fragment_daily_almanac through inflate or from an existing view through bind. bind
 * resolves nineteen child views by ID in a fixed order and stops at the first one missing, raising
 * an exception with that ID's resource name. One field is not looked up at all:
 * dailyCalendarScrollView is the root itself, taken by a cast. All fields are final and filled
 * once by the private constructor, so a returned binding holds only non-null views.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.sollevio.chinesealmanc.R;

/**
 * 每日黄历页面布局的视图绑定
 */
public final class FragmentDailyAlmanacBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object stored in
   * dailyCalendarScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field here is set only in the constructor and is non-null whenever bind
   * returns.
   */
  @NonNull
  public final CardView dailyCalendarBasicInfoSection;

  @NonNull
  public final RelativeLayout dailyCalendarDateSection;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup, so it can never
   * trigger the missing-ID path.
   */
  @NonNull
  public final ScrollView dailyCalendarScrollView;

  @NonNull
  public final LinearLayout huangliInfoLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ChipGroup luckyActivitiesChipGroup;

  @NonNull
  public final TextView textCaishen;

  @NonNull
  public final TextView textChong;

  @NonNull
  public final TextView textFushen;

  @NonNull
  public final TextView textGanzhiInfo;

  @NonNull
  public final TextView textJiShenYiQu;

  @NonNull
  public final TextView textLunarDate;

  @NonNull
  public final TextView textSha;

  @NonNull
  public final TextView textSolarDate;

  @NonNull
  public final TextView textTaiShen;

  @NonNull
  public final TextView textWuxing;

  @NonNull
  public final TextView textXiongShenYiJi;

  @NonNull
  public final TextView textXishen;

  @NonNull
  public final ChipGroup unluckyActivitiesChipGroup;

  /**
   * Private so the only way to get an instance is bind, after all lookups have succeeded.
   */
  private FragmentDailyAlmanacBinding(@NonNull ScrollView rootView,
      @NonNull CardView dailyCalendarBasicInfoSection,
      @NonNull RelativeLayout dailyCalendarDateSection, @NonNull ScrollView dailyCalendarScrollView,
      @NonNull LinearLayout huangliInfoLayout, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ChipGroup luckyActivitiesChipGroup,
      @NonNull TextView textCaishen, @NonNull TextView textChong, @NonNull TextView textFushen,
      @NonNull TextView textGanzhiInfo, @NonNull TextView textJiShenYiQu,
      @NonNull TextView textLunarDate, @NonNull TextView textSha, @NonNull TextView textSolarDate,
      @NonNull TextView textTaiShen, @NonNull TextView textWuxing,
      @NonNull TextView textXiongShenYiJi, @NonNull TextView textXishen,
      @NonNull ChipGroup unluckyActivitiesChipGroup) {
    this.rootView = rootView;
    this.dailyCalendarBasicInfoSection = dailyCalendarBasicInfoSection;
    this.dailyCalendarDateSection = dailyCalendarDateSection;
    this.dailyCalendarScrollView = dailyCalendarScrollView;
    this.huangliInfoLayout = huangliInfoLayout;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.luckyActivitiesChipGroup = luckyActivitiesChipGroup;
    this.textCaishen = textCaishen;
    this.textChong = textChong;
    this.textFushen = textFushen;
    this.textGanzhiInfo = textGanzhiInfo;
    this.textJiShenYiQu = textJiShenYiQu;
    this.textLunarDate = textLunarDate;
    this.textSha = textSha;
    this.textSolarDate = textSolarDate;
    this.textTaiShen = textTaiShen;
    this.textWuxing = textWuxing;
    this.textXiongShenYiJi = textXiongShenYiJi;
    this.textXishen = textXishen;
    this.unluckyActivitiesChipGroup = unluckyActivitiesChipGroup;
  }

  /**
   * Returns the root narrowed to ScrollView, the same view passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentDailyAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentDailyAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root, not parent, so bind gets the right view.
    // Any attachment happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_daily_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyAlmanacBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so when the labeled block is left by a break it identifies the
    // missing view.
    int id;
    // Each null lookup breaks out to the error code below, so only the first missing view in this
    // order is reported. Example: if text_sha is absent, lookups stop there with id equal to
    // R.id.text_sha.
    missingId: {
      id = R.id.daily_calendar_basic_info_section;
      CardView dailyCalendarBasicInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalendarBasicInfoSection == null) {
        break missingId;
      }

      id = R.id.daily_calendar_date_section;
      RelativeLayout dailyCalendarDateSection = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalendarDateSection == null) {
        break missingId;
      }

      // findChildViewById does not match the root view itself, so the scroll view that is the root
      // is taken by a cast. If the root is not a ScrollView, this fails with a ClassCastException
      // before any later lookup.
      ScrollView dailyCalendarScrollView = (ScrollView) rootView;

      id = R.id.huangli_info_layout;
      LinearLayout huangliInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (huangliInfoLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.lucky_activities_chip_group;
      ChipGroup luckyActivitiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (luckyActivitiesChipGroup == null) {
        break missingId;
      }

      id = R.id.text_caishen;
      TextView textCaishen = ViewBindings.findChildViewById(rootView, id);
      if (textCaishen == null) {
        break missingId;
      }

      id = R.id.text_chong;
      TextView textChong = ViewBindings.findChildViewById(rootView, id);
      if (textChong == null) {
        break missingId;
      }

      id = R.id.text_fushen;
      TextView textFushen = ViewBindings.findChildViewById(rootView, id);
      if (textFushen == null) {
        break missingId;
      }

      id = R.id.text_ganzhi_info;
      TextView textGanzhiInfo = ViewBindings.findChildViewById(rootView, id);
      if (textGanzhiInfo == null) {
        break missingId;
      }

      id = R.id.text_ji_shen_yi_qu;
      TextView textJiShenYiQu = ViewBindings.findChildViewById(rootView, id);
      if (textJiShenYiQu == null) {
        break missingId;
      }

      id = R.id.text_lunar_date;
      TextView textLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (textLunarDate == null) {
        break missingId;
      }

      id = R.id.text_sha;
      TextView textSha = ViewBindings.findChildViewById(rootView, id);
      if (textSha == null) {
        break missingId;
      }

      id = R.id.text_solar_date;
      TextView textSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (textSolarDate == null) {
        break missingId;
      }

      id = R.id.text_tai_shen;
      TextView textTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (textTaiShen == null) {
        break missingId;
      }

      id = R.id.text_wuxing;
      TextView textWuxing = ViewBindings.findChildViewById(rootView, id);
      if (textWuxing == null) {
        break missingId;
      }

      id = R.id.text_xiong_shen_yi_ji;
      TextView textXiongShenYiJi = ViewBindings.findChildViewById(rootView, id);
      if (textXiongShenYiJi == null) {
        break missingId;
      }

      id = R.id.text_xishen;
      TextView textXishen = ViewBindings.findChildViewById(rootView, id);
      if (textXishen == null) {
        break missingId;
      }

      id = R.id.unlucky_activities_chip_group;
      ChipGroup unluckyActivitiesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (unluckyActivitiesChipGroup == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The root cast is repeated for the
      // rootView argument.
      return new FragmentDailyAlmanacBinding((ScrollView) rootView, dailyCalendarBasicInfoSection,
          dailyCalendarDateSection, dailyCalendarScrollView, huangliInfoLayout, imageButton,
          imageButton2, luckyActivitiesChipGroup, textCaishen, textChong, textFushen, textGanzhiInfo,
          textJiShenYiQu, textLunarDate, textSha, textSolarDate, textTaiShen, textWuxing,
          textXiongShenYiJi, textXishen, unluckyActivitiesChipGroup);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
