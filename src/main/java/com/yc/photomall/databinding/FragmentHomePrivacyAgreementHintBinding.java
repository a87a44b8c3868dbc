/*
 * Binds the shorter privacy-agreement hint layout: agree and disagree labels of type
 * MediumBoldTextView around a single agreement TextView, under a LinearLayout root. inflate builds
 * the tree without attaching, adds it to the parent only on request, and then calls bind. bind
 * checks the three ids in order and either returns a complete binding or throws for the first one
 * missing.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentHomePrivacyAgreementHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView tvAgree;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final MediumBoldTextView tvDisagree;

    /**
     * tvAgree and tvDisagree share a type, so swapping their positions here or in bind would still
     * compile but bind the wrong labels.
     */
    private FragmentHomePrivacyAgreementHintBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView tvAgree, @NonNull TextView tvAgreement,
            @NonNull MediumBoldTextView tvDisagree) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvAgreement = tvAgreement;
        this.tvDisagree = tvDisagree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePrivacyAgreementHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePrivacyAgreementHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params. Attaching is
        // deferred, so bind gets the layout root.
        View root = inflater.inflate(R.layout.fragment_home_privacy_agreement_hint, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePrivacyAgreementHintBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if tv_agree and tv_agreement were both missing the message would
            // name tv_agree.
            id = R.id.tv_agree;
            MediumBoldTextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            MediumBoldTextView tvDisagree = rootView.findViewById(id);
            if (tvDisagree == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails.
            return new FragmentHomePrivacyAgreementHintBinding((LinearLayout) rootView, tvAgree, tvAgreement,
                    tvDisagree);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
