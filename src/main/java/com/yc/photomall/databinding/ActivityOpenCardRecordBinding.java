/*
 * Gives typed access to the card-record screen's layout: a list, the refresh container around it
 * and an included title bar wrapped in its own binding. Both inflate methods end in bind, which
 * resolves each required child by id in a fixed order and fails on the first one missing, so every
 * field of a returned instance is set.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MySmartRefreshLayout;

public final class ActivityOpenCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityOpenCardRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull MySmartRefreshLayout smartRefresh,
      @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout_ attributes are not applied to any
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here and returns the new root; attaching is
    // a separate addView so bind always gets that root. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_open_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCardRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.rv_list;
      // A view with this id but another class fails with ClassCastException at this assignment,
      // not with a null.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      MySmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title include's inner views are resolved by its own binding rather than here.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      return new ActivityOpenCardRecordBinding((LinearLayout) rootView, rvList, smartRefresh,
          binding_title);
    }
    // Names the failing id in the message; if smart_refresh were missing, rv_list would have been
    // found first and the message would name smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
