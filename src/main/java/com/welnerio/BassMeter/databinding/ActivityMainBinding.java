/*
 * View binding for the activity_main layout. inflate creates the layout and passes its root to
 * bind, which finds the banner container and the fragment container by ID. When both are found,
 * bind wraps them with the root; otherwise it throws, naming the first view it could not find.
 */
package com.welnerio.BassMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.welnerio.BassMeter.R;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout banerPlace;
    public final FragmentContainerView fragmentLayout;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, LinearLayout banerPlace, FragmentContainerView fragmentLayout) {
        this.rootView = rootView;
        this.banerPlace = banerPlace;
        this.fragmentLayout = fragmentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view manually still lets the root take layout
        // parameters from parent when one is given; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so the message names the first view
        // that is missing; with baner_place present and fragment_layout absent, it names
        // fragment_layout.
        int id = R.id.baner_place;
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.baner_place);
        if (linearLayout != null) {
            id = R.id.fragment_layout;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView.findViewById(R.id.fragment_layout);
            if (fragmentContainerView != null) {
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                return new ActivityMainBinding((ConstraintLayout) rootView, linearLayout, fragmentContainerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
