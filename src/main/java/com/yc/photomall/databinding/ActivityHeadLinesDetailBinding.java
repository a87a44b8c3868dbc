/*
 * Holds typed references to every view with an id in the activity_head_lines_detail layout: back
 * and text-size buttons, title and news-title text, visit, like and share counts, a text view, a
 * WebView, and a nested binding for the photographer include. Callers get an instance through
 * inflate or bind. inflate builds the view tree and hands it to bind, which looks up each id once,
 * so later code reads fields instead of calling findViewById.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;
import com.yc.photomall.widget.MediumBoldTextView;

public final class ActivityHeadLinesDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type is
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdjustTextSize;

  @NonNull
  public final ImageView btnBack;

  /**
   * A binding for the included photographer layout rather than a plain view, so its children are
   * reached as fields of layoutPhotographer.
   */
  @NonNull
  public final ItemHeadLinesPhotographerBinding layoutPhotographer;

  @NonNull
  public final TextView richTv;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final MediumBoldTextView tvNewsTitle;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances only come from bind, which has already checked that each argument
   * was found.
   */
  private ActivityHeadLinesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAdjustTextSize, @NonNull ImageView btnBack,
      @NonNull ItemHeadLinesPhotographerBinding layoutPhotographer, @NonNull TextView richTv,
      @NonNull TextView tvLikeCount, @NonNull MediumBoldTextView tvNewsTitle,
      @NonNull TextView tvShareCount, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvVisitCount, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAdjustTextSize = btnAdjustTextSize;
    this.btnBack = btnBack;
    this.layoutPhotographer = layoutPhotographer;
    this.richTv = richTv;
    this.tvLikeCount = tvLikeCount;
    this.tvNewsTitle = tvNewsTitle;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root in a
   * hierarchy itself, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityHeadLinesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadLinesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the inflater
    // returns the layout root rather than the parent. A given parent only supplies layout params
    // here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_head_lines_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in the order below. The labelled block lets any failed lookup jump
   * straight to the error path, with id still holding the id that failed.
   */
  @NonNull
  public static ActivityHeadLinesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_adjust_text_size;
      ImageView btnAdjustTextSize = rootView.findViewById(id);
      if (btnAdjustTextSize == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_photographer;
      // The include is found as a plain View first, then wrapped by its own bind, which applies
      // the same checks to its children and can throw for them.
      View layoutPhotographer = rootView.findViewById(id);
      if (layoutPhotographer == null) {
        break missingId;
      }
      ItemHeadLinesPhotographerBinding binding_layoutPhotographer = ItemHeadLinesPhotographerBinding.bind(layoutPhotographer);

      id = R.id.rich_tv;
      TextView richTv = rootView.findViewById(id);
      if (richTv == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      MediumBoldTextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = rootView.findViewById(id);
      if (tvVisitCount == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityHeadLinesDetailBinding((LinearLayout) rootView, btnAdjustTextSize,
          btnBack, binding_layoutPhotographer, richTv, tvLikeCount, tvNewsTitle, tvShareCount,
          tvTitle, tvVisitCount, webview);
    }
    // If tv_title is absent, for example, id equals R.id.tv_title here and the message ends with
    // that entry's full resource name. Only the first missing view is reported, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
