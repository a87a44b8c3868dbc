/*
 * Binds the views of the activity_aphoto_edit layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by id, wraps the included app bar in an
 * IncludeAppBarBlackBinding, and passes everything to the private constructor. The resulting
 * object holds only the FrameLayout root, returned by getRoot, plus one reference per child. If
 * any id is absent from the tree, binding stops with a NullPointerException that names the
 * resource, and no binding is returned.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.yc.framework.lib.base.widget.ContentWidget;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.view.PhotoEditTipsAnimView;
import com.yc.photomall.function.photoedit.widget.PhotoSingleView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookView;
import com.yc.photomall.widget.MediumBoldTextView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and set once there, so a binding always describes the single view tree it was built from.
 */
public final class ActivityAphotoEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so the layout's
   * top element must be a FrameLayout. Otherwise the cast throws ClassCastException after all the
   * id lookups have already passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDraft;

  @NonNull
  public final Button btnEditAgain;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Switch cbEditMode;

  @NonNull
  public final Switch cbHideUsedPic;

  @NonNull
  public final Switch cbSingleModel;

  /**
   * A ContentWidget found under content_widget. It is a separate view from widgetModelContent,
   * which has the same type but is found under widget_model_content.
   */
  @NonNull
  public final ContentWidget contentWidget;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivMoveDeleteTips;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final ShadowLayout layoutAddPic;

  /**
   * A nested binding rather than a raw View. bind finds the included app bar's root under
   * layout_app_bar and binds that root's children through IncludeAppBarBlackBinding.bind.
   */
  @NonNull
  public final IncludeAppBarBlackBinding layoutAppBar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomChoose;

  @NonNull
  public final LinearLayout layoutContentTile;

  @NonNull
  public final ScrollView layoutContentTileScroll;

  @NonNull
  public final LinearLayout layoutImagePicker;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutModelPicker;

  @NonNull
  public final ShadowLayout layoutMove;

  @NonNull
  public final LinearLayout layoutMoveDelete;

  @NonNull
  public final LinearLayout layoutPic;

  @NonNull
  public final ShadowLayout layoutShare;

  @NonNull
  public final ShadowLayout layoutTips;

  @NonNull
  public final FrameLayout layoutTipsContent;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final ScrollView scCalendarHorizontal;

  @NonNull
  public final ScrollView scCalendarVertical;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final MediumBoldTextView tvModel;

  @NonNull
  public final TextView tvModelCover;

  @NonNull
  public final TextView tvMoveDeleteTips;

  @NonNull
  public final MediumBoldTextView tvPic;

  @NonNull
  public final PhotoBookView viewContent;

  @NonNull
  public final View viewModel;

  @NonNull
  public final PhotoSingleView viewPhotoSingle;

  @NonNull
  public final View viewPic;

  @NonNull
  public final PhotoEditTipsAnimView viewTips;

  @NonNull
  public final ViewPager2 vpCalendarHorizontal;

  @NonNull
  public final ContentWidget widgetModelContent;

  /**
   * Stores each argument unchanged. bind is the only caller, and every view it passes has already
   * passed a null check, which is what the NonNull annotations here rely on.
   */
  private ActivityAphotoEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnDraft,
      @NonNull Button btnEditAgain, @NonNull Button btnSubmit, @NonNull Switch cbEditMode,
      @NonNull Switch cbHideUsedPic, @NonNull Switch cbSingleModel,
      @NonNull ContentWidget contentWidget, @NonNull ImageView ivMove,
      @NonNull ImageView ivMoveDeleteTips, @NonNull ImageView ivTipsClose,
      @NonNull ShadowLayout layoutAddPic, @NonNull IncludeAppBarBlackBinding layoutAppBar,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomChoose,
      @NonNull LinearLayout layoutContentTile, @NonNull ScrollView layoutContentTileScroll,
      @NonNull LinearLayout layoutImagePicker, @NonNull LinearLayout layoutModel,
      @NonNull LinearLayout layoutModelPicker, @NonNull ShadowLayout layoutMove,
      @NonNull LinearLayout layoutMoveDelete, @NonNull LinearLayout layoutPic,
      @NonNull ShadowLayout layoutShare, @NonNull ShadowLayout layoutTips,
      @NonNull FrameLayout layoutTipsContent, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvModel,
      @NonNull ScrollView scCalendarHorizontal, @NonNull ScrollView scCalendarVertical,
      @NonNull TextView tvHelp, @NonNull MediumBoldTextView tvModel, @NonNull TextView tvModelCover,
      @NonNull TextView tvMoveDeleteTips, @NonNull MediumBoldTextView tvPic,
      @NonNull PhotoBookView viewContent, @NonNull View viewModel,
      @NonNull PhotoSingleView viewPhotoSingle, @NonNull View viewPic,
      @NonNull PhotoEditTipsAnimView viewTips, @NonNull ViewPager2 vpCalendarHorizontal,
      @NonNull ContentWidget widgetModelContent) {
    this.rootView = rootView;
    this.btnDraft = btnDraft;
    this.btnEditAgain = btnEditAgain;
    this.btnSubmit = btnSubmit;
    this.cbEditMode = cbEditMode;
    this.cbHideUsedPic = cbHideUsedPic;
    this.cbSingleModel = cbSingleModel;
    this.contentWidget = contentWidget;
    this.ivMove = ivMove;
    this.ivMoveDeleteTips = ivMoveDeleteTips;
    this.ivTipsClose = ivTipsClose;
    this.layoutAddPic = layoutAddPic;
    this.layoutAppBar = layoutAppBar;
    this.layoutBottom = layoutBottom;
    this.layoutBottomChoose = layoutBottomChoose;
    this.layoutContentTile = layoutContentTile;
    this.layoutContentTileScroll = layoutContentTileScroll;
    this.layoutImagePicker = layoutImagePicker;
    this.layoutModel = layoutModel;
    this.layoutModelPicker = layoutModelPicker;
    this.layoutMove = layoutMove;
    this.layoutMoveDelete = layoutMoveDelete;
    this.layoutPic = layoutPic;
    this.layoutShare = layoutShare;
    this.layoutTips = layoutTips;
    this.layoutTipsContent = layoutTipsContent;
    this.layoutTop = layoutTop;
    this.rvContent = rvContent;
    this.rvModel = rvModel;
    this.scCalendarHorizontal = scCalendarHorizontal;
    this.scCalendarVertical = scCalendarVertical;
    this.tvHelp = tvHelp;
    this.tvModel = tvModel;
    this.tvModelCover = tvModelCover;
    this.tvMoveDeleteTips = tvMoveDeleteTips;
    this.tvPic = tvPic;
    this.viewContent = viewContent;
    this.viewModel = viewModel;
    this.viewPhotoSingle = viewPhotoSingle;
    this.viewPic = viewPic;
    this.viewTips = viewTips;
    this.vpCalendarHorizontal = vpCalendarHorizontal;
    this.widgetModelContent = widgetModelContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind. The covariant FrameLayout return type spares
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAphotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAphotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand below, so the value handed to bind
    // is the layout root itself and never the parent. parent is still passed so the root's layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.activity_aphoto_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException. The Nullable annotation holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the views found are the same instances that now sit in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, for example by setContentView with this layout id.
   * rootView must be the layout's root, because findViewById searches only that view and its
   * descendants.
   */
  @NonNull
  public static ActivityAphotoEditBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. If several views are
      // missing, only the first in this order is reported: with both btn_draft and
      // widget_model_content absent, the message names btn_draft.
      id = R.id.btn_draft;
      Button btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btn_edit_again;
      Button btnEditAgain = rootView.findViewById(id);
      if (btnEditAgain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_edit_mode;
      Switch cbEditMode = rootView.findViewById(id);
      if (cbEditMode == null) {
        break missingId;
      }

      id = R.id.cb_hide_used_pic;
      Switch cbHideUsedPic = rootView.findViewById(id);
      if (cbHideUsedPic == null) {
        break missingId;
      }

      id = R.id.cb_single_model;
      Switch cbSingleModel = rootView.findViewById(id);
      if (cbSingleModel == null) {
        break missingId;
      }

      id = R.id.content_widget;
      ContentWidget contentWidget = rootView.findViewById(id);
      if (contentWidget == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = rootView.findViewById(id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_move_delete_tips;
      ImageView ivMoveDeleteTips = rootView.findViewById(id);
      if (ivMoveDeleteTips == null) {
        break missingId;
      }

      id = R.id.iv_tips_close;
      ImageView ivTipsClose = rootView.findViewById(id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = R.id.layout_add_pic;
      ShadowLayout layoutAddPic = rootView.findViewById(id);
      if (layoutAddPic == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // The include is fetched as a plain View, because only its id is required at this step. Its
      // children are bound on the next line, which runs only after the null check, so
      // IncludeAppBarBlackBinding.bind never receives null.
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The nested binding, not the raw include view, is what the constructor stores in
      // layoutAppBar.
      IncludeAppBarBlackBinding binding_layoutAppBar = IncludeAppBarBlackBinding.bind(layoutAppBar);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_choose;
      LinearLayout layoutBottomChoose = rootView.findViewById(id);
      if (layoutBottomChoose == null) {
        break missingId;
      }

      id = R.id.layout_content_tile;
      LinearLayout layoutContentTile = rootView.findViewById(id);
      if (layoutContentTile == null) {
        break missingId;
      }

      id = R.id.layout_content_tile_scroll;
      ScrollView layoutContentTileScroll = rootView.findViewById(id);
      if (layoutContentTileScroll == null) {
        break missingId;
      }

      id = R.id.layout_image_picker;
      LinearLayout layoutImagePicker = rootView.findViewById(id);
      if (layoutImagePicker == null) {
        break missingId;
      }

      id = R.id.layout_model;
      LinearLayout layoutModel = rootView.findViewById(id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layout_model_picker;
      LinearLayout layoutModelPicker = rootView.findViewById(id);
      if (layoutModelPicker == null) {
        break missingId;
      }

      id = R.id.layout_move;
      ShadowLayout layoutMove = rootView.findViewById(id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_move_delete;
      LinearLayout layoutMoveDelete = rootView.findViewById(id);
      if (layoutMoveDelete == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      LinearLayout layoutPic = rootView.findViewById(id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ShadowLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      ShadowLayout layoutTips = rootView.findViewById(id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layout_tips_content;
      FrameLayout layoutTipsContent = rootView.findViewById(id);
      if (layoutTipsContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = rootView.findViewById(id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.sc_calendar_horizontal;
      ScrollView scCalendarHorizontal = rootView.findViewById(id);
      if (scCalendarHorizontal == null) {
        break missingId;
      }

      id = R.id.sc_calendar_vertical;
      ScrollView scCalendarVertical = rootView.findViewById(id);
      if (scCalendarVertical == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_model;
      MediumBoldTextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_cover;
      TextView tvModelCover = rootView.findViewById(id);
      if (tvModelCover == null) {
        break missingId;
      }

      id = R.id.tv_move_delete_tips;
      TextView tvMoveDeleteTips = rootView.findViewById(id);
      if (tvMoveDeleteTips == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      MediumBoldTextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.view_content;
      PhotoBookView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_model;
      // Typed as plain View, so callers needing a more specific type must cast it themselves.
      View viewModel = rootView.findViewById(id);
      if (viewModel == null) {
        break missingId;
      }

      id = R.id.view_photo_single;
      PhotoSingleView viewPhotoSingle = rootView.findViewById(id);
      if (viewPhotoSingle == null) {
        break missingId;
      }

      id = R.id.view_pic;
      View viewPic = rootView.findViewById(id);
      if (viewPic == null) {
        break missingId;
      }

      id = R.id.view_tips;
      PhotoEditTipsAnimView viewTips = rootView.findViewById(id);
      if (viewTips == null) {
        break missingId;
      }

      id = R.id.vp_calendar_horizontal;
      ViewPager2 vpCalendarHorizontal = rootView.findViewById(id);
      if (vpCalendarHorizontal == null) {
        break missingId;
      }

      id = R.id.widget_model_content;
      ContentWidget widgetModelContent = rootView.findViewById(id);
      if (widgetModelContent == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast here is the one step that can still
      // fail, and it fails with ClassCastException rather than the missing-view message.
      return new ActivityAphotoEditBinding((FrameLayout) rootView, btnDraft, btnEditAgain,
          btnSubmit, cbEditMode, cbHideUsedPic, cbSingleModel, contentWidget, ivMove,
          ivMoveDeleteTips, ivTipsClose, layoutAddPic, binding_layoutAppBar, layoutBottom,
          layoutBottomChoose, layoutContentTile, layoutContentTileScroll, layoutImagePicker,
          layoutModel, layoutModelPicker, layoutMove, layoutMoveDelete, layoutPic, layoutShare,
          layoutTips, layoutTipsContent, layoutTop, rvContent, rvModel, scCalendarHorizontal,
          scCalendarVertical, tvHelp, tvModel, tvModelCover, tvMoveDeleteTips, tvPic, viewContent,
          viewModel, viewPhotoSingle, viewPic, viewTips, vpCalendarHorizontal, widgetModelContent);
    }
    // getResourceName turns the numeric id held at the break into its full resource name. For
    // example, a layout lacking btn_submit produces a message ending in id/btn_submit, which
    // points straight at the mismatched layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. Every public field of a
    // returned object is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
