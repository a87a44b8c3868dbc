/*
 * Feeds one page of a paged home grid. Each instance shows at most mPageSize modules, starting at
 * index mIndex × mPageSize of the shared list. Its position-based methods turn a page-local
 * position into that absolute index. Each cell loads its image and jumps through SkipUtil.homeSkip
 * when tapped.
 */
package com.yc.photomall.function.main.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.utils.SkipUtil;

import java.util.ArrayList;

public class HomeGridViewAdapter extends BaseAdapter {

    private final int mPageSize = 2;//每页显示的最大的数量
    private final ArrayList<ModuleListDto> data;
    private final LayoutInflater mLayoutInflater;
    /**
     * Zero-based number of the page this adapter shows.
     */
    private final int mIndex;

    public HomeGridViewAdapter(Context context, ArrayList<ModuleListDto> data, int mIndex) {
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
    }

    @Override
    public int getCount() {
        // Full pages return mPageSize and the last page returns what is left. With 5 items, page 0
        // gives 2 because 5 > 2, and page 2 gives 5 − 4 = 1.
        return data.size() <= (mIndex + 1) * mPageSize ? data.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position + mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_gridview_header, parent, false);
            holder = new ViewHolder();
            holder.ivContent = convertView.findViewById(R.id.iv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int p = position + mIndex * mPageSize;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.ivContent.getLayoutParams();
        // Cell width is half the screen minus 24dp; 1080px at 3x density gives 540 − 72 = 468px.
        layoutParams.width = (int) (NumberUtil.getScreenWidth() / 2f - NumberUtil.toPx(24.0F));
        //奇数位置的条目加左边距
        if (p % 2 != 0) {
            // Parity of the absolute index decides the margin, not the position on the page; with
            // a page size of 2 the two agree.
            layoutParams.setMarginStart((int) NumberUtil.toPx(4.0F));
        }
        ImageUtil.load(holder.ivContent, data.get(p).imageUrl);
        // p is captured per bind, so a recycled view jumps for the module it now shows.
        holder.ivContent.setOnClickListener(view -> {
            SkipUtil.homeSkip(holder.ivContent.getContext(),
                    data.get(p).jumpPage);
        });
        return convertView;
    }

    static class ViewHolder {
        public ImageView ivContent;
    }
}
