/*
 * Shows user order evaluations as grid cards, each with a square review image, an avatar, a
 * nickname and the review text. The list is held by the adapter and changes only through
 * updateData, which either replaces it or appends to it. Each card opens the detail screen for the
 * entry's id with the argument "2", and its button opens the goods detail screen for goodsId.
 */
package com.yc.photomall.function.main.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHomeUserDisplayBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.buyersshow.view.BuyersShowDetailsActivity;
import com.yc.photomall.function.main.main.bean.UserOrderDto;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 :评论
 */
public class OrderEvaluateListAdapter extends RecyclerView.Adapter<OrderEvaluateListAdapter.ViewHolder> {

    /**
     * Backing list for every row. updateData must be the only writer, because that is where the
     * redraw is triggered.
     */
    protected final List<UserOrderDto> data = new ArrayList<>();

    /**
     * With isRefresh true the old rows are cleared first, so a new first page replaces the list.
     * Otherwise the page is appended. In both cases every row is redrawn, not only the new ones.
     */
    public void updateData(boolean isRefresh, @NonNull List<UserOrderDto> newList) {
        if (isRefresh) {
            data.clear();
        }
        data.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemHomeUserDisplayBinding binding = ItemHomeUserDisplayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        //动态设置item的宽高
        int height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12) * 3) / 2);
        // Cell side is the screen width minus three gaps (left, middle, right), divided by two,
        // for a two-column grid. Example: on a 1080px screen where toPx(12) gives 36, the side is
        // (1080 - 108) / 2 = 486. Width is set to the same value so the image stays square.
        binding.ivContent.getLayoutParams().height = height;
        binding.ivContent.getLayoutParams().width = height;
        return new OrderEvaluateListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeUserDisplayBinding binding;

        public ViewHolder(@NonNull ItemHomeUserDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(UserOrderDto item) {
            // evaluateImg holds comma-separated image addresses, and only the first is shown. A
            // value made of commas alone, such as ",", splits into an empty array and falls back
            // to the placeholder.
            if (!Tools.isEmpty(item.evaluateImg)) {
                String[] split = item.evaluateImg.split(",");
                if (split.length > 0) {
                    ImageUtil.load(binding.ivContent, split[0]);
                } else {
                    binding.ivContent.setImageResource(R.mipmap.bg_placeholder);
                }
            } else {
                binding.ivContent.setImageResource(R.mipmap.bg_placeholder);
            }
            // An empty avatar gets the default icon. Setting it here also clears an image left
            // over from a recycled row.
            if (!Tools.isEmpty(item.avatar)) {
                ImageUtil.load(binding.ivHead, item.avatar);
            } else {
                binding.ivHead.setImageResource(R.mipmap.icon_default_avatar);
            }
            binding.tvUserName.setText(item.nickName);
            binding.tvContent.setText(item.evaluateContent);
            // The root and the inner layout open the same detail screen, so a tap anywhere on the
            // card acts the same way. Only btn goes to the goods page. The listeners are set again
            // on every bind, so a recycled holder always targets the current item.
            binding.getRoot().setOnClickListener(v -> {
                BuyersShowDetailsActivity.startActivity(v.getContext(), item.id, "2");
            });
            binding.layout.setOnClickListener(v -> {
                BuyersShowDetailsActivity.startActivity(v.getContext(), item.id, "2");
            });
            binding.btn.setOnClickListener(v -> {
                GoodsDetailActivity.startActivity(v.getContext(), item.goodsId);
            });
        }
    }
}
