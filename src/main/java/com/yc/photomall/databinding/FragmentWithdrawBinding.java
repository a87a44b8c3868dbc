/*
 * Gives typed access to the views of the fragment_withdraw layout, whose root is a ScrollView.
 * Besides a Button, an EditText and several text views, the layout holds a nested layout under the
 * id title. bind wraps that nested layout in its own TitleBarRightTextBinding, so this object
 * reaches those children through the title field and never looks them up itself. Both inflate
 * methods end in bind, which checks each required id in order and throws on the first one it
 * cannot find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btWithdraw;

    @NonNull
    public final EditText etAmount;

    /**
     * Holds a nested binding rather than a view, so code reaches the title bar's children as
     * title.someField instead of calling findViewById.
     */
    @NonNull
    public final TitleBarRightTextBinding title;

    @NonNull
    public final MediumBoldTextView tvAllWithdraw;

    @NonNull
    public final MediumBoldTextView tvBankName;

    @NonNull
    public final MediumBoldTextView tvBindCard;

    @NonNull
    public final TextView tvTotalAmount;

    private FragmentWithdrawBinding(@NonNull ScrollView rootView, @NonNull Button btWithdraw,
            @NonNull EditText etAmount, @NonNull TitleBarRightTextBinding title,
            @NonNull MediumBoldTextView tvAllWithdraw, @NonNull MediumBoldTextView tvBankName,
            @NonNull MediumBoldTextView tvBindCard, @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.btWithdraw = btWithdraw;
        this.etAmount = etAmount;
        this.title = title;
        this.tvAllWithdraw = tvAllWithdraw;
        this.tvBankName = tvBankName;
        this.tvBindCard = tvBindCard;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Typed as ScrollView because bind casts the root to that type.
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, while attachToRoot is false so the explicit
        // addView below controls attachment. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View rootView) {
        // Left holding the id of the lookup that failed, which the code after the labeled block
        // reports.
        int id;
        missingId: {
            id = R.id.bt_withdraw;
            Button btWithdraw = rootView.findViewById(id);
            if (btWithdraw == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = rootView.findViewById(id);
            if (etAmount == null) {
                break missingId;
            }

            // The included title bar is first found as a plain View and checked for null like the
            // other views. Only then is it passed to TitleBarRightTextBinding.bind, and any
            // exception from that call leaves this method before tv_all_withdraw and the later ids
            // are checked.
            id = R.id.title;
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

            id = R.id.tv_all_withdraw;
            // If a view with this id exists but has another class, the typed assignment throws
            // ClassCastException instead of reaching the missing-id message.
            MediumBoldTextView tvAllWithdraw = rootView.findViewById(id);
            if (tvAllWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            MediumBoldTextView tvBankName = rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_bind_card;
            MediumBoldTextView tvBindCard = rootView.findViewById(id);
            if (tvBindCard == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = rootView.findViewById(id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout root is not a ScrollView.
            return new FragmentWithdrawBinding((ScrollView) rootView, btWithdraw, etAmount,
                    binding_title, tvAllWithdraw, tvBankName, tvBindCard, tvTotalAmount);
        }
        // getResourceName gives the readable name of the id that failed. For example, a layout
        // without tv_bank_name yields a message ending in that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
