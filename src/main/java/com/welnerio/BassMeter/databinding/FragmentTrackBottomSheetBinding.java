/*
 * Gives typed access to the views of the fragment_track_bottom_sheet layout: four image views, two
 * labels, a Guideline and the RecyclerView called trackList. inflate creates the layout and passes
 * its root to bind. bind resolves each of the eight ids under that root in order, stops at the
 * first one absent, and otherwise hands all of them to the private constructor. The resulting
 * object holds final references, so it describes one view tree for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class FragmentTrackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTrack;

  @NonNull
  public final TextView addTrackText;

  @NonNull
  public final ImageView closeDialog;

  /**
   * A ConstraintLayout Guideline is a positioning helper for constraints rather than visible
   * content. It is still bound and checked like the other views.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView informIcon;

  @NonNull
  public final ImageView trackBackground;

  /**
   * This class sets no adapter or layout manager on the list; that is left to the code using the
   * binding.
   */
  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final TextView tracksLabel;

  /**
   * The constructor is private and only stores references that bind has already checked for null.
   */
  private FragmentTrackBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addTrack, @NonNull TextView addTrackText, @NonNull ImageView closeDialog,
      @NonNull Guideline guidelineBottom, @NonNull ImageView informIcon,
      @NonNull ImageView trackBackground, @NonNull RecyclerView trackList,
      @NonNull TextView tracksLabel) {
    this.rootView = rootView;
    this.addTrack = addTrack;
    this.addTrackText = addTrackText;
    this.closeDialog = closeDialog;
    this.guidelineBottom = guidelineBottom;
    this.informIcon = informIcon;
    this.trackBackground = trackBackground;
    this.trackList = trackList;
    this.tracksLabel = tracksLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attaching, so the inflated
    // root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root. With attachToRoot
    // true it would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_track_bottom_sheet, parent, false);
    // parent is dereferenced here, so passing true for attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id records the id being checked before each findViewById, so after a break the code below
    // can report exactly which one was missing.
    missingId: {
      id = R.id.add_track;
      ImageView addTrack = (ImageView) rootView.findViewById(id);
      if (addTrack == null) {
        break missingId;
      }

      id = R.id.add_track_text;
      TextView addTrackText = (TextView) rootView.findViewById(id);
      if (addTrackText == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = (ImageView) rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // The cast throws ClassCastException if a view with guideline_bottom exists but is not a
      // Guideline. The null check covers only a view that is absent.
      Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.inform_icon;
      ImageView informIcon = (ImageView) rootView.findViewById(id);
      if (informIcon == null) {
        break missingId;
      }

      id = R.id.track_background;
      ImageView trackBackground = (ImageView) rootView.findViewById(id);
      if (trackBackground == null) {
        break missingId;
      }

      id = R.id.track_list;
      RecyclerView trackList = (RecyclerView) rootView.findViewById(id);
      if (trackList == null) {
        break missingId;
      }

      id = R.id.tracks_label;
      TextView tracksLabel = (TextView) rootView.findViewById(id);
      if (tracksLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The root itself must be a
      // ConstraintLayout for this cast to pass.
      return new FragmentTrackBottomSheetBinding((ConstraintLayout) rootView, addTrack, addTrackText,
          closeDialog, guidelineBottom, informIcon, trackBackground, trackList, tracksLabel);
    }
    // getResourceName gives a name such as package:id/track_list for a missing list, and that name
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
