/*
 * Binds the home privacy-agreement layout: two MediumBoldTextView labels with ids tv_agree and
 * tv_disagree, and two plain TextViews for agreement text, all under a LinearLayout root. inflate
 * builds the tree, attaches it only on request, and then calls bind. bind looks up the four views
 * in order and returns a binding only when all are present. Otherwise it throws naming the first
 * missing id.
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

public final class FragmentHomePrivacyAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView tvAgree;

    @NonNull
    public final TextView tvAgreementOne;

    @NonNull
    public final TextView tvAgreementTwo;

    @NonNull
    public final MediumBoldTextView tvDisagree;

    /**
     * Two parameters share MediumBoldTextView and two share TextView, so the order here must match
     * the call in bind, or agree and disagree would be swapped.
     */
    private FragmentHomePrivacyAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull MediumBoldTextView tvAgree, @NonNull TextView tvAgreementOne,
            @NonNull TextView tvAgreementTwo, @NonNull MediumBoldTextView tvDisagree) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvAgreementOne = tvAgreementOne;
        this.tvAgreementTwo = tvAgreementTwo;
        this.tvDisagree = tvDisagree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below so bind receives the
        // inflated layout root.
        View root = inflater.inflate(R.layout.fragment_home_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePrivacyAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // findViewById is generic, so a view with this id that is not a MediumBoldTextView
            // fails with ClassCastException at the assignment, not through the missing-id path.
            id = R.id.tv_agree;
            MediumBoldTextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_agreement_one;
            TextView tvAgreementOne = rootView.findViewById(id);
            if (tvAgreementOne == null) {
                break missingId;
            }

            id = R.id.tv_agreement_two;
            TextView tvAgreementTwo = rootView.findViewById(id);
            if (tvAgreementTwo == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            MediumBoldTextView tvDisagree = rootView.findViewById(id);
            if (tvDisagree == null) {
                break missingId;
            }

            // With, for example, both tv_agreement_two and tv_disagree missing, this line is never
            // reached and the exception names tv_agreement_two.
            return new FragmentHomePrivacyAgreementBinding((LinearLayout) rootView, tvAgree, tvAgreementOne,
                    tvAgreementTwo, tvDisagree);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
