/*
 * Supplies gender tags to a flow layout: getView builds each tag unchecked. The library then calls
 * onSelected or unSelected on that same view as the choice changes, which swaps the check icon.
 * The adapter keeps no selection state of its own.
 */
package com.yc.photomall.function.mine.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemGenderBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Gender choices for FlowLayout: a name with a check mark that is filled when the tag is selected.
 */
public class GenderAdapter extends TagAdapter<String> {

    public GenderAdapter(Context context, List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false because FlowLayout adds the returned view to itself.
        ItemGenderBinding binding = ItemGenderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.tvGenderName.setText(s);
        // Every new tag view starts with the grey unchecked icon, and a selected tag gets its
        // filled icon through onSelected.
        binding.cbGenderSelect.setImageResource(R.mipmap.icon_unselect_gray);
        return binding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // view is the root returned by getView.
        ImageView cb_gender_select = view.findViewById(R.id.cb_gender_select);
        cb_gender_select.setImageResource(R.mipmap.icon_selected);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        // Finds the icon by id on each call, so it works on whichever root view the layout passes
        // in.
        ImageView cb_gender_select = view.findViewById(R.id.cb_gender_select);
        cb_gender_select.setImageResource(R.mipmap.icon_unselect_gray);
    }
}
