/*
 * Binds the activity_user_edit_suggestion layout: a submit button, two edit fields, a count label
 * and an included title bar, under a FrameLayout root. The inflate overloads produce the view tree
 * and pass it to bind, which finds each id under the root in field order and wraps the title
 * include in a TitleBarRightTextBinding. If an id cannot be found, bind throws a
 * NullPointerException naming the first one; otherwise every looked-up view is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class ActivityUserEditSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBarRightTextBinding title;

  @NonNull
  public final TextView tvCnt;

  private ActivityUserEditSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etContent, @NonNull EditText etPhone,
      @NonNull TitleBarRightTextBinding title, @NonNull TextView tvCnt) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.title = title;
    this.tvCnt = tvCnt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_edit_suggestion, parent, false);
    // attachToParent true with a null parent throws here, because inflation itself accepted the
    // null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditSuggestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = (Button) rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The cast means a view under et_content that is not an EditText throws ClassCastException
      // rather than reaching the missing-id message.
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      id = R.id.tv_cnt;
      TextView tvCnt = (TextView) rootView.findViewById(id);
      if (tvCnt == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast, but only after every child lookup has
      // passed.
      return new ActivityUserEditSuggestionBinding((FrameLayout) rootView, btSubmit, etContent,
          etPhone, binding_title, tvCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and a name such as "<package>:id/tv_cnt" when the count
    // label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
