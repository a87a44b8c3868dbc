/*
 * Binds the fragment_user_wallet layout: a Button, a LinearLayout, a MediumBoldTextView, two
 * TextViews and a title view wrapped in TitleBarRightTextWhiteBinding, under a LinearLayout root.
 * inflate produces the tree and delegates to bind, which checks bt_recharge, ll_withdraw, title,
 * tv_amount, tv_distributor and tv_withdraw in that order. All six must exist for a holder to be
 * returned. The first missing one ends bind with a NullPointerException carrying its resource
 * name.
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

public final class FragmentUserWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * Same nested binding type as FragmentUserPointsBinding.title, built by passing the found title
   * view to TitleBarRightTextWhiteBinding.bind.
   */
  @NonNull
  public final TitleBarRightTextWhiteBinding title;

  @NonNull
  public final MediumBoldTextView tvAmount;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvWithdraw;

  private FragmentUserWalletBinding(@NonNull LinearLayout rootView, @NonNull Button btRecharge,
      @NonNull LinearLayout llWithdraw, @NonNull TitleBarRightTextWhiteBinding title,
      @NonNull MediumBoldTextView tvAmount, @NonNull TextView tvDistributor,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.llWithdraw = llWithdraw;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvDistributor = tvDistributor;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false means the returned View is the layout
    // root, not parent, which is what bind needs in order to find the ids and cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_recharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextWhiteBinding binding_title = TitleBarRightTextWhiteBinding.bind(title);

      id = R.id.tv_amount;
      MediumBoldTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = rootView.findViewById(id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new FragmentUserWalletBinding((LinearLayout) rootView, btRecharge, llWithdraw,
          binding_title, tvAmount, tvDistributor, tvWithdraw);
    }
    // Reached only through a break; id then holds the id that findViewById could not resolve, for
    // example R.id.tv_withdraw if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
