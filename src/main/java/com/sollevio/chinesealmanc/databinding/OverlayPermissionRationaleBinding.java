/*
 * Binds the overlay permission rationale layout to a typed holder that exposes its root
 * ConstraintLayout and the rationale TextView. Both inflate overloads go through bind, which looks
 * up the required child once and fails fast if it is absent, so callers can use the fields without
 * null checks.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

public final class OverlayPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textRationale;

  private OverlayPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textRationale) {
    this.rootView = rootView;
    this.textRationale = textRationale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done separately below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.overlay_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayPermissionRationaleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the shared error path, with id still
    // holding the identifier that was not found.
    missingId: {
      id = R.id.text_rationale;
      TextView textRationale = ViewBindings.findChildViewById(rootView, id);
      if (textRationale == null) {
        break missingId;
      }

    return new OverlayPermissionRationaleBinding((ConstraintLayout) rootView, textRationale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
