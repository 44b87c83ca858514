/*
 * Binds the toolbar_main_screen layout, whose root is itself a Toolbar, together with the single
 * TextView inside it. Because bind needs only one lookup, it checks that view directly instead of
 * walking a chain of ids.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class ToolbarMainScreenBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSongLabel;

  private ToolbarMainScreenBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSongLabel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSongLabel = toolbarSongLabel;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the Toolbar itself; bind relies on that, since it casts
    // the root directly.
    View root = inflater.inflate(R.layout.toolbar_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainScreenBinding bind(@NonNull View rootView) {
    // The root is cast directly instead of being looked up, so a root that is not a Toolbar throws
    // ClassCastException here, before any id is checked.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_song_label;
    TextView toolbarSongLabel = (TextView) rootView.findViewById(id);
    // With only one lookup, the missing id is already known, so its resource name is built and the
    // exception thrown at this point.
    if (toolbarSongLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarMainScreenBinding((Toolbar) rootView, toolbar, toolbarSongLabel);
  }
}
