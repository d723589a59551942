/*
 * Wraps the home screen layout, whose only bound view is its ScrollView root, so bind does no
 * child lookups and has no missing-ID path. It only checks the argument for null and casts it.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevio.chinesealmanc.R;

/**
 * 首页布局的视图绑定
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ScrollView dailyCalendarScrollView;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView dailyCalendarScrollView) {
    this.rootView = rootView;
    this.dailyCalendarScrollView = dailyCalendarScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A root of another
    // type fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView dailyCalendarScrollView = (ScrollView) rootView;

    return new FragmentHomeBinding((ScrollView) rootView, dailyCalendarScrollView);
  }
}
