/*
 * View binding for the after-sale screen. It inflates the layout and looks up the submit button,
 * refund description field, reason row and text, two RecyclerViews and an included title bar, and
 * it fails fast if any of them is absent.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityAfterSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRefundDesc;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAfterSaleBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etRefundDesc, @NonNull LinearLayout llRefundReason,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvImage,
      @NonNull TitleBarBinding title, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRefundDesc = etRefundDesc;
    this.llRefundReason = llRefundReason;
    this.rvContent = rvContent;
    this.rvImage = rvImage;
    this.title = title;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand; passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSaleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id holding the first view
    // that was not found.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_refund_desc;
      EditText etRefundDesc = rootView.findViewById(id);
      if (etRefundDesc == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayout llRefundReason = rootView.findViewById(id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The title is an included layout, so its views are bound through TitleBarBinding from the
      // container found here.
      TitleBarBinding title = TitleBarBinding.bind(titleView);

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; binding a root of another type throws
      // ClassCastException.
      return new ActivityAfterSaleBinding((FrameLayout) rootView, btSubmit, etRefundDesc,
          llRefundReason, rvContent, rvImage, title, tvReason);
    }
    // Resolves the missing id to its full resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
