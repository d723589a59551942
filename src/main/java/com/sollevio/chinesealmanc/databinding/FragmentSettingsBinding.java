/*
 * Binds the settings layout, whose root is a LinearLayout and which has one required child
 * LinearLayout. Callers inflate R.layout.fragment_settings through inflate or call bind on an
 * existing view. bind looks up that child by ID and builds the binding. When the child is absent,
 * bind throws a NullPointerException carrying the ID's resource name, so a returned binding never
 * holds null.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

/**
 * 设置页面布局的视图绑定
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind casts it to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacyPolicyOption;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privacyPolicyOption) {
    this.rootView = rootView;
    this.privacyPolicyOption = privacyPolicyOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. Attachment, when requested, is done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup either returns the binding or breaks with id set to
    // R.id.privacy_policy_option, which the code after the block reports.
    missingId: {
      id = R.id.privacy_policy_option;
      LinearLayout privacyPolicyOption = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyOption == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, privacyPolicyOption);
    }
    // Converts the numeric ID into its package:type/name form for the message. The ID must exist
    // among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
