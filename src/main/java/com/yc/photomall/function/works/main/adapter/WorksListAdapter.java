/*
 * Flattens categories into one scrolling list in which each category contributes a title row
 * followed by its goods rows. setData copies the categories, and setupSize records the flat index
 * of every title in an insertion-ordered map. That map drives the view type and the item count.
 * Binding a goods row walks the map to find the last title at or before the position, then indexes
 * that category's goods by the offset from the title. Tapping a title reports the category name;
 * tapping a goods row logs an analytics event and opens the goods detail screen.
 */
package com.yc.photomall.function.works.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemWorksClassifyTitleBinding;
import com.yc.photomall.databinding.ItemWorsMultipleImageBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.works.main.bean.ProductCategorySkuInfoListBean;
import com.yc.photomall.function.works.main.viewmodel.WorksViewModel;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorksListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ProductCategorySkuInfoListBean> data = new ArrayList<>();
    /**
     * Maps each title's flat index to its category name. setupSize inserts keys in ascending order
     * and LinkedHashMap keeps that order, which lets the lookup in onBindViewHolder stop at the
     * first larger key.
     */
    private final Map<Integer, String> titlePosition = new LinkedHashMap<>();
    private final ValueSelectCallback<String> valueSelectCallback;
    /**
     * Total row count (titles plus goods), recomputed on every setData.
     */
    private int size;
    private final WorksViewModel viewModel;

    public WorksListAdapter(ValueSelectCallback<String> valueSelectCallback, WorksViewModel viewModel) {
        this.valueSelectCallback = valueSelectCallback;
        this.viewModel = viewModel;
    }

    public void setData(List<ProductCategorySkuInfoListBean> data) {
        this.data.clear();
        this.data.addAll(data);
        setupSize();
        notifyDataSetChanged();
    }

    private void setupSize() {
        titlePosition.clear();
        // Example: categories with 2 and 3 goods give titles at 0 and 3, goods at 1-2 and 4-6, and
        // size 7. A null dtsGoodsList throws NullPointerException here.
        int size = 0;
        for (ProductCategorySkuInfoListBean bean : data) {
            titlePosition.put(size++, bean.categoryName);
            size += bean.dtsGoodsList.size();
        }
        this.size = size;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 0 is a category title; 1 is a goods cell.
        if (titlePosition.containsKey(position)) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TitleViewHolder(ItemWorksClassifyTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        final ItemWorsMultipleImageBinding binding = ItemWorsMultipleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each goods cell gets half of the screen width after subtracting NumberUtil.toPx(152).
        binding.getRoot().getLayoutParams().width = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(152)) / 2f);
        return new MultipleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(titlePosition.get(position), valueSelectCallback);
        } else {
            int startPos = 0;
            String levelOneTitle = null;
            // Example with titles at 0 and 3: position 5 leaves startPos at 3, so the goods index
            // below is 5 - 3 - 1 = 1.
            for (Map.Entry<Integer, String> entry : titlePosition.entrySet()) {
                final int entryKey = entry.getKey();
                if (position >= entryKey) {
                    startPos = entryKey;
                    levelOneTitle = entry.getValue();
                } else {
                    break;
                }
            }
            // The category is found by comparing names, not by its index in data.
            for (ProductCategorySkuInfoListBean dto : data) {
                if (dto.categoryName.equals(levelOneTitle)) {
                    GoodsInfoBean item = dto.dtsGoodsList.get(position - startPos - 1);
                    ((MultipleViewHolder) holder).bindData(item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorksClassifyTitleBinding binding;

        public TitleViewHolder(ItemWorksClassifyTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(String title, ValueSelectCallback<String> valueSelectCallback) {
            binding.tvContent.setText(title);
            binding.getRoot().setOnClickListener(view -> {
                valueSelectCallback.valueSelected(title);
            });
        }
    }

    /**
     * An inner, non-static class, so bindData can reach viewModel for the VIP check.
     */
    public class MultipleViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorsMultipleImageBinding binding;

        public MultipleViewHolder(ItemWorsMultipleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(GoodsInfoBean bean) {
            binding.tvName.setText(bean.name);
            // VIP users see retailPrice in the counter-price view as well; tvRetailRice always
            // shows retailPrice.
            binding.tvCounterPrice.setSalePrice(String.valueOf(viewModel.getApplication().isVip() ? bean.retailPrice : bean.counterPrice));
            binding.tvRetailRice.setSalePrice(String.valueOf(bean.retailPrice));
            ImageUtil.load(binding.ivContent, bean.picUrl);
            // Both blocks are hidden and then one is shown again, so recycled rows keep no stale
            // state. A showMemberTag of 0 shows the seckill layout; any other value shows the
            // counter price.
            binding.tvCounterPrice.setVisibility(View.GONE);
            binding.layoutSeckill.setVisibility(View.GONE);
            if (bean.showMemberTag == 0) {
                binding.layoutSeckill.setVisibility(View.VISIBLE);
            } else {
                binding.tvCounterPrice.setVisibility(View.VISIBLE);
            }
            binding.getRoot().setOnClickListener((v -> {
                // The analytics event carries the goods name, the id and a fixed "true" redirect
                // flag, and is sent before the detail screen opens.
                HashMap<String, String> map = new HashMap<>();
                map.put("goods_name", bean.name);
                map.put("goods_sku", bean.id);
                map.put("is_redirect_success", "true");
                Utils.umengCommonEvent(v.getContext(), "product_goods_click", map);
                GoodsDetailActivity.startActivity(v.getContext(), bean.id);
            }));
        }
    }
}
