/*
 * Maps the activity_pdf_view layout onto typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id and throws, naming
 * the resource, as soon as one lookup returns null; otherwise it builds an immutable holder. The
 * root must be a LinearLayout, and the title child is stored as its own TitleBarRightTextBinding
 * rather than as a plain view.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemotePDFViewPager pdfViewPager;

  @NonNull
  public final TitleBarRightTextBinding title;

  private ActivityPdfViewBinding(@NonNull LinearLayout rootView,
      @NonNull RemotePDFViewPager pdfViewPager, @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.pdfViewPager = pdfViewPager;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached, so the caller must
    // add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attaching happens
    // in the addView below. Passing attachToParent true with a null parent therefore fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.pdfViewPager;
      RemotePDFViewPager pdfViewPager = rootView.findViewById(id);
      if (pdfViewPager == null) {
        break missingId;
      }

      // title is checked only after pdfViewPager is found, so if both are missing the error names
      // pdfViewPager.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested binding, not the raw view, goes into the title field, so callers reach the
      // title bar's children through it.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityPdfViewBinding((LinearLayout) rootView, pdfViewPager, binding_title);
    }
    // getResourceName returns the package:id/entry form of the id that was current when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
