/*
 * Binds R.layout.activity_example, whose LinearLayout root must contain one ContentWidget from the
 * framework library. The inflate methods create the tree and call bind, which finds that single
 * view or throws with its resource name.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.widget.ContentWidget;
import com.yc.photomall.R;

public final class ActivityExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentWidget contentWidget;

  private ActivityExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ContentWidget contentWidget) {
    this.rootView = rootView;
    this.contentWidget = contentWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; attaching is done manually and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always leaves id at R.id.content_widget, so that is the name in any
    // exception thrown below.
    missingId: {
      id = R.id.content_widget;
      ContentWidget contentWidget = rootView.findViewById(id);
      if (contentWidget == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityExampleBinding((LinearLayout) rootView, contentWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
