/*
 * Binds a list of GoodsInfoBean into a RecyclerView using two card layouts, chosen per item by its
 * showMemberTag: 0 gives the seckill card and any other value the VIP card. onCreateViewHolder
 * sizes each card's image as a square filling one of two columns. Each holder's bindData fills the
 * views and sets a click that logs an analytics event before opening the goods detail screen. The
 * list is held by reference, not copied.
 */
package com.yc.photomall.function.works.goods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemGoodsSubSeckillBinding;
import com.yc.photomall.databinding.ItemGoodsSubVipBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GoodsInfoBean> list;

    public GoodsListAdapter(ArrayList<GoodsInfoBean> list) {
        this.list = list;
    }

    /**
     * View-type codes shared by onCreateViewHolder, onBindViewHolder and getItemViewType; the
     * three must agree or the casts in onBindViewHolder fail.
     */
    private final int TYPE_VIP = 0;
    private final int TYPE_SECKILL = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIP) {
            ItemGoodsSubVipBinding binding = ItemGoodsSubVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Screen width minus three 12-unit gaps (left edge, between columns, right edge),
            // halved for two columns. For example, a 1080 px screen with toPx(12f) = 36 gives
            // (1080 - 108) / 2 = 486 px, which is used for both height and width so the image is
            // square.
            int itemWidth = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12f) * 3f) / 2f);
            binding.ivContent.getLayoutParams().height = itemWidth;
            binding.ivContent.getLayoutParams().width = itemWidth;
            return new VipViewHolder(binding);
        } else {
            ItemGoodsSubSeckillBinding binding = ItemGoodsSubSeckillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            int itemWidth = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12f) * 3f) / 2f);
            binding.ivContent.getLayoutParams().height = itemWidth;
            binding.ivContent.getLayoutParams().width = itemWidth;
            return new SeckillViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same item, so the cast matches the layout that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == TYPE_VIP) {
            VipViewHolder vipViewHolder = (VipViewHolder) holder;
            vipViewHolder.bindData(list.get(position));
        } else {
            SeckillViewHolder seckillViewHolder = (SeckillViewHolder) holder;
            seckillViewHolder.bindData(list.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).showMemberTag == 0) {
            return TYPE_SECKILL;
        } else {
            return TYPE_VIP;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VipViewHolder extends RecyclerView.ViewHolder {

        private ItemGoodsSubVipBinding binding;

        public VipViewHolder(ItemGoodsSubVipBinding vipBinding) {
            super(vipBinding.getRoot());
            this.binding = vipBinding;
        }

        /**
         * VIP card: counterPrice goes to the sale-price widget, and retailPrice is shown as plain
         * text with no prefix.
         */
        public void bindData(GoodsInfoBean bean) {
            ImageUtil.load(this.binding.ivContent, bean.picUrl);
            this.binding.tvName.setText(bean.name);
            this.binding.tvCounterPrice.setSalePrice(String.valueOf(bean.counterPrice));
            this.binding.tvRetailPrice.setText(String.valueOf(bean.retailPrice));

            // A new listener is set on every bind, so a recycled view always opens the bean it
            // currently shows. The event is logged before navigation, with is_redirect_success
            // fixed to true.
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("goods_name", bean.name);
                map.put("goods_sku", bean.id);
                map.put("is_redirect_success", "true");
                Utils.umengCommonEvent(v.getContext(), "product_goods_click", map);

                GoodsDetailActivity.startActivity(v.getContext(), bean.id);
            });

        }
    }


    class SeckillViewHolder extends RecyclerView.ViewHolder {

        private ItemGoodsSubSeckillBinding binding;

        public SeckillViewHolder(ItemGoodsSubSeckillBinding secBinding) {
            super(secBinding.getRoot());
            this.binding = secBinding;
        }

        public void bindData(GoodsInfoBean bean) {
            ImageUtil.load(this.binding.ivContent, bean.picUrl);
            this.binding.tvName.setText(bean.name);
            // The seckill card swaps the roles: retailPrice is the sale price, and counterPrice is
            // plain text with a ¥ prefix.
            this.binding.tvRetailRice.setSalePrice(bean.retailPrice);
            this.binding.tvCounterPrice.setText("¥" + bean.counterPrice);

            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("goods_name", bean.name);
                map.put("goods_sku", bean.id);
                map.put("is_redirect_success", "true");
                Utils.umengCommonEvent(v.getContext(), "product_goods_click", map);

                GoodsDetailActivity.startActivity(v.getContext(), bean.id);
            });

        }
    }

}
