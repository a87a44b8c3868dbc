/*
 * Maps the activity_photo_edit_projection_pre_view layout onto typed fields. These include an
 * included app bar, a share panel, several text views, a PhotoBookView, a PhotoSingleView and a
 * ViewPager2. inflate builds the tree and passes its root to bind, which resolves the eleven
 * children in a fixed order. bind throws with the first missing id's resource name, or returns a
 * holder whose root is a FrameLayout, unlike the LinearLayout roots of the other layouts here. The
 * app bar is exposed as a nested IncludeAppBarBlackBinding.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.widget.PhotoSingleView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookView;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityPhotoEditProjectionPreViewBinding implements ViewBinding {
  /**
   * The declared root type is FrameLayout, so getRoot returns that type and bind requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included app bar. Callers reach the bar's own views through this
   * object.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final MediumBoldTextView tvChangeDevice;

  @NonNull
  public final MediumBoldTextView tvQuit;

  @NonNull
  public final MediumBoldTextView tvShare;

  @NonNull
  public final TextView tvSharePic;

  @NonNull
  public final TextView tvShareTimeline;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final PhotoBookView viewContent;

  @NonNull
  public final PhotoSingleView viewPhotoSingle;

  @NonNull
  public final ViewPager2 vpCalendarHorizontal;

  private ActivityPhotoEditProjectionPreViewBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeAppBarBlackBinding layoutAppBar, @NonNull LinearLayout layoutShare,
      @NonNull MediumBoldTextView tvChangeDevice, @NonNull MediumBoldTextView tvQuit,
      @NonNull MediumBoldTextView tvShare, @NonNull TextView tvSharePic,
      @NonNull TextView tvShareTimeline, @NonNull TextView tvShareWechat,
      @NonNull PhotoBookView viewContent, @NonNull PhotoSingleView viewPhotoSingle,
      @NonNull ViewPager2 vpCalendarHorizontal) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutShare = layoutShare;
    this.tvChangeDevice = tvChangeDevice;
    this.tvQuit = tvQuit;
    this.tvShare = tvShare;
    this.tvSharePic = tvSharePic;
    this.tvShareTimeline = tvShareTimeline;
    this.tvShareWechat = tvShareWechat;
    this.viewContent = viewContent;
    this.viewPhotoSingle = viewPhotoSingle;
    this.vpCalendarHorizontal = vpCalendarHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditProjectionPreViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditProjectionPreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honoured by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_edit_projection_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditProjectionPreViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The app bar is looked up first, so when it is absent none of the other ten lookups run and
      // the error names layout_app_bar.
      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The raw view is handed to IncludeAppBarBlackBinding.bind; only the resulting binding is
      // kept for the constructor.
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      MediumBoldTextView tvChangeDevice = rootView.findViewById(id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      MediumBoldTextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The three share text views are checked in picture, timeline, wechat order. If both
      // tv_share_timeline and tv_share_wechat are missing, the message names tv_share_timeline.
      id = R.id.tv_share_pic;
      TextView tvSharePic = rootView.findViewById(id);
      if (tvSharePic == null) {
        break missingId;
      }

      id = R.id.tv_share_timeline;
      TextView tvShareTimeline = rootView.findViewById(id);
      if (tvShareTimeline == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Custom view classes are looked up like the stock ones. A view registered under
      // view_content with a class other than PhotoBookView raises ClassCastException at this
      // assignment instead of the missing-id error.
      id = R.id.view_content;
      PhotoBookView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_photo_single;
      PhotoSingleView viewPhotoSingle = rootView.findViewById(id);
      if (viewPhotoSingle == null) {
        break missingId;
      }

      id = R.id.vp_calendar_horizontal;
      ViewPager2 vpCalendarHorizontal = rootView.findViewById(id);
      if (vpCalendarHorizontal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new ActivityPhotoEditProjectionPreViewBinding((FrameLayout) rootView,
          binding_layoutAppBar, layoutShare, tvChangeDevice, tvQuit, tvShare, tvSharePic,
          tvShareTimeline, tvShareWechat, viewContent, viewPhotoSingle, vpCalendarHorizontal);
    }
    // id still holds the value set before the break, which is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
