/*
 * Holds typed references to the views of the activity_fapiao_title layout, whose root is a
 * FrameLayout. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up a button, a RecyclerView subclass, a refresh layout and two included layouts in a fixed
 * order, wrapping each include in its own binding, and stops at the first ID it cannot find. The
 * finished object only stores these references; getRoot returns the root so the caller can place
 * the tree.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MySmartRefreshLayout;
import com.yc.photomall.widget.SupportEmptyRecyclerView;

public final class ActivityFapiaoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btAddTitle;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final SupportEmptyRecyclerView rvList;

  @NonNull
  public final MySmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityFapiaoTitleBinding(@NonNull FrameLayout rootView, @NonNull Button btAddTitle,
      @NonNull EmptyViewBinding emptyView, @NonNull SupportEmptyRecyclerView rvList,
      @NonNull MySmartRefreshLayout smartRefresh, @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.btAddTitle = btAddTitle;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFapiaoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fapiao_title, parent, false);
    // Inflation never attaches the root; it is added here only when attachToParent is true.
    // Passing true with a null parent ends in a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFapiaoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bt_add_title;
      Button btAddTitle = rootView.findViewById(id);
      if (btAddTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Kept as a plain View because only the include's root is needed here; EmptyViewBinding.bind
      // then resolves the views inside it.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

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

      id = R.id.title;
      // The lookup searches the whole tree under rootView, so the title include is found even when
      // it is nested below the other children.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // Every lookup has succeeded by this point. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException if it is not.
      return new ActivityFapiaoTitleBinding((FrameLayout) rootView, btAddTitle, binding_emptyView,
          rvList, smartRefresh, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
