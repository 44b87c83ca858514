/*
 * Holds direct, typed references to every view in the fragment_main_screen layout, so callers can
 * reach them as fields instead of looking each one up. An instance comes from inflate, which
 * builds the layout and hands its root to bind, or from bind called on a view tree that already
 * exists. bind looks up each id beneath the root, checks it for null, casts it and passes the
 * whole set to the private constructor. The two volume bars are wrapped in their own binding
 * objects rather than kept as plain views. Every field is final and set once, so an instance
 * always describes the one tree it was bound to.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMainScreenBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barDivider;

  @NonNull
  public final View bassBackground;

  @NonNull
  public final TextView bassCount;

  @NonNull
  public final TextView bassLabel;

  @NonNull
  public final ProgressBar bassProgress;

  /**
   * Found by id beneath the root, unlike rootView, which is the argument passed to bind itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View crutch;

  @NonNull
  public final View decibelBackground;

  @NonNull
  public final TextView decibelCount;

  @NonNull
  public final TextView decibelLabel;

  @NonNull
  public final ProgressBar decibelsProgress;

  @NonNull
  public final TextView finalCount;

  @NonNull
  public final TextView grad;

  @NonNull
  public final ImageView information;

  @NonNull
  public final View invisibleBackground;

  /**
   * This is not a view but the binding of an included layout. bind finds that layout's root by id
   * and wraps it, so the views inside the bar are reached through this object.
   */
  @NonNull
  public final CustomValueBarLeftBinding leftVolume;

  @NonNull
  public final ImageView options;

  @NonNull
  public final AppCompatImageView premiumButon;

  /**
   * Wraps the right_volume include in the same way leftVolume wraps the left one.
   */
  @NonNull
  public final CustomValueBarRightBinding rightVolume;

  @NonNull
  public final MaterialButton startTest;

  @NonNull
  public final MaterialButton stopTest;

  @NonNull
  public final TextView trackName;

  @NonNull
  public final ImageView tracks;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final TextView volumeLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor just stores them.
   */
  private FragmentMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barDivider, @NonNull View bassBackground, @NonNull TextView bassCount,
      @NonNull TextView bassLabel, @NonNull ProgressBar bassProgress,
      @NonNull ConstraintLayout constraintLayout, @NonNull View crutch,
      @NonNull View decibelBackground, @NonNull TextView decibelCount,
      @NonNull TextView decibelLabel, @NonNull ProgressBar decibelsProgress,
      @NonNull TextView finalCount, @NonNull TextView grad, @NonNull ImageView information,
      @NonNull View invisibleBackground, @NonNull CustomValueBarLeftBinding leftVolume,
      @NonNull ImageView options, @NonNull AppCompatImageView premiumButon,
      @NonNull CustomValueBarRightBinding rightVolume, @NonNull MaterialButton startTest,
      @NonNull MaterialButton stopTest, @NonNull TextView trackName, @NonNull ImageView tracks,
      @NonNull ImageView volume, @NonNull TextView volumeLabel) {
    this.rootView = rootView;
    this.barDivider = barDivider;
    this.bassBackground = bassBackground;
    this.bassCount = bassCount;
    this.bassLabel = bassLabel;
    this.bassProgress = bassProgress;
    this.constraintLayout = constraintLayout;
    this.crutch = crutch;
    this.decibelBackground = decibelBackground;
    this.decibelCount = decibelCount;
    this.decibelLabel = decibelLabel;
    this.decibelsProgress = decibelsProgress;
    this.finalCount = finalCount;
    this.grad = grad;
    this.information = information;
    this.invisibleBackground = invisibleBackground;
    this.leftVolume = leftVolume;
    this.options = options;
    this.premiumButon = premiumButon;
    this.rightVolume = rightVolume;
    this.startTest = startTest;
    this.stopTest = stopTest;
    this.trackName = trackName;
    this.tracks = tracks;
    this.volume = volume;
    this.volumeLabel = volumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. If it were
    // true, inflate would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out of this block, id still
    // holds the one that failed and the code after the block can name it. The checks run in a
    // fixed order, so if several views are missing only the first is reported. For example,
    // bass_count is reported before volume_label.
    missingId: {
      id = R.id.bar_divider;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but is not an ImageView, a case the null check does not cover.
      ImageView barDivider = (ImageView) rootView.findViewById(id);
      if (barDivider == null) {
        break missingId;
      }

      id = R.id.bass_background;
      // This view is kept as a plain View, so any view class carrying this id is accepted.
      View bassBackground = rootView.findViewById(id);
      if (bassBackground == null) {
        break missingId;
      }

      id = R.id.bass_count;
      TextView bassCount = (TextView) rootView.findViewById(id);
      if (bassCount == null) {
        break missingId;
      }

      id = R.id.bass_label;
      TextView bassLabel = (TextView) rootView.findViewById(id);
      if (bassLabel == null) {
        break missingId;
      }

      id = R.id.bass_progress;
      ProgressBar bassProgress = (ProgressBar) rootView.findViewById(id);
      if (bassProgress == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.crutch;
      View crutch = rootView.findViewById(id);
      if (crutch == null) {
        break missingId;
      }

      id = R.id.decibel_background;
      View decibelBackground = rootView.findViewById(id);
      if (decibelBackground == null) {
        break missingId;
      }

      id = R.id.decibel_count;
      TextView decibelCount = (TextView) rootView.findViewById(id);
      if (decibelCount == null) {
        break missingId;
      }

      id = R.id.decibel_label;
      TextView decibelLabel = (TextView) rootView.findViewById(id);
      if (decibelLabel == null) {
        break missingId;
      }

      id = R.id.decibels_progress;
      ProgressBar decibelsProgress = (ProgressBar) rootView.findViewById(id);
      if (decibelsProgress == null) {
        break missingId;
      }

      id = R.id.final_count;
      TextView finalCount = (TextView) rootView.findViewById(id);
      if (finalCount == null) {
        break missingId;
      }

      id = R.id.grad;
      TextView grad = (TextView) rootView.findViewById(id);
      if (grad == null) {
        break missingId;
      }

      id = R.id.information;
      ImageView information = (ImageView) rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.invisible_background;
      View invisibleBackground = rootView.findViewById(id);
      if (invisibleBackground == null) {
        break missingId;
      }

      id = R.id.left_volume;
      // The included bar is found here as a plain View. If it is absent, the error names
      // left_volume rather than any view inside the bar.
      View leftVolume = rootView.findViewById(id);
      if (leftVolume == null) {
        break missingId;
      }
      // Only the root of the include is passed on; its own binding's bind resolves the views
      // inside it.
      CustomValueBarLeftBinding binding_leftVolume = CustomValueBarLeftBinding.bind(leftVolume);

      id = R.id.options;
      ImageView options = (ImageView) rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.premium_buton;
      AppCompatImageView premiumButon = (AppCompatImageView) rootView.findViewById(id);
      if (premiumButon == null) {
        break missingId;
      }

      id = R.id.right_volume;
      View rightVolume = rootView.findViewById(id);
      if (rightVolume == null) {
        break missingId;
      }
      // Follows the same pattern as the left bar, for the right_volume include.
      CustomValueBarRightBinding binding_rightVolume = CustomValueBarRightBinding.bind(rightVolume);

      id = R.id.start_test;
      MaterialButton startTest = (MaterialButton) rootView.findViewById(id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.stop_test;
      MaterialButton stopTest = (MaterialButton) rootView.findViewById(id);
      if (stopTest == null) {
        break missingId;
      }

      id = R.id.trackName;
      TextView trackName = (TextView) rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.tracks;
      ImageView tracks = (ImageView) rootView.findViewById(id);
      if (tracks == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = (ImageView) rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_label;
      TextView volumeLabel = (TextView) rootView.findViewById(id);
      if (volumeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast here, so a root of another
      // class fails with ClassCastException, not with the missing-view message.
      return new FragmentMainScreenBinding((ConstraintLayout) rootView, barDivider, bassBackground,
          bassCount, bassLabel, bassProgress, constraintLayout, crutch, decibelBackground,
          decibelCount, decibelLabel, decibelsProgress, finalCount, grad, information,
          invisibleBackground, binding_leftVolume, options, premiumButon, binding_rightVolume,
          startTest, stopTest, trackName, tracks, volume, volumeLabel);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. For a missing
    // crutch view, the message ends in id/crutch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
