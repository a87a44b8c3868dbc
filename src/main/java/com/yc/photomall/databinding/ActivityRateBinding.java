/*
 * Binds the activity_rate layout, whose root is a FrameLayout, to six required views and one
 * nested TitleBarBinding for the included title. The inflate overloads create the tree and pass it
 * to bind, which looks up each id in a fixed order. It wraps the title view in TitleBarBinding as
 * soon as it is found and calls the private constructor only after every lookup succeeds. The
 * first missing id ends bind with a NullPointerException naming that id.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.yc.photomall.R;

public final class ActivityRateBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and getRoot returns that narrower type rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * SwitchView comes from the ch.ielse.view library, not android.widget.Switch, so its state is
   * read through that library's API.
   */
  @NonNull
  public final SwitchView sbAnony;

  /**
   * Nested binding built by TitleBarBinding.bind from the view under R.id.title, not that view
   * itself.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvTips;

  private ActivityRateBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etContent, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvImages,
      @NonNull SwitchView sbAnony, @NonNull TitleBarBinding title, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.rvContent = rvContent;
    this.rvImages = rvImages;
    this.sbAnony = sbAnony;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView appends root as
    // the parent's last child.
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tested in the order below, so with both et_content and tv_tips missing, the message
    // names et_content.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.sb_anony;
      SwitchView sbAnony = rootView.findViewById(id);
      if (sbAnony == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout rooted in anything else throws
      // ClassCastException after all lookups have passed.
      return new ActivityRateBinding((FrameLayout) rootView, btSubmit, etContent, rvContent,
          rvImages, sbAnony, binding_title, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
