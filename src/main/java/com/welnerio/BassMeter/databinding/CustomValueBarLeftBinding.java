/*
 * View binding for custom_value_bar_left: a SeekBar plus eight plain child Views, all resolved by
 * ID from the inflated root. inflate builds the layout and passes its root to bind. bind looks the
 * nine views up one after another in a fixed order and wraps them with the root only when all of
 * them are found. A missing view stops the lookup and raises a NullPointerException carrying that
 * view's resource name.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class CustomValueBarLeftBinding implements ViewBinding {
    /**
     * SeekBar found under change_volume_left; it is the only child typed more specifically than
     * View.
     */
    public final SeekBar changeVolumeLeft;
    /**
     * The eight marker fields are typed as plain View, so callers get no widget-specific methods
     * from them without casting.
     */
    public final View eightValueLeft;
    public final View firstValueLeft;
    public final View fiveValueLeft;
    public final View fourValueLeft;
    public final View secondValueLeft;
    public final View sevenValueLeft;
    public final View sixValueLeft;
    public final View thirdValueLeft;
    private final ConstraintLayout rootView;

    private CustomValueBarLeftBinding(ConstraintLayout rootView, SeekBar changeVolumeLeft, View eightValueLeft, View firstValueLeft, View fiveValueLeft, View fourValueLeft, View secondValueLeft, View sevenValueLeft, View sixValueLeft, View thirdValueLeft) {
        this.rootView = rootView;
        this.changeVolumeLeft = changeVolumeLeft;
        this.eightValueLeft = eightValueLeft;
        this.firstValueLeft = firstValueLeft;
        this.fiveValueLeft = fiveValueLeft;
        this.fourValueLeft = fourValueLeft;
        this.secondValueLeft = secondValueLeft;
        this.sevenValueLeft = sevenValueLeft;
        this.sixValueLeft = sixValueLeft;
        this.thirdValueLeft = thirdValueLeft;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds an unparented root; with a null parent, the inflater has no parent from which to
     * create layout parameters.
     */
    public static CustomValueBarLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomValueBarLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the layout parameters derived from
        // parent; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.custom_value_bar_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomValueBarLeftBinding bind(View rootView) {
        // Lookups run in field-name order: the seek bar, then eight, first, five, four, second,
        // seven, six and third. id is updated before each lookup so the error names the view that
        // failed. For example, if seven_value_left and third_value_left are both missing, only
        // seven_value_left is reported.
        int id = R.id.change_volume_left;
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.change_volume_left);
        if (seekBar != null) {
            id = R.id.eight_value_left;
            View eightValueLeft = rootView.findViewById(R.id.eight_value_left);
            if (eightValueLeft != null) {
                id = R.id.first_value_left;
                View firstValueLeft = rootView.findViewById(R.id.first_value_left);
                if (firstValueLeft != null) {
                    id = R.id.five_value_left;
                    View fiveValueLeft = rootView.findViewById(R.id.five_value_left);
                    if (fiveValueLeft != null) {
                        id = R.id.four_value_left;
                        View fourValueLeft = rootView.findViewById(R.id.four_value_left);
                        if (fourValueLeft != null) {
                            id = R.id.second_value_left;
                            View secondValueLeft = rootView.findViewById(R.id.second_value_left);
                            if (secondValueLeft != null) {
                                id = R.id.seven_value_left;
                                View sevenValueLeft = rootView.findViewById(R.id.seven_value_left);
                                if (sevenValueLeft != null) {
                                    id = R.id.six_value_left;
                                    View sixValueLeft = rootView.findViewById(R.id.six_value_left);
                                    if (sixValueLeft != null) {
                                        id = R.id.third_value_left;
                                        View thirdValueLeft = rootView.findViewById(R.id.third_value_left);
                                        if (thirdValueLeft != null) {
                                            // Reached only when all nine lookups return non-null;
                                            // the root is cast to ConstraintLayout, which throws
                                            // ClassCastException for any other root type.
                                            return new CustomValueBarLeftBinding((ConstraintLayout) rootView, seekBar, eightValueLeft, firstValueLeft, fiveValueLeft, fourValueLeft, secondValueLeft, sevenValueLeft, sixValueLeft, thirdValueLeft);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
