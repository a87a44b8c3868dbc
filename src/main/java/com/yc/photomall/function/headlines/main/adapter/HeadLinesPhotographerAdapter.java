/*
 * Shows a list of photographers, each with an avatar, name, optional tag, fan count and a follow
 * button. Taps on the follow button are handed to the OnUpdateFollow callback with the
 * photographer's id and the row position. Taps on the avatar open the user's home screen.
 * updateFollowData flips the stored follow flag for a position and redraws, which lets the
 * button's text and selected state follow it. updateData either replaces or appends the backing
 * list and redraws.
 */
package com.yc.photomall.function.headlines.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHeadLinesPhotographerBinding;
import com.yc.photomall.function.headlines.main.bean.PhotographerBean;
import com.yc.photomall.function.headlines.main.callback.OnUpdateFollow;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;

import java.util.ArrayList;

public class HeadLinesPhotographerAdapter extends RecyclerView.Adapter<HeadLinesPhotographerAdapter.PhotographerViewHolder> {
    /**
     * The backing list for every position; updateData and updateFollowData are the only methods
     * that change it.
     */
    private ArrayList<PhotographerBean> data = new ArrayList<>();
    private OnUpdateFollow followCallback;

    public HeadLinesPhotographerAdapter(OnUpdateFollow followCallback) {
        this.followCallback = followCallback;
    }

    @NonNull
    @Override
    public PhotographerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotographerViewHolder(ItemHeadLinesPhotographerBinding.
                inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotographerViewHolder holder, int position) {
        holder.bindData(data.get(position), position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns null for an empty list or for any position at or beyond the size, so a stale index
     * yields null instead of a throw; a negative position still reaches data.get.
     */
    public PhotographerBean getItem(int position) {
        if (Tools.isEmpty(data)) {
            return null;
        }
        if (data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    public void updateData(boolean refreshing, ArrayList<PhotographerBean> dataList) {
        if (refreshing) {
            data.clear();
        }
        if (!Tools.isEmpty(dataList)) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the flag: 0 becomes 1, 1 becomes 0, and any other value becomes 0. The position must
     * be inside the list.
     */
    public void updateFollowData(int updatePosition) {
        int isFollow = data.get(updatePosition).isFollow;
        data.get(updatePosition).isFollow = isFollow == 0 ? 1 : 0;
        notifyDataSetChanged();
    }

    class PhotographerViewHolder extends RecyclerView.ViewHolder{
        private ItemHeadLinesPhotographerBinding binding;
        public PhotographerViewHolder(ItemHeadLinesPhotographerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(PhotographerBean itemDto, int position) {
            if (!Tools.isEmpty(itemDto.icon)) {
                ImageUtil.load(binding.ivAvatar, itemDto.icon);
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar);
            }
            binding.tvPhotographerName.setText(itemDto.name);

            //设置标签
            binding.tvTag.setText("");
            if (!Tools.isEmpty(itemDto.label)) {
                binding.tvTag.setText(itemDto.label);
                binding.tagLine.setVisibility(View.VISIBLE);
            } else {
                binding.tagLine.setVisibility(View.INVISIBLE);
            }
            // fansCount is inserted into the str_fans_prefix format string from resources.
            binding.tvFansCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_fans_prefix), itemDto.fansCount));
            boolean isFollow = itemDto.isFollow == 1;
            binding.btnFollow.setSelected(isFollow);
            binding.btnFollow.setText(isFollow ? binding.getRoot().getContext().getString(R.string.str_followed) : binding.getRoot().getContext().getString(R.string.str_add_follow));
            // The position is captured at bind time and passed back together with the id, so the
            // callback can call updateFollowData for that row.
            binding.btnFollow.setOnClickListener(view -> followCallback.onUpdateState(itemDto.id, position));
            binding.ivAvatar.setOnClickListener(view -> view.getContext().startActivity(UserHomeActivity.newIntent(view.getContext(), itemDto.userId, itemDto.id)));
        }
    }
}
