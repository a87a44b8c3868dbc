/*
 * Shows a horizontal strip of page thumbnails, each drawing an EditInfoDto as a scaled-down page
 * with plain placeholder views for its picture frames and text boxes. refresh and addMore fill the
 * adapter's own list, and setCurrentItem picks the highlighted item by id. A tap on a non-current
 * thumbnail goes from ViewHolder.bindData's click listener to the lambda built in
 * onBindViewHolder. That lambda stores the item as current, rebinds every row so the highlight
 * moves, and then reports the item through itemClick.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemPhotoModelBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalModelAdapter extends RecyclerView.Adapter<HorizontalModelAdapter.ViewHolder> {

    /**
     * Owned by the adapter: refresh replaces its contents and addMore appends, so callers' lists
     * are never held.
     */
    private final ArrayList<EditInfoDto> data = new ArrayList<>();
    private EditInfoDto currentItem;

    private ValueChangedCallback<EditInfoDto> itemClick;

    public void setItemClick(ValueChangedCallback<EditInfoDto> itemClick) {
        this.itemClick = itemClick;
    }

    public void setCurrentItem(EditInfoDto currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Clears first and then goes through addMore, so a refresh ends in a single
     * notifyDataSetChanged.
     */
    public void refresh(ArrayList<EditInfoDto> data) {
        this.data.clear();
        addMore(data);
    }

    public void addMore(ArrayList<EditInfoDto> data) {
        // A null list appends nothing but still triggers a full redraw.
        if (null != data) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoModelBinding binding = ItemPhotoModelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding reads currentItem.id, so setCurrentItem must be called before rows are bound.
        // The tap path calls itemClick directly, so setItemClick is expected to have been called
        // before the user taps.
        holder.bindData(data.get(position), currentItem, currentItem -> {
            this.currentItem = currentItem;
            notifyDataSetChanged();
            itemClick.valueChanged(currentItem);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoModelBinding binding;

        public ViewHolder(ItemPhotoModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(EditInfoDto item, EditInfoDto currentItem, ValueChangedCallback<EditInfoDto> itemClick) {
            // These params are changed in place, and their height, taken from the inflated layout,
            // fixes the scale used below.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutRoot.getLayoutParams();
            binding.layoutRoot.setOnClickListener(view -> {
                // currentItem is captured at bind time; every selection rebinds all rows, so a tap
                // on the already-current thumbnail does nothing.
                if (null != itemClick && currentItem.id != item.id) {
                    itemClick.valueChanged(item);
                }
            });

            // The current item gets a coloured stroke of toPx(3) and a bottom margin of toPx(10);
            // the others get a zero-width stroke and no margin.
            if (item.id == currentItem.id) {
                binding.layoutRoot.setStrokeColor(ResourcesCompat.getColor(binding.layoutRoot.getResources(), R.color.color_6dd1a1, binding.layoutRoot.getContext().getTheme()));
                binding.layoutRoot.setStrokeWidth((int) NumberUtil.toPx(3));
                layoutParams.bottomMargin = (int) NumberUtil.toPx(10);
            } else {
                binding.layoutRoot.setStrokeColor(0xFFFFFF9B);
                binding.layoutRoot.setStrokeWidth(0);
                layoutParams.bottomMargin = 0;
            }
            // Holders are recycled, so children added for a previous item must go before this
            // item's frames are added.
            binding.layoutRoot.removeAllViews();

            // Fits the full page height, with bleed and bordure on both edges, into the view
            // height. For example, a height of 150 with pageHeight 280, bleedLine 5 and bordure 5
            // gives 150 / 300 = 0.5.
            float scale = layoutParams.height / (float) (item.pageHeight + item.bleedLine * 2 + item.bordure * 2);

            // acrossPage 1 counts one page width and one ridge; any other value counts two of
            // each. With scale 0.5, pageWidth 200, bleed 5, bordure 5, groove 2 and ridge 4, this
            // gives (200+10+10+4+4)*0.5 = 114, otherwise (400+10+10+4+8)*0.5 = 216.
            if (item.acrossPage == 1) {
                layoutParams.width = (int) ((item.pageWidth + item.bleedLine * 2 + item.bordure * 2 + item.grooveWidth * 2 + item.bookRidgeWidth) * scale);

            } else {
                layoutParams.width = (int) ((item.pageWidth * 2 + item.bleedLine * 2 + item.bordure * 2 + item.grooveWidth * 2 + item.bookRidgeWidth * 2) * scale);
            }

            if (null != item.editPicList && !item.editPicList.isEmpty()) {
                // Sorts a copy so that the item's own editPicList keeps its order.
                List<EditPicDto> editPicList = new ArrayList<>(item.editPicList);
                // Ascending by frameNumber.
                ListUtil.sort(editPicList, (editPicDto1, editPicDto2) -> {
                    if (editPicDto1.frameNumber > editPicDto2.frameNumber) {
                        return 1;
                    }

                    if (editPicDto1.frameNumber < editPicDto2.frameNumber) {
                        return -1;
                    }
                    return 0;
                });


                // Walks from the highest frameNumber down and inserts each view at index 0, so
                // children end in ascending order. For frames 1, 2, 3 the list goes [3], [2,3],
                // [1,2,3], and higher numbers are drawn over lower ones.
                for (int i = editPicList.size() - 1; i >= 0; i--) {
                    EditPicDto curEditItem = editPicList.get(i);
                    ImageView imageView = new ImageView(binding.layoutRoot.getContext());

                    // imgType 1 is shown as a solid fill rather than a loaded image.
                    if (curEditItem.imgType == 1) {
                        imageView.setBackgroundColor(ResourcesCompat.getColor(binding.layoutRoot.getResources(), R.color.color_4e5166, binding.layoutRoot.getContext().getTheme()));
                    } else {
                        ImageUtil.load(imageView, curEditItem.imgPath);
                    }

                    // Frame geometry passes through pxToMm before the same scale factor is
                    // applied, putting it on the same footing as the page sizes used to compute
                    // scale.
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) (NumberUtil.pxToMm(curEditItem.frameWidth) * scale), (int) (NumberUtil.pxToMm(curEditItem.frameHeight) * scale));
                    frameLayoutParams.topMargin = (int) (NumberUtil.pxToMm(curEditItem.frameY) * scale);
                    frameLayoutParams.leftMargin = (int) (NumberUtil.pxToMm(curEditItem.frameX) * scale);
                    binding.layoutRoot.addView(imageView, 0, frameLayoutParams);
                }
            }

            // Text boxes are appended after all pictures, so they draw on top of them, as flat
            // grey blocks.
            if (null != item.editTextList && !item.editTextList.isEmpty()) {
                for (EditTextDto curEditItem : item.editTextList) {
                    View view = new View(binding.layoutRoot.getContext());
                    // Reverses the rotation direction: an angle of 30 gives 330, which is 30
                    // degrees counterclockwise.
                    view.setRotation(360 - curEditItem.frameRotationAngle);
                    view.setBackgroundColor(ResourcesCompat.getColor(binding.layoutRoot.getResources(), R.color.color_b9bece, binding.layoutRoot.getContext().getTheme()));
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) (NumberUtil.pxToMm(curEditItem.frameWidth) * scale), (int) (NumberUtil.pxToMm(curEditItem.frameHeight) * scale));
                    frameLayoutParams.topMargin = (int) (NumberUtil.pxToMm(curEditItem.frameY) * scale);
                    frameLayoutParams.leftMargin = (int) (NumberUtil.pxToMm(curEditItem.frameX) * scale);
                    binding.layoutRoot.addView(view, frameLayoutParams);
                }
            }
        }
    }
}
