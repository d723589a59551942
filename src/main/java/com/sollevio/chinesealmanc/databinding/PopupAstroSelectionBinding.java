/*
 * Binds the astro selection popup layout, whose root is a CardView, to a holder that exposes its
 * recycler_astro_signs RecyclerView. inflate builds the view tree and hands it to bind, which
 * checks that the RecyclerView exists before it constructs the holder.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

public final class PopupAstroSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerAstroSigns;

  private PopupAstroSelectionBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerAstroSigns) {
    this.rootView = rootView;
    this.recyclerAstroSigns = recyclerAstroSigns;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAstroSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAstroSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_astro_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAstroSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_astro_signs;
      RecyclerView recyclerAstroSigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAstroSigns == null) {
        break missingId;
      }

    // The cast assumes the layout root is a CardView, so any other root type throws
    // ClassCastException here.
    return new PopupAstroSelectionBinding((CardView) rootView, recyclerAstroSigns);
    }
    // Resolves the numeric id to its resource name, so the error message names the view in the
    // layout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
