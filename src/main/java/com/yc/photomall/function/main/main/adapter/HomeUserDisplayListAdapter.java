/*
 * Shows user review cards in a RecyclerView: each UserOrderDto becomes one item whose square image
 * is sized once when the holder is created and then filled in bindData. Binding shows the first
 * review image and the avatar, with placeholders when they are missing, and sends a pageview
 * analytics event. It also wires a tap on the card to the review detail screen and a tap on the
 * button to the goods detail screen. The list passed in is shared by reference, so any change to
 * it must be followed by a notify call.
 */
package com.yc.photomall.function.main.main.adapter;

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
import com.yc.photomall.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class HomeUserDisplayListAdapter extends RecyclerView.Adapter<HomeUserDisplayListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; a null list makes getItemCount throw.
     */
    private List<UserOrderDto> data;

    public HomeUserDisplayListAdapter(List<UserOrderDto> userOrderList) {
        data = userOrderList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeUserDisplayBinding binding = ItemHomeUserDisplayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Takes the screen width, subtracts three 12-unit gaps and halves the rest so two squares
        // fit side by side. For example, a 1080px screen with toPx(12f) at 36 gives (1080 - 108) /
        // 2 = 486px.
        int size = (int) ((NumberUtil.getScreenWidth() - (NumberUtil.toPx(12f) * 3f)) / 2f);
        // Sizing here rather than in onBindViewHolder applies it once per holder, and it is kept
        // each time the holder is recycled.
        binding.ivContent.getLayoutParams().height = size;
        binding.ivContent.getLayoutParams().width = size;
        return new HomeUserDisplayListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserOrderDto item = data.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeUserDisplayBinding binding;

        public ViewHolder(ItemHomeUserDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(UserOrderDto item) {
            // evaluateImg is a comma-separated list and only its first entry is shown;
            // "a.jpg,b.jpg" loads a.jpg.
            if (!Tools.isEmpty(item.evaluateImg)) {
                String[] images = item.evaluateImg.split(",");
                // A value made only of commas, such as ",,", splits to an empty array and falls
                // back to the placeholder.
                if (images.length > 0) {
                    ImageUtil.load(binding.ivContent, images[0]);
                } else {
                    binding.ivContent.setImageResource(R.mipmap.bg_placeholder);
                }
            } else {
                binding.ivContent.setImageResource(R.mipmap.bg_placeholder);
            }
            if (!Tools.isEmpty(item.avatar)) {
                ImageUtil.load(binding.ivHead, item.avatar);
            } else {
                binding.ivHead.setImageResource(R.mipmap.icon_default_avatar);
            }
            binding.tvUserName.setText(item.nickName);
            binding.tvContent.setText(item.evaluateContent);
            // Runs on every bind, so the pageview event is sent again whenever the row is rebound
            // while scrolling.
            HashMap<String, String> map = new HashMap<>();
            map.put("remark_id", item.id);
            map.put("user_name", item.nickName);
            map.put("goods_name", item.goodsTitle);
            map.put("goods_sku", item.goodsId);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_remark_pageview", map);
            // Listeners are reset on every bind so a recycled holder captures the item it now
            // shows, not an earlier one.
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("remark_id", item.id);
                map2.put("user_name", item.nickName);
                map2.put("goods_name", item.goodsTitle);
                map2.put("goods_sku", item.goodsId);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_remark_click", map2);
                BuyersShowDetailsActivity.startActivity(v.getContext(), item.id, "2");
            });
            binding.btn.setOnClickListener(v -> GoodsDetailActivity.startActivity(v.getContext(), item.goodsId));
        }
    }
}
