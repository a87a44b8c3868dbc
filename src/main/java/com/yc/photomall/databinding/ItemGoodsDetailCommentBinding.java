/*
 * Binds item_goods_detail_comment: a root LinearLayout holding a text view, a nested LinearLayout
 * and a MediumBoldTextView. Both inflate overloads end in bind, which finds the three children in
 * a fixed order. It either returns a fully populated binding or throws NullPointerException naming
 * the first absent id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ItemGoodsDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final MediumBoldTextView tvCommentCount;

  private ItemGoodsDetailCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull LinearLayout layoutComment, @NonNull MediumBoldTextView tvCommentCount) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.layoutComment = layoutComment;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent to supplying layout parameters; attaching, when requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnMore is assigned as a TextView, so the element with this id may be a TextView or any
      // subclass of it.
      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      MediumBoldTextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // All three lookups have passed by here, and only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemGoodsDetailCommentBinding((LinearLayout) rootView, btnMore, layoutComment,
          tvCommentCount);
    }
    // The message names the id left by the last lookup, for example tv_comment_count when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
