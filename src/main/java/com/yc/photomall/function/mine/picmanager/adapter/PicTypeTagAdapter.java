/*
 * Supplies the tag views for a flow layout of picture categories, one pill per ClassifyBean
 * showing its name. Selection is shown by restyling the tag's text view: white text on a dark pill
 * when selected, and dark text on a light pill when not.
 */
package com.yc.photomall.function.mine.picmanager.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemFilterTagSelectBinding;
import com.yc.photomall.function.mine.picmanager.bean.ClassifyBean;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PicTypeTagAdapter extends TagAdapter<ClassifyBean> {

    public PicTypeTagAdapter(List<ClassifyBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ClassifyBean classifyBean) {
        // Each tag inflates its own layout; the select callbacks below find the text view again by
        // its id.
        ItemFilterTagSelectBinding binding = ItemFilterTagSelectBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.btContent.setText(classifyBean.name);
        return binding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        MediumBoldTextView btContent = view.findViewById(R.id.bt_content);
        btContent.setTextColor(Color.WHITE);
        btContent.setBackgroundResource(R.drawable.shape_black_radius_18_round);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        MediumBoldTextView btContent = view.findViewById(R.id.bt_content);
        // Unselected text uses a fixed opaque ARGB color written in the code rather than a color
        // resource.
        btContent.setTextColor(0xff1D1D1F);
        btContent.setBackgroundResource(R.drawable.shape_white_radius_18_dark_round);
    }
}
