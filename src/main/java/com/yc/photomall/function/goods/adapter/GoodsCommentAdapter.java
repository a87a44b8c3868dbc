/*
 * Shows goods comments in a RecyclerView. refresh replaces the backing list and loadMore appends
 * to it; both rebind every row. Each row's CommentViewHolder fills in the avatar, name, VIP badge,
 * text, time and reply. It also builds a grid of pictures from a comma-separated field, and
 * tapping a picture opens ScanGoodsPicActivity at that picture's index.
 */
package com.yc.photomall.function.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemCommentBinding;
import com.yc.photomall.function.goods.bean.CommentSubBean;
import com.yc.photomall.function.goods.view.ScanGoodsPicActivity;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.CommentViewHolder> {
    /**
     * Starts empty, so the item count is 0 before the first refresh.
     */
    private ArrayList<CommentSubBean> data = new ArrayList<>();

    public void refresh(ArrayList<CommentSubBean> list) {
        // Keeps the caller's list object itself, so later loadMore calls append into that same
        // list. The list must not be null, because getItemCount calls size on it.
        data = list;
        notifyDataSetChanged();
    }

    public void loadMore(ArrayList<CommentSubBean> list) {
        data.addAll(list);
        // Rebinds every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ItemCommentBinding commentBinding;

        public CommentViewHolder(ItemCommentBinding cBinding) {
            super(cBinding.getRoot());
            commentBinding = cBinding;
        }

        public void bindData(CommentSubBean cBean) {
            // A missing or empty avatar URL falls back to the default avatar resource.
            if (!Tools.isEmpty(cBean.avatar)) {
                ImageUtil.load(commentBinding.ivAvatar, cBean.avatar);
            } else {
                commentBinding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar);
            }

            commentBinding.tvName.setText(cBean.nickName);
            // The VIP badge shows only when memberStatus is exactly 1.
            commentBinding.ivVip.setVisibility(cBean.memberStatus == 1 ? View.VISIBLE : View.GONE);
            commentBinding.tvCommentContent.setText(cBean.evaluateContent);
            commentBinding.tvCommentTime.setText(cBean.evaluateTime);

            if (Tools.isEmpty(cBean.evaluateImg)) {
                commentBinding.picsGridview.setVisibility(View.GONE);
            } else {
                // For example, "a.jpg,b.jpg" yields two cells. Trailing empty pieces are dropped
                // by split.
                String[] picsArr = cBean.evaluateImg.split(",");
                ArrayList<String> picsList = new ArrayList<>();
                Collections.addAll(picsList, picsArr);

                commentBinding.picsGridview.setVisibility(View.VISIBLE);
                // A new grid adapter is set on every bind, so a recycled holder never shows the
                // previous comment's pictures.
                commentBinding.picsGridview.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return picsArr.length;
                    }

                    @Override
                    public String getItem(int i) {
                        return picsArr[i];
                    }

                    @Override
                    public long getItemId(int i) {
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // 每行三张图，宽度按屏幕宽度减去边距后三等分
                        ImageView imageView = new ImageView(commentBinding.picsGridview.getContext());
                        // Height is one third of the screen width minus 56dp. For example, a
                        // 1080px-wide screen where 56dp is 168px gives (1080 - 168) / 3 = 304px.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(56.0f)) / 3.0f)));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageUtil.load(imageView, getItem(i));
                        imageView.setOnClickListener(view1 -> {
                            // Passes the full picture list plus this cell's index i, so the viewer
                            // opens at the tapped picture.
                            ScanGoodsPicActivity.startActivity(view1.getContext(), picsList, i);
                        });
                        return imageView;
                    }
                });
            }

            // The reply line is hidden when there is no reply text.
            if (Tools.isEmpty(cBean.replyContent)) {
                commentBinding.tvReply.setVisibility(View.GONE);
            } else {
                commentBinding.tvReply.setVisibility(View.VISIBLE);
                commentBinding.tvReply.setText(cBean.replyContent);
            }
        }
    }
}
