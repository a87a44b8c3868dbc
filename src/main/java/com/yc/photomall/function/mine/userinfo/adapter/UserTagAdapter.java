/*
 * Supplies tag chips to a FlowLayout. Each string becomes a button inflated from
 * ItemTagSelectBinding, and the library's selection callbacks restyle that same button between a
 * selected look and an unselected look.
 */
package com.yc.photomall.function.mine.userinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemTagSelectBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UserTagAdapter extends TagAdapter<String> {

    /**
     * Creates a new <code>TagAdapter</code> with the specified list of data.
     *
     * @param datas the list of data this adapter wraps.
     */
    public UserTagAdapter(Context context, List<String> datas) {
        // The context argument is not kept; only the list is passed to TagAdapter.
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false because the FlowLayout adds the returned root itself.
        ItemTagSelectBinding itemTagSelectBinding = ItemTagSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        itemTagSelectBinding.btContent.setText(s);

        return itemTagSelectBinding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // The button is found by id inside the view that getView returned, so the item layout must
        // keep bt_content.
        Button bt_content = view.findViewById(R.id.bt_content);
        bt_content.setTextColor(Color.WHITE);
        // Selected look: white text on the black rounded background.
        bt_content.setBackgroundResource(R.drawable.shape_black_radius_18_round);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        Button bt_content = view.findViewById(R.id.bt_content);
        // Unselected look: the fixed ARGB value 0xff1d1d1f as text colour, on the white rounded
        // background.
        bt_content.setTextColor(0xff1d1d1f);
        bt_content.setBackgroundResource(R.drawable.shape_white_radius_18_dark_round);

    }
}
