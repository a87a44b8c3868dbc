/*
 * Wraps one page for text editing and picks which child view shows it. The first page of a
 * two-page spread (index 0 with acrossPage 2) gets a PhotoBookTextEditCoverView, and every other
 * page gets a PhotoBookTextEditItemView. Both are given the same data, target item and callbacks,
 * and each fills the wrapper's width. Focus changes arriving in valueChanged are forwarded to
 * whichever child was created.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;

public class PhotoBookTextEditView extends PhotoBookChildView implements ValueChangedCallback<Boolean> {
    private PhotoBookTextEditItemView itemView;
    private PhotoBookTextEditCoverView coverView;

    public PhotoBookTextEditView(Context context, EditInfoDto data, int index, EditTextDto item, ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged, VoidCallback voidCallback) {
        super(context, index, data, null, null, false, false);
        init(context, onFocusChanged, item, voidCallback);
    }

    public PhotoBookTextEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookTextEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged, EditTextDto item, VoidCallback voidCallback) {
        setGravity(Gravity.CENTER);
        // Exactly one child is created, so the other field stays null for the life of this view.
        if (index == 0 && data.acrossPage == 2) {
            coverView = new PhotoBookTextEditCoverView(context, data, index, item, onFocusChanged, voidCallback);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(coverView, params);
        } else {
            itemView = new PhotoBookTextEditItemView(context, data, index, item, onFocusChanged, voidCallback);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(itemView, params);
        }
    }

    @Override
    public void valueChanged(Boolean aBoolean) {
        // This mirrors the test in init: coverView is non-null only for the first page of a
        // two-page spread, so every other case reaches itemView.
        if (index != 0 || coverView == null) {
            itemView.valueChanged(aBoolean);
        } else {
            coverView.valueChanged(aBoolean);
        }
    }

    @Override
    protected View getContentView() {
        // The wrapper itself serves as the content view, not an inner layout.
        return this;
    }

    @Override
    protected boolean needHandleIntercept() {
        return false;
    }
}
