/*
 * Binds fragment_fapiao_apply under a FrameLayout root. The bound views are a button, an
 * ImageView, two LinearLayouts, a recycler view, a refresh layout and two MediumBoldTextView
 * texts. The empty view is held as a nested EmptyViewBinding. inflate creates the tree and passes
 * its root to bind, which checks nine IDs in a fixed order. The result is all-or-nothing: either
 * every field is set to a non-null view or binding, or a NullPointerException names the first
 * missing ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

public final class FragmentFapiaoApplyBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind casts to FrameLayout, so the layout must have a FrameLayout
   * at its root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final MediumBoldTextView tvAmout;

  @NonNull
  public final MediumBoldTextView tvSelectCount;

  private FragmentFapiaoApplyBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull EmptyViewBinding emptyView, @NonNull ImageView ivAllSelect,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull SupportEmptyRecyclerView rvList, @NonNull MySmartRefreshLayout smartRefresh,
      @NonNull MediumBoldTextView tvAmout, @NonNull MediumBoldTextView tvSelectCount) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.emptyView = emptyView;
    this.ivAllSelect = ivAllSelect;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvAmout = tvAmout;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFapiaoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFapiaoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if requested, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fapiao_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFapiaoApplyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so when a break fires, id holds exactly
    // the ID that failed.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Built right after empty_view is found and before the seven remaining checks. On a later
      // failure it is discarded along with the other partial results.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.iv_all_select;
      ImageView ivAllSelect = rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = rootView.findViewById(id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      SupportEmptyRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      MySmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_amout;
      MediumBoldTextView tvAmout = rootView.findViewById(id);
      if (tvAmout == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      MediumBoldTextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The emptyView slot of the constructor receives the nested binding, not the raw view.
      return new FragmentFapiaoApplyBinding((FrameLayout) rootView, btSubmit, binding_emptyView,
          ivAllSelect, llAllSelect, llBottom, rvList, smartRefresh, tvAmout, tvSelectCount);
    }
    // The message carries the full resource name. For example, a layout missing both ll_bottom and
    // tv_select_count reports ll_bottom, the fifth ID checked, ahead of tv_select_count, the
    // ninth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
