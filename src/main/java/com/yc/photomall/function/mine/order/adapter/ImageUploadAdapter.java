/*
 * Shows a grid of image URLs in which an empty string stands for the add-image slot. Tapping that
 * slot opens the PictureSelector gallery, limited to maxSelect images. Each picked file's real
 * path then goes to the view model's uploadImage; the adapter does not put the results into its
 * own list. The delete button removes a row and makes sure an add slot is first.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemImageUploadBinding;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ImageUploadViewHolder> {

    /**
     * Empty entries mark the add slot and non-empty ones are images to show. Delete changes this
     * list in place, so the caller's list changes too.
     */
    private List<String> picUrls;
    /**
     * Limit passed to the picker and checked again on its result; defaults to 3.
     */
    private int maxSelect = 3;
    private Activity activity;
    private OrderViewModel orderViewModel;
    public ImageUploadAdapter(List<String> picUrls, Activity activity) {
        this.picUrls = picUrls;
        this.activity = activity;
    }

    public void setViewModel(OrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    public void setMaxSelect(int num) {
        maxSelect = num;
    }

    public void updateData(List<String> picUrls) {
        this.picUrls = picUrls;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageUploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageUploadBinding binding = ItemImageUploadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageUploadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageUploadViewHolder holder, int position) {
        holder.bindData(picUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return picUrls.size();
    }

    class ImageUploadViewHolder extends RecyclerView.ViewHolder {

        private ItemImageUploadBinding binding;

        public ImageUploadViewHolder(ItemImageUploadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(String url) {
            if (!TextUtils.isEmpty(url)) {
                binding.ivDel.setVisibility(View.VISIBLE);
                ImageUtil.load(binding.ivUploadImage, url);
            } else {
                binding.ivDel.setVisibility(View.GONE);
                binding.ivUploadImage.setOnClickListener(v -> {
                    selectImage();
                });
                binding.ivUploadImage.setImageResource(R.mipmap.icon_image_add);
            }

            // Set in both branches, though the button is hidden for the add slot.
            binding.ivDel.setOnClickListener(v -> {
                // Examples: ["", "a", "b"] minus "a" gives ["", "b"], and ["a"] minus "a" gives []
                // and then [""].
                picUrls.remove(getBindingAdapterPosition());
                if (picUrls.size() == 0) {
                    picUrls.add("");
                }
                // If the first entry is an image, no add slot is at the front, so one is inserted
                // there; ["a", "b"] minus "a" gives ["b"] and then ["", "b"].
                if (!TextUtils.isEmpty(picUrls.get(0))) {
                    picUrls.add(0, "");
                }
                // Redraws the whole list, since a removal and an insertion may both have happened.
                notifyDataSetChanged();
            });
        }
    }

    public void selectImage() {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage()) // 设置只选择图片
                .setImageEngine(GlideEngine.createGlideEngine()) // 设置图片加载引擎
                .setMaxSelectNum(maxSelect)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理选择结果
                        if (result != null && result.size() < maxSelect + 1) {
                            for (int i = 0; i < result.size(); i++) {
                                // Uploads one call per picked path. Without a view model, the
                                // picks are dropped.
                                if (orderViewModel != null) {
                                    orderViewModel.uploadImage(result.get(i).getRealPath());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消选择
                    }
                });

    }

}
