/*
 * Binds a list item layout whose LinearLayout root holds a MediumBoldTextView used as btnPay, a
 * nested LinearLayout for goods, a name, a SalePriceTextView price and a total-count TextView. The
 * inflate overloads inflate R.layout.item_sets_list and hand the root to bind. bind resolves the
 * five children by ID in declaration order and fails on the first absent one with a
 * NullPointerException carrying its resource name.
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
import com.yc.photomall.widget.SalePriceTextView;

/**
 * A view binding class for the layout R.layout.item_sets_list.
 */
public final class ItemSetsListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView btnPay;

    /**
     * layoutGoods is a child LinearLayout distinct from rootView; it is found by
     * R.id.layout_goods, whereas the root is taken as passed and never looked up by ID.
     */
    @NonNull
    public final LinearLayout layoutGoods;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final SalePriceTextView tvPrice;

    @NonNull
    public final TextView tvTotalCount;

    private ItemSetsListBinding(@NonNull LinearLayout rootView, @NonNull MediumBoldTextView btnPay,
            @NonNull LinearLayout layoutGoods, @NonNull MediumBoldTextView tvName,
            @NonNull SalePriceTextView tvPrice, @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.layoutGoods = layoutGoods;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSetsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept separate from inflation so that bind always receives the inflated
        // layout root, not the parent that addView attaches it to.
        View root = inflater.inflate(R.layout.item_sets_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetsListBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups happen in order: btn_pay, layout_goods, tv_name, tv_price and
        // tv_total_count. A null from any of them skips the remaining lookups.
        missingId: {
            id = R.id.btn_pay;
            MediumBoldTextView btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.layout_goods;
            LinearLayout layoutGoods = rootView.findViewById(id);
            if (layoutGoods == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            SalePriceTextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // This line is reached only when all five lookups returned views. The root must also
            // be a LinearLayout, or the cast throws ClassCastException.
            return new ItemSetsListBinding((LinearLayout) rootView, btnPay, layoutGoods, tvName,
                    tvPrice, tvTotalCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind and inflate
        // never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
