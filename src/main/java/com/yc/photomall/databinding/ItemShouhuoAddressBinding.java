/*
 * Binds an address list item layout whose root is a SwipeItemLayout rather than a plain layout.
 * The layout holds two Buttons, a TextView found under R.id.iv_edit, a LinearLayout and three
 * MediumBoldTextView fields for detail address, name and phone. The inflate overloads inflate
 * R.layout.item_shouhuo_address and delegate to bind. bind resolves seven children in order and
 * builds the binding only if every one is present.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.SwipeItemLayout;

/**
 * A view binding class for the layout R.layout.item_shouhuo_address.
 */
public final class ItemShouhuoAddressBinding implements ViewBinding {

    /**
     * The root is stored as SwipeItemLayout, and bind casts to it, so only a view of that class
     * can be bound.
     */
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final Button btDefault;

    @NonNull
    public final Button btDel;

    /**
     * ivEdit is looked up and stored as a TextView, so the view under R.id.iv_edit must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView ivEdit;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final MediumBoldTextView tvDetailAddress;

    @NonNull
    public final MediumBoldTextView tvName;

    @NonNull
    public final MediumBoldTextView tvPhone;

    private ItemShouhuoAddressBinding(@NonNull SwipeItemLayout rootView,
            @NonNull Button btDefault, @NonNull Button btDel, @NonNull TextView ivEdit,
            @NonNull LinearLayout llAddress, @NonNull MediumBoldTextView tvDetailAddress,
            @NonNull MediumBoldTextView tvName, @NonNull MediumBoldTextView tvPhone) {
        this.rootView = rootView;
        this.btDefault = btDefault;
        this.btDel = btDel;
        this.ivEdit = ivEdit;
        this.llAddress = llAddress;
        this.tvDetailAddress = tvDetailAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShouhuoAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShouhuoAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent. When attachToParent is true, addView then attaches it, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_shouhuo_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShouhuoAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run bt_default, bt_del, iv_edit, ll_address, tv_detail_address, tv_name,
        // tv_phone. Since id is overwritten before each lookup, the break leaves it on the first
        // one that came back null.
        missingId: {
            id = R.id.bt_default;
            Button btDefault = rootView.findViewById(id);
            if (btDefault == null) {
                break missingId;
            }

            id = R.id.bt_del;
            Button btDel = rootView.findViewById(id);
            if (btDel == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            TextView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.tv_detail_address;
            MediumBoldTextView tvDetailAddress = rootView.findViewById(id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MediumBoldTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            MediumBoldTextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only when all seven lookups found views. The cast to SwipeItemLayout throws
            // ClassCastException for any other root class.
            return new ItemShouhuoAddressBinding((SwipeItemLayout) rootView, btDefault, btDel,
                    ivEdit, llAddress, tvDetailAddress, tvName, tvPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name built from id appears in the exception message, so a missing tv_phone
        // shows as "<package>:id/tv_phone".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
