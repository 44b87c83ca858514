/*
 * Binds the four views of the fragment_options layout, a close image and three text views, to
 * typed fields. Each is checked once, so callers can use them without null checks. inflate builds
 * the layout and delegates to bind, which finds each view by id under the given root. If any is
 * absent, bind throws NullPointerException naming the first one missing.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeOptions;

  @NonNull
  public final TextView optionsLabel;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  /**
   * The constructor is private, so only bind creates instances, and only after confirming that
   * each argument is present.
   */
  private FragmentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeOptions, @NonNull TextView optionsLabel,
      @NonNull TextView privacyPolicy, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.closeOptions = closeOptions;
    this.optionsLabel = optionsLabel;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params and the returned view is the
    // layout root that bind expects. Attaching, when asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it for the message
    // below. close_options is checked first and terms_of_use last, so with both missing only
    // close_options is named.
    missingId: {
      id = R.id.close_options;
      ImageView closeOptions = (ImageView) rootView.findViewById(id);
      if (closeOptions == null) {
        break missingId;
      }

      id = R.id.options_label;
      TextView optionsLabel = (TextView) rootView.findViewById(id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = (TextView) rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = (TextView) rootView.findViewById(id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOptionsBinding((ConstraintLayout) rootView, closeOptions, optionsLabel,
          privacyPolicy, termsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
