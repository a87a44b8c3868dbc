/*
 * Wraps the item_comment layout, a LinearLayout root with seven bound children, three of them
 * typed as the app's own widget classes. inflate creates the tree and always ends in bind. bind
 * walks the seven IDs in a fixed order and either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.CircleImageView;
import com.yc.photomall.widget.MediumBoldTextView;
import com.yc.photomall.widget.NestedGridView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final NestedGridView picsGridview;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvReply;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivVip, @NonNull NestedGridView picsGridview,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.picsGridview = picsGridview;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get that container's layout parameters, while attaching is left
    // to addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Missing resource IDs.
    int id;
    // Each null result stores its ID and leaves this block with break, so the return below is
    // reached only when every lookup succeeded.
    missingId: {
      // findViewById searches the root and its descendants; a view found under this ID but of
      // another class throws ClassCastException, not the missing-ID error.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        id = R.id.iv_vip;
        break missingId;
      }

      NestedGridView picsGridview = (NestedGridView) rootView.findViewById(R.id.pics_gridview);
      if (picsGridview == null) {
        id = R.id.pics_gridview;
        break missingId;
      }

      TextView tvCommentContent = (TextView) rootView.findViewById(R.id.tv_comment_content);
      if (tvCommentContent == null) {
        id = R.id.tv_comment_content;
        break missingId;
      }

      TextView tvCommentTime = (TextView) rootView.findViewById(R.id.tv_comment_time);
      if (tvCommentTime == null) {
        id = R.id.tv_comment_time;
        break missingId;
      }

      MediumBoldTextView tvName = (MediumBoldTextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvReply = (TextView) rootView.findViewById(R.id.tv_reply);
      if (tvReply == null) {
        id = R.id.tv_reply;
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout is only detected after all
      // seven children were found.
      return new ItemCommentBinding((LinearLayout) rootView, ivAvatar, ivVip, picsGridview,
          tvCommentContent, tvCommentTime, tvName, tvReply);
    }
    // getResourceName yields the full package:type/entry form, so the message reads "Missing
    // required view with ID: " followed by that name, e.g. ending in id/tv_reply when only
    // tv_reply is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
