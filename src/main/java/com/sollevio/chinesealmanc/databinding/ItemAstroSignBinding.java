/*
 * Binds one list item for an astrological sign: a CardView root holding an ImageView and a
 * TextView. The item is created from R.layout.item_astro_sign through inflate or by calling bind
 * on a view already holding that layout. bind takes the card from the root by a cast, then looks
 * up the image and the text by ID, in that order. It stops at the first missing one with an
 * exception naming that ID. All fields are final and set once, so a returned binding holds only
 * non-null views.
 */
package com.sollevio.chinesealmanc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevio.chinesealmanc.R;

/**
 * 星座图标条目布局的视图绑定
 */
public final class ItemAstroSignBinding implements ViewBinding {
  /**
   * The inflated root, also stored as cardAstroSign, and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an ID lookup, so it is
   * never reported as missing.
   */
  @NonNull
  public final CardView cardAstroSign;

  @NonNull
  public final ImageView imgAstroIcon;

  @NonNull
  public final TextView txtAstroName;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ItemAstroSignBinding(@NonNull CardView rootView, @NonNull CardView cardAstroSign,
      @NonNull ImageView imgAstroIcon, @NonNull TextView txtAstroName) {
    this.rootView = rootView;
    this.cardAstroSign = cardAstroSign;
    this.imgAstroIcon = imgAstroIcon;
    this.txtAstroName = txtAstroName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstroSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root, not parent, for bind. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_astro_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned. A root that is not a CardView fails here with a
      // ClassCastException, outside the missing-ID path.
      CardView cardAstroSign = (CardView) rootView;

      // The image is looked up before the text. If both are absent, only img_astro_icon is
      // reported, because the break skips the second lookup.
      id = R.id.img_astro_icon;
      ImageView imgAstroIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAstroIcon == null) {
        break missingId;
      }

      id = R.id.txt_astro_name;
      TextView txtAstroName = ViewBindings.findChildViewById(rootView, id);
      if (txtAstroName == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. rootView is passed twice, once as the root
      // and once as cardAstroSign.
      return new ItemAstroSignBinding((CardView) rootView, cardAstroSign, imgAstroIcon,
          txtAstroName);
    }
    // Turns the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
