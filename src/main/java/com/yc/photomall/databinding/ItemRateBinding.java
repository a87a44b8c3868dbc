/*
 * Binds the item_rate layout, whose LinearLayout root contains one included layout exposed as a
 * nested ItemOrderGoodsInfoBinding. The inflate overloads create the tree, and bind resolves the
 * single child and wraps it. A missing child throws with its ID name.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemOrderGoodsInfoBinding layoutRate;

  private ItemRateBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOrderGoodsInfoBinding layoutRate) {
    this.rootView = rootView;
    this.layoutRate = layoutRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added via addView when requested, so bind gets the item
    // root. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      View layoutRate = rootView.findViewById(R.id.layout_rate);
      if (layoutRate == null) {
        id = R.id.layout_rate;
        break missingId;
      }
      // The included view is handed to the nested binding's bind, which resolves that layout's own
      // children. Any error raised there propagates out of this method.
      ItemOrderGoodsInfoBinding binding_layoutRate = ItemOrderGoodsInfoBinding.bind(layoutRate);

      // The cast requires the item root to be a LinearLayout.
      return new ItemRateBinding((LinearLayout) rootView, binding_layoutRate);
    }
    // Reached only when layout_rate is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
