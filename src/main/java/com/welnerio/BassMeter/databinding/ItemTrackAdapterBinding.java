/*
 * Binds the views of one item_track_adapter row, whose root is a CardView, to typed fields: a text
 * label and five image views. When inflate is given a parent, the row takes that parent's layout
 * params without being attached to it. bind then finds each view by id under the root. It either
 * returns a filled binding or throws, naming the first missing id.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class ItemTrackAdapterBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top view must be of that class, or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chekedMark;

  @NonNull
  public final ImageView downLine;

  @NonNull
  public final TextView itemTrackLabel;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final ImageView trackAdapterItemBackground;

  @NonNull
  public final ImageView trackImage;

  /**
   * The constructor is private, so instances come only from bind, after all six child views have
   * been found.
   */
  private ItemTrackAdapterBinding(@NonNull CardView rootView, @NonNull ImageView chekedMark,
      @NonNull ImageView downLine, @NonNull TextView itemTrackLabel,
      @NonNull ImageView lockedImage, @NonNull ImageView trackAdapterItemBackground,
      @NonNull ImageView trackImage) {
    this.rootView = rootView;
    this.chekedMark = chekedMark;
    this.downLine = downLine;
    this.itemTrackLabel = itemTrackLabel;
    this.lockedImage = lockedImage;
    this.trackAdapterItemBackground = trackAdapterItemBackground;
    this.trackImage = trackImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params; passing the list's parent to the
    // longer form avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the row the parent's layout
    // params, leaves it unattached and returns the row itself to bind.
    View root = inflater.inflate(R.layout.item_track_adapter, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so once a check breaks out of this block the failing id is
    // still held in it. The checks run from cheked_mark to track_image, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.cheked_mark;
      ImageView chekedMark = (ImageView) rootView.findViewById(id);
      if (chekedMark == null) {
        break missingId;
      }

      id = R.id.down_line;
      ImageView downLine = (ImageView) rootView.findViewById(id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.item_track_label;
      TextView itemTrackLabel = (TextView) rootView.findViewById(id);
      if (itemTrackLabel == null) {
        break missingId;
      }

      id = R.id.locked_image;
      ImageView lockedImage = (ImageView) rootView.findViewById(id);
      if (lockedImage == null) {
        break missingId;
      }

      id = R.id.track_adapter_item_background;
      ImageView trackAdapterItemBackground = (ImageView) rootView.findViewById(id);
      if (trackAdapterItemBackground == null) {
        break missingId;
      }

      id = R.id.track_image;
      ImageView trackImage = (ImageView) rootView.findViewById(id);
      if (trackImage == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The cast to CardView is the last way binding can
      // fail.
      return new ItemTrackAdapterBinding((CardView) rootView, chekedMark, downLine, itemTrackLabel,
          lockedImage, trackAdapterItemBackground, trackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
