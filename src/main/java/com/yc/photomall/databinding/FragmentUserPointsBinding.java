/*
 * Binds the fragment_user_points layout: two LinearLayouts, a TabLayout, a ViewPager2, six
 * MediumBoldTextViews and a title view wrapped in TitleBarRightTextWhiteBinding, all under a
 * LinearLayout root. Either inflate overload builds the tree and calls bind, which resolves the
 * eleven ids one after another and keeps each found view in a local. Only when every lookup
 * succeeds are the views passed together to the private constructor. The first failure leaves the
 * labeled block and throws a NullPointerException naming that id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class FragmentUserPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Held as the nested TitleBarRightTextWhiteBinding created in bind, not as the View found under
   * R.id.title.
   */
  @NonNull
  public final TitleBarRightTextWhiteBinding title;

  @NonNull
  public final MediumBoldTextView tvIncome;

  @NonNull
  public final MediumBoldTextView tvIncomeName;

  @NonNull
  public final MediumBoldTextView tvJifenAmount;

  @NonNull
  public final MediumBoldTextView tvMoneyAmount;

  @NonNull
  public final MediumBoldTextView tvOut;

  @NonNull
  public final MediumBoldTextView tvOutName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the same order as the lookups in bind; each is stored unchanged in the
   * matching public final field.
   */
  private FragmentUserPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llOut, @NonNull TabLayout tabLayout,
      @NonNull TitleBarRightTextWhiteBinding title, @NonNull MediumBoldTextView tvIncome,
      @NonNull MediumBoldTextView tvIncomeName, @NonNull MediumBoldTextView tvJifenAmount,
      @NonNull MediumBoldTextView tvMoneyAmount, @NonNull MediumBoldTextView tvOut,
      @NonNull MediumBoldTextView tvOutName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llIncome = llIncome;
    this.llOut = llOut;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvIncome = tvIncome;
    this.tvIncomeName = tvIncomeName;
    this.tvJifenAmount = tvJifenAmount;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvOut = tvOut;
    this.tvOutName = tvOutName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPointsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block gives one exit path for all eleven checks: each break skips the return below
    // and lands on the error-reporting code, with id still set to the lookup that failed. For
    // example, if tv_out is absent, id equals R.id.tv_out when the break runs.
    missingId: {
      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title is bound immediately after it is found, before the remaining seven ids are
      // checked.
      TitleBarRightTextWhiteBinding binding_title = TitleBarRightTextWhiteBinding.bind(title);

      id = R.id.tv_income;
      MediumBoldTextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_name;
      MediumBoldTextView tvIncomeName = rootView.findViewById(id);
      if (tvIncomeName == null) {
        break missingId;
      }

      id = R.id.tv_jifen_amount;
      MediumBoldTextView tvJifenAmount = rootView.findViewById(id);
      if (tvJifenAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_amount;
      MediumBoldTextView tvMoneyAmount = rootView.findViewById(id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_out;
      MediumBoldTextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_out_name;
      MediumBoldTextView tvOutName = rootView.findViewById(id);
      if (tvOutName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentUserPointsBinding((LinearLayout) rootView, llIncome, llOut, tabLayout,
          binding_title, tvIncome, tvIncomeName, tvJifenAmount, tvMoneyAmount, tvOut, tvOutName,
          viewPager);
    }
    // getResourceName supplies the package-qualified name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
