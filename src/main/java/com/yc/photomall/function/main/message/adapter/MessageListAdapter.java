/*
 * RecyclerView adapter that shows a list of MessageBean items and lets a tap mark one as read and
 * open its link. updateData either replaces the list or appends to it, and each ViewHolder binds
 * one item's time, title and content. A row shows the new marker while userId is 0 and shows the
 * details area only when appLink is non-empty. Clicks go to the ValueSelectCallback passed to the
 * constructor before navigation.
 */
package com.yc.photomall.function.main.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemMessageBinding;
import com.yc.photomall.function.main.message.bean.MessageBean;
import com.yc.photomall.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private final ValueSelectCallback<MessageBean> valueSelectCallback;

    private List<MessageBean> data = new ArrayList<>();

    public MessageListAdapter(ValueSelectCallback<MessageBean> callback) {
        this.valueSelectCallback = callback;
    }

    /**
     * When refresh is true the list is cleared first, so a first page replaces the old rows; when
     * it is false the items are appended, as for a next page. The whole list is redrawn each time.
     */
    public void updateData(boolean refresh, List<MessageBean> newsList) {
        if (refresh) {
            this.data.clear();
        }
        this.data.addAll(newsList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(data.get(position), valueSelectCallback);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMessageBinding binding;

        public ViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(MessageBean item, ValueSelectCallback<MessageBean> callback) {
            binding.tvTime.setText(item.addTime);
            binding.tvTitle.setText(item.title);
            binding.tvContent.setText(item.content);

            binding.ivNew.setVisibility(item.userId == 0 ? View.VISIBLE : View.GONE);
            binding.layoutDetails.setVisibility(Tools.isEmpty(item.appLink) ? View.GONE : View.VISIBLE);
            // The click changes the bean itself, so the new marker stays hidden when the row is
            // rebound later; the callback runs before SkipUtil.homeSkip receives appLink.
            binding.getRoot().setOnClickListener(view -> {
                item.userId = 1;
                binding.ivNew.setVisibility(View.GONE);
                callback.valueSelected(item);
                SkipUtil.homeSkip(binding.getRoot().getContext(), item.appLink);
            });
        }
    }
}
