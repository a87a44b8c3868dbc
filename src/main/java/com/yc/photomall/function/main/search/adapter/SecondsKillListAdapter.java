/*
 * Flash-sale goods grid with a single card layout, using the same square image sizing as the
 * search results. updateData replaces or appends the list. Each card shows the sale price and a
 * "¥"-prefixed cost, and a tap opens the goods detail screen for goodsId.
 */
package com.yc.photomall.function.main.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemSearchSeckillBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.search.bean.SecondsKillBean;

import java.util.ArrayList;
import java.util.List;

public class SecondsKillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<SecondsKillBean> data = new ArrayList<>();

    /**
     * With isRefresh the old rows are cleared before adding. Otherwise the new page is appended,
     * and all rows are redrawn.
     */
    public void updateData(boolean isRefresh, @NonNull ArrayList<SecondsKillBean> newsList) {
        if (isRefresh) {
            data.clear();
        }
        data.addAll(newsList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchSeckillBinding binding = ItemSearchSeckillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        //动态设置item的宽高
        int height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12) * 3) / 2);
        // Example: if the screen is 720px and toPx(12) gives 24, the side is (720 - 72) / 2 = 324,
        // used for both height and width.
        binding.ivContent.getLayoutParams().height = height;
        binding.ivContent.getLayoutParams().width = height;
        return new SeckillViewHolder(binding);
    }

    /**
     * Every holder comes from onCreateViewHolder, which builds only SeckillViewHolder, so the cast
     * always holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SeckillViewHolder) holder).bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class SeckillViewHolder extends RecyclerView.ViewHolder {

        private ItemSearchSeckillBinding binding;

        public SeckillViewHolder(@NonNull ItemSearchSeckillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(SecondsKillBean bean) {
            ImageUtil.load(binding.ivContent, bean.goodsImg);
            binding.tvName.setText(bean.goodsName);
            // seckillMoney is the highlighted price, and cost is shown beside it with a "¥"
            // prefix.
            binding.tvCounterPrice.setSalePrice(bean.seckillMoney);
            binding.tvOriginalPrice.setText("¥" + bean.cost);
            // The listener is set again on every bind, so a recycled card opens the goods it
            // currently shows.
            binding.getRoot().setOnClickListener(v -> {
                GoodsDetailActivity.startActivity(v.getContext(), bean.goodsId);
            });
        }

    }
}
