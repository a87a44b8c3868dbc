/*
 * Binds the views of R.layout.activity_user_info so that the avatar row, the phone row, the title
 * bar and five repeated info rows are reachable through fields. inflate builds the tree and then
 * calls bind. bind looks up each id in a fixed order, throws a NullPointerException naming the
 * first id it cannot find, and otherwise wraps the root and the found views in an immutable
 * instance. The title view and each of the five info rows are wrapped in their own binding objects
 * rather than stored as raw views.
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

/**
 * The single private constructor is reached only from bind, so every field holds a non-null
 * reference once construction succeeds.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvPhone;

  /**
   * userBirthday, userIntro, userNickname, userTag and userWechat all have the type
   * ItemUserInfoBinding. Each is built from a different view id, so each one addresses the
   * children of its own row.
   */
  @NonNull
  public final ItemUserInfoBinding userBirthday;

  @NonNull
  public final ItemUserInfoBinding userIntro;

  @NonNull
  public final ItemUserInfoBinding userNickname;

  @NonNull
  public final ItemUserInfoBinding userTag;

  @NonNull
  public final ItemUserInfoBinding userWechat;

  /**
   * Stores the arguments without checks; bind supplies only references it has already tested for
   * null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llPhone, @NonNull TitleBarBinding title,
      @NonNull TextView tvPhone, @NonNull ItemUserInfoBinding userBirthday,
      @NonNull ItemUserInfoBinding userIntro, @NonNull ItemUserInfoBinding userNickname,
      @NonNull ItemUserInfoBinding userTag, @NonNull ItemUserInfoBinding userWechat) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRightArrow = ivRightArrow;
    this.llAvatar = llAvatar;
    this.llPhone = llPhone;
    this.title = title;
    this.tvPhone = tvPhone;
    this.userBirthday = userBirthday;
    this.userIntro = userIntro;
    this.userNickname = userNickname;
    this.userTag = userTag;
    this.userWechat = userWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent supply layout
    // params; attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException,
    // despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup jumps to the end of this block, skipping the constructor call and leaving id
    // set to the failed lookup.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.user_birthday;
      View userBirthday = rootView.findViewById(id);
      if (userBirthday == null) {
        break missingId;
      }
      // The same binding class is applied to five different included rows in turn, each one found
      // by its own id.
      ItemUserInfoBinding binding_userBirthday = ItemUserInfoBinding.bind(userBirthday);

      id = R.id.user_intro;
      View userIntro = rootView.findViewById(id);
      if (userIntro == null) {
        break missingId;
      }
      ItemUserInfoBinding binding_userIntro = ItemUserInfoBinding.bind(userIntro);

      id = R.id.user_nickname;
      View userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }
      ItemUserInfoBinding binding_userNickname = ItemUserInfoBinding.bind(userNickname);

      id = R.id.user_tag;
      View userTag = rootView.findViewById(id);
      if (userTag == null) {
        break missingId;
      }
      ItemUserInfoBinding binding_userTag = ItemUserInfoBinding.bind(userTag);

      id = R.id.user_wechat;
      View userWechat = rootView.findViewById(id);
      if (userWechat == null) {
        break missingId;
      }
      ItemUserInfoBinding binding_userWechat = ItemUserInfoBinding.bind(userWechat);

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another class; this happens only after every lookup has succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivAvatar, ivRightArrow, llAvatar,
          llPhone, binding_title, tvPhone, binding_userBirthday, binding_userIntro,
          binding_userNickname, binding_userTag, binding_userWechat);
    }
    // The message names the resource of the first id, in lookup order, that was not found, for
    // example package:id/user_tag when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
