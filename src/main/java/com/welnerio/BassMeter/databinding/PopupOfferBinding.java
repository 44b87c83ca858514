/*
 * Binds the popup_offer layout, a ConstraintLayout holding one AppCompatButton and four TextViews,
 * to typed fields. Callers use inflate to create the layout, or bind on an existing tree. bind
 * checks each id in turn and throws NullPointerException naming the first view that is absent.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class PopupOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor is private; bind is the only caller, after checking every view for null.
   */
  private PopupOfferBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button3,
      @NonNull TextView textView, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.button3 = button3;
    this.textView = textView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the popup's own root for bind rather than the
    // parent. Attaching is a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. The
    // order runs from button3 to textView9, so only the first absent view is reported.
    missingId: {
      id = R.id.button3;
      // The cast throws ClassCastException if a view with this id is not an AppCompatButton; only
      // a missing view reaches the break.
      AppCompatButton button3 = (AppCompatButton) rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must also be a ConstraintLayout for the
      // cast to succeed.
      return new PopupOfferBinding((ConstraintLayout) rootView, button3, textView, textView7,
          textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
