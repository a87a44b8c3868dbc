/*
 * Binds the search screen layout to typed fields: a search EditText, back and price icons, sort
 * labels, a price row, and two included layouts held as nested bindings, all under a LinearLayout
 * root. The inflate methods load activity_search and hand the root to bind, which checks eleven
 * IDs in a fixed order and throws naming the first one missing. Only after all are found does the
 * private constructor run, so an instance always has every field set. The empty-state and refresh
 * areas are reached through their own bindings, not as direct fields.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrice;

  /**
   * Nested binding for the included empty-state layout; its inner views are fields of that
   * binding.
   */
  @NonNull
  public final IncludeGoodsListEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * Nested binding for the included refresh layout, reached the same way as layoutEmpty.
   */
  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  /**
   * The four sort labels and the cancel label share the MediumBoldTextView type, so each ID must
   * point to that class or a subclass.
   */
  @NonNull
  public final MediumBoldTextView tvHot;

  @NonNull
  public final MediumBoldTextView tvPrice;

  @NonNull
  public final MediumBoldTextView tvSales;

  @NonNull
  public final MediumBoldTextView tvSearchCancel;

  @NonNull
  public final MediumBoldTextView tvUpdate;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivPrice,
      @NonNull IncludeGoodsListEmptyBinding layoutEmpty, @NonNull LinearLayout layoutPrice,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull MediumBoldTextView tvHot,
      @NonNull MediumBoldTextView tvPrice, @NonNull MediumBoldTextView tvSales,
      @NonNull MediumBoldTextView tvSearchCancel, @NonNull MediumBoldTextView tvUpdate) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivPrice = ivPrice;
    this.layoutEmpty = layoutEmpty;
    this.layoutPrice = layoutPrice;
    this.layoutRefresh = layoutRefresh;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvSearchCancel = tvSearchCancel;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Found as a plain View by its include ID and wrapped below; the nested bind receives the
      // include root, so it sees only that subtree.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built before layout_price and the later IDs are checked, so a missing later view still
      // throws after this nested binding exists.
      IncludeGoodsListEmptyBinding binding_layoutEmpty = IncludeGoodsListEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // Same pattern as layout_empty: look up the include root, then wrap it in its own binding.
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.tv_hot;
      MediumBoldTextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MediumBoldTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      MediumBoldTextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      MediumBoldTextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_update;
      MediumBoldTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, edSearch, ivBack, ivPrice,
          binding_layoutEmpty, layoutPrice, binding_layoutRefresh, tvHot, tvPrice, tvSales,
          tvSearchCancel, tvUpdate);
    }
    // Turns the id of the first missing view into its resource name for the exception text, e.g. a
    // missing tv_sales reports a name of the form package:id/tv_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
