/*
 * Lists home-page recommendation cards in a RecyclerView, each showing an image and a name.
 * Tapping a card opens its link in H5StandardPageActivity. The adapter keeps the list it was
 * given, so changes to that list show only after a notify call.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeCardBinding;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.main.main.bean.RecommendDto;

import java.util.List;

/**
 * 首页列表卡片显示
 */
public class HomeCardListAdapter extends RecyclerView.Adapter<HomeCardListAdapter.ViewHolder> {

    private List<RecommendDto> picList;

    public HomeCardListAdapter(List<RecommendDto> productCategory) {
        this.picList = productCategory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeCardBinding binding = ItemHomeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each card is sized to the screen width minus 40dp; on a 1080px screen at 3x density that
        // is 1080 − 120 = 960px.
        binding.getRoot().getLayoutParams().width = (int) (NumberUtil.getScreenWidth() - NumberUtil.toPx(40.0F));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(picList.get(position));
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeCardBinding binding;

        public ViewHolder(@NonNull ItemHomeCardBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bindData(RecommendDto item) {
            ImageUtil.load(binding.ivAvatar, item.appAnnouncementImgUrl);
            binding.tvName.setText(item.name);

            // The click reads item from this bind, so a recycled holder always opens the link of
            // the card it now shows. The item view's context is passed to newIntent, which records
            // a caller name only when that context is an Activity.
            binding.getRoot().setOnClickListener(view -> {
                binding.getRoot().getContext()
                        .startActivity(H5StandardPageActivity.newIntent(binding.getRoot().getContext(), item.appImgUrlLink));
            });
        }
    }
}
