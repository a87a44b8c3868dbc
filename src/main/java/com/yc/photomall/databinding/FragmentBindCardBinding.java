/*
 * Binds the fragment_bind_card layout: a button, five EditText fields and an included title view.
 * inflate builds the tree and passes the root to bind. bind finds each child by ID in order and
 * wraps the title view in a TitleBarRightTextBinding. It returns one instance with all of them, or
 * throws for the first missing ID.
 */
package com.yc.photomall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.photomall.R;

public final class FragmentBindCardBinding implements ViewBinding {
  /**
   * Top view of the tree. bind casts to FrameLayout without a check, so a different root type
   * fails with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btBind;

  @NonNull
  public final EditText etBankcard;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etKaihuhang;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etZhihang;

  /**
   * Holds the binding built from the title view, not the view itself.
   */
  @NonNull
  public final TitleBarRightTextBinding title;

  private FragmentBindCardBinding(@NonNull FrameLayout rootView, @NonNull Button btBind,
      @NonNull EditText etBankcard, @NonNull EditText etId, @NonNull EditText etKaihuhang,
      @NonNull EditText etName, @NonNull EditText etZhihang,
      @NonNull TitleBarRightTextBinding title) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.etBankcard = etBankcard;
    this.etId = etId;
    this.etKaihuhang = etKaihuhang;
    this.etName = etName;
    this.etZhihang = etZhihang;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand keeps the root's XML layout params. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the error path knows exactly which
    // view was absent.
    missingId: {
      id = R.id.bt_bind;
      Button btBind = rootView.findViewById(id);
      if (btBind == null) {
        break missingId;
      }

      id = R.id.et_bankcard;
      EditText etBankcard = rootView.findViewById(id);
      if (etBankcard == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_kaihuhang;
      EditText etKaihuhang = rootView.findViewById(id);
      if (etKaihuhang == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_zhihang;
      EditText etZhihang = rootView.findViewById(id);
      if (etZhihang == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check above, so it never receives a null
      // view.
      TitleBarRightTextBinding binding_title = TitleBarRightTextBinding.bind(title);

      return new FragmentBindCardBinding((FrameLayout) rootView, btBind, etBankcard, etId,
          etKaihuhang, etName, etZhihang, binding_title);
    }
    // Converts the numeric ID into its full resource name. For example, if et_id and et_name are
    // both absent, et_id is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
