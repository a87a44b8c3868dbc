/*
 * Binds the recharge screen's layout to typed fields. The two inflate methods load
 * activity_recharge and pass its root to bind, which looks up each required child by ID and builds
 * the object through the private constructor. Every field is final and set once, so a binding
 * keeps the views found at bind time. Callers use getRoot() for the whole tree and the public
 * fields for single views, with the title bar reached through its own nested binding.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Holds the included title bar as a nested binding, so its inner views are reached through this
   * object rather than as direct fields here.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 vpBanner;

  private ActivityRechargeBinding(@NonNull FrameLayout rootView, @NonNull Button btRecharge,
      @NonNull FrameLayout flBanner, @NonNull RecyclerView rvContent,
      @NonNull TitleBarRightTextBinding title, @NonNull TextView tvCount,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.flBanner = flBanner;
    this.rvContent = rvContent;
    this.title = title;
    this.tvCount = tvCount;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; parent still supplies
    // layout params for the root. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bt_recharge;
      Button btRecharge = rootView.findViewById(id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The include is found as a plain View under its include ID and then wrapped. Because this
      // runs before tv_count is checked, a missing tv_count still throws after the nested binding
      // was already built.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ActivityRechargeBinding((FrameLayout) rootView, btRecharge, flBanner, rvContent,
          binding_title, tvCount, vpBanner);
    }
    // Maps the numeric id to its resource name, so a missing fl_banner gives a message ending in a
    // name of the form package:id/fl_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
