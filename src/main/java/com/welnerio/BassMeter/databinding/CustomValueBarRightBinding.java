/*
 * View binding for custom_value_bar_right, mirroring the left bar: one SeekBar and eight plain
 * child Views looked up by ID in the inflated root. inflate creates the layout and hands the root
 * to bind. bind checks the nine IDs in sequence and builds the binding only after every lookup
 * succeeds. The first missing ID ends the search with a NullPointerException whose message gives
 * that ID's resource name.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class CustomValueBarRightBinding implements ViewBinding {
    /**
     * SeekBar found under change_volume_right; the other eight children are exposed only as View.
     */
    public final SeekBar changeVolumeRight;
    /**
     * The eight marker views are kept as untyped View references, and bind does not check their
     * widget class.
     */
    public final View eightValueRight;
    public final View firstValueRight;
    public final View fiveValueRight;
    public final View fourValueRight;
    public final View secondValueRight;
    public final View sevenValueRight;
    public final View sixValueRight;
    public final View thirdValueRight;
    private final ConstraintLayout rootView;

    private CustomValueBarRightBinding(ConstraintLayout rootView, SeekBar changeVolumeRight, View eightValueRight, View firstValueRight, View fiveValueRight, View fourValueRight, View secondValueRight, View sevenValueRight, View sixValueRight, View thirdValueRight) {
        this.rootView = rootView;
        this.changeVolumeRight = changeVolumeRight;
        this.eightValueRight = eightValueRight;
        this.firstValueRight = firstValueRight;
        this.fiveValueRight = fiveValueRight;
        this.fourValueRight = fourValueRight;
        this.secondValueRight = secondValueRight;
        this.sevenValueRight = sevenValueRight;
        this.sixValueRight = sixValueRight;
        this.thirdValueRight = thirdValueRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent, so the inflated root gets no layout parameters from a parent and is left
     * unattached.
     */
    public static CustomValueBarRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomValueBarRightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; when attachToParent is true, parent
        // must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.custom_value_bar_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomValueBarRightBinding bind(View rootView) {
        // The order is seek bar, eight, first, five, four, second, seven, six, third, and id moves
        // forward before each lookup. If first_value_right is absent, the exception names
        // first_value_right even when later views are also absent, because the search stops there.
        int id = R.id.change_volume_right;
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.change_volume_right);
        if (seekBar != null) {
            id = R.id.eight_value_right;
            View eightValueRight = rootView.findViewById(R.id.eight_value_right);
            if (eightValueRight != null) {
                id = R.id.first_value_right;
                View firstValueRight = rootView.findViewById(R.id.first_value_right);
                if (firstValueRight != null) {
                    id = R.id.five_value_right;
                    View fiveValueRight = rootView.findViewById(R.id.five_value_right);
                    if (fiveValueRight != null) {
                        id = R.id.four_value_right;
                        View fourValueRight = rootView.findViewById(R.id.four_value_right);
                        if (fourValueRight != null) {
                            id = R.id.second_value_right;
                            View secondValueRight = rootView.findViewById(R.id.second_value_right);
                            if (secondValueRight != null) {
                                id = R.id.seven_value_right;
                                View sevenValueRight = rootView.findViewById(R.id.seven_value_right);
                                if (sevenValueRight != null) {
                                    id = R.id.six_value_right;
                                    View sixValueRight = rootView.findViewById(R.id.six_value_right);
                                    if (sixValueRight != null) {
                                        id = R.id.third_value_right;
                                        View thirdValueRight = rootView.findViewById(R.id.third_value_right);
                                        if (thirdValueRight != null) {
                                            // All nine views are non-null here; casting the root
                                            // to ConstraintLayout throws ClassCastException if the
                                            // layout's top element has another type.
                                            return new CustomValueBarRightBinding((ConstraintLayout) rootView, seekBar, eightValueRight, firstValueRight, fiveValueRight, fourValueRight, secondValueRight, sevenValueRight, sixValueRight, thirdValueRight);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last id assigned before the failed lookup is converted to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
