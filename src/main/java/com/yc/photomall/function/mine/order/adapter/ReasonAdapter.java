/*
 * Renders refund reasons as tags in a FlowLayout. Each tag is an inflated row showing the reason
 * text, and its check icon is switched when the flow layout marks the tag selected or unselected.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemRefundReasonBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ReasonAdapter extends TagAdapter<String> {

    public ReasonAdapter(Context context, List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new row is inflated for each tag, attached to nothing until the flow layout adds it.
        ItemRefundReasonBinding itemRefundReasonBinding= ItemRefundReasonBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        itemRefundReasonBinding.tvName.setText(s);
        return itemRefundReasonBinding.getRoot();
    }


    /**
     * Runs the library's default first, then shows the selected icon. The view must contain
     * iv_select, or this throws.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ((ImageView) view.findViewById(R.id.iv_select)).setImageResource(R.mipmap.icon_selected);

    }

    /**
     * Same as onSelected, restoring the grey unselected icon.
     */
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ((ImageView) view.findViewById(R.id.iv_select)).setImageResource(R.mipmap.icon_unselect_gray);

    }
}
