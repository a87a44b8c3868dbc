/*
 * Feeds a RecyclerView with headline posts: it picks a row layout for each item, binds the item's
 * fields, and on a tap records a "post_click" event and opens either an article or a video detail
 * screen. getItemViewType maps each HeadLinesBean to a layout constant. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder works out the type again and casts the
 * holder so it can call that holder's bindData. The shared state is the data list: updateData
 * replaces it or appends to it, updateReadCount patches one item in place, and both redraw every
 * row. The follow flag is read at bind time, and changing it triggers no redraw.
 */
package com.yc.photomall.function.headlines.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHeadLinesFollowBinding;
import com.yc.photomall.databinding.ItemHeadLinesLeftTextRightImageBinding;
import com.yc.photomall.databinding.ItemHeadLinesRecommendPhotographerBinding;
import com.yc.photomall.databinding.ItemHeadLinesRecommendShortVideoBinding;
import com.yc.photomall.databinding.ItemHeadLinesTopTextBottomImageBinding;
import com.yc.photomall.databinding.ItemHeadLinesVideoBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.details.view.HeadLinesDetailActivity;
import com.yc.photomall.function.headlines.details.view.HeadLinesVideoDetailActivity;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class HeadLinesCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, every row uses the follow layout whatever the item's type or cover fields say; it
     * starts false, and nothing shown switches it back off.
     */
    private boolean isFollowType;

    /**
     * These are compile-time constants, which the switch in onBindViewHolder needs for its case
     * labels; each value must stay distinct because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all match on them.
     */
    private final int TYPE_FOLLOW = 0;
    private final int TYPE_LEFT_TEXT_RIGHT_IMAGE = 1;
    private final int TYPE_SHORT_VIDEO = 2;
    private final int TYPE_TOP_TEXT_BOTTOM_IMAGE = 3;
    private final int TYPE_VIDEO = 4;
    private final int TYPE_RECOMMEND_PHOTOGRAPHER = 5;

    /**
     * The adapter owns this list, and every position refers into it; only updateData and
     * updateReadCount change it.
     */
    private ArrayList<HeadLinesBean> data = new ArrayList<>();

    public HeadLinesCommonAdapter() {
        isFollowType = false;
    }

    /**
     * This only flips the flag. Rows that are already bound keep their layout until the next
     * notify or rebind.
     */
    public void setFollowType() {
        isFollowType = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType that matches none of the earlier branches falls through to the
        // recommend-photographer layout.
        if (viewType == TYPE_FOLLOW) {
            return new FollowViewHolder(ItemHeadLinesFollowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_LEFT_TEXT_RIGHT_IMAGE) {
            return new LeftTextRightImageViewHolder(ItemHeadLinesLeftTextRightImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_SHORT_VIDEO) {
            return new ShortVideoViewHolder(ItemHeadLinesRecommendShortVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_TOP_TEXT_BOTTOM_IMAGE) {
            return new TopTextBottomImageViewHolder(ItemHeadLinesTopTextBottomImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(ItemHeadLinesVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new RecommendPhotographerViewHolder(ItemHeadLinesRecommendPhotographerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the same position, so the holder class created in
        // onCreateViewHolder matches the cast below. The default branch is where TYPE_VIDEO lands.
        HeadLinesBean item = data.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOLLOW:
                ((FollowViewHolder) holder).bindData(item);
                break;
            case TYPE_LEFT_TEXT_RIGHT_IMAGE:
                ((LeftTextRightImageViewHolder) holder).bindData(item);
                break;
            case TYPE_SHORT_VIDEO:
                ((ShortVideoViewHolder) holder).bindData();
                break;
            case TYPE_TOP_TEXT_BOTTOM_IMAGE:
                ((TopTextBottomImageViewHolder) holder).bindData(item);
                break;
            case TYPE_RECOMMEND_PHOTOGRAPHER:
                ((RecommendPhotographerViewHolder) holder).bindData();
                break;
            default:
                ((VideoViewHolder) holder).bindData(item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFollowType) {
            return TYPE_FOLLOW;
        }
        // Worked cases: type 0 with cover 0 gives TYPE_LEFT_TEXT_RIGHT_IMAGE; type 0 with cover 2
        // gives TYPE_TOP_TEXT_BOTTOM_IMAGE; type 1 gives TYPE_VIDEO.
        HeadLinesBean bean = data.get(position);
        int newsType = bean.type;
        int coverShow = bean.cover;
        // type 0 is an article, laid out by its cover style; everything else is a video
        if (newsType == 0) {
            if (coverShow == 0) {
                return TYPE_LEFT_TEXT_RIGHT_IMAGE;
            } else {
                return TYPE_TOP_TEXT_BOTTOM_IMAGE;
            }
        }
        return TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * With isRefresh true the list is replaced; with false the new page is appended after the
     * existing items. A null or empty newsList clears the list on refresh and otherwise leaves it
     * unchanged. The whole list is redrawn in either case.
     */
    public void updateData(boolean isRefresh, ArrayList<HeadLinesBean> newsList) {
        if (isRefresh) {
            data.clear();
        }
        if (!Tools.isEmpty(newsList)) {
            data.addAll(newsList);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the read count onto the first item whose id matches, redraws every row, and stops
     * searching. It does nothing for a null bean or an empty list, and it neither changes nor
     * redraws anything when no id matches.
     */
    public void updateReadCount(UpdateReadCountBean updateReadCountBean) {
        if (Tools.isEmpty(data) || updateReadCountBean == null) {
            return;
        }
        for (HeadLinesBean item: data) {
            if (Tools.isEquals(updateReadCountBean.id, item.id)) {
                item.readCount = updateReadCountBean.readCount;
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * This holder is a static nested class, while the other holders are inner classes that carry a
     * reference to the adapter instance.
     */
    static class FollowViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeadLinesFollowBinding binding;

        public FollowViewHolder(ItemHeadLinesFollowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the follow-style row: the avatar falls back to the default icon; only the first
         * image URL becomes the thumbnail, and the picture block is hidden when there are none.
         * Whether videoUrl is empty decides both which detail screen a tap opens and whether the
         * play icon shows.
         */
        public void bindData(HeadLinesBean itemDto) {
            if (!Tools.isEmpty(itemDto.icon)) {
                ImageUtil.load(binding.ivAvatar, itemDto.icon);
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar);
            }
            binding.tvPhotographerName.setText(itemDto.name);
            // INVISIBLE rather than GONE keeps the space of the divider and tag, so the name and
            // time do not shift between rows with and without a label.
            if (Tools.isEmpty(itemDto.label)) {
                binding.tagLine.setVisibility(View.INVISIBLE);
                binding.tvTag.setVisibility(View.INVISIBLE);
            } else {
                binding.tagLine.setVisibility(View.VISIBLE);
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTag.setText(itemDto.label);
            }
            binding.tvTime.setText(itemDto.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.readCount));
            binding.tvTitle.setText(itemDto.title);
            if (!Tools.isEmpty(itemDto.imageUrl)) {
                binding.layoutPic.setVisibility(View.VISIBLE);
                ImageUtil.load(binding.ivThumb, itemDto.imageUrl.get(0));
            } else {
                binding.layoutPic.setVisibility(View.GONE);
            }
            // The listener is reassigned on every bind because holders are recycled; each lambda
            // captures this bind's itemDto, so a tap always refers to the item currently shown.
            if (Tools.isEmpty(itemDto.videoUrl)) {
                binding.getRoot().setOnClickListener(view -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.putAll(Utils.getUmengNewsInfo(itemDto));
                    Utils.umengCommonEvent(view.getContext(), "post_click", map);
                    HeadLinesDetailActivity.startActivity(view.getContext(), itemDto.id);
                });
                binding.ivPlay.setVisibility(View.GONE);
            } else {
                binding.getRoot().setOnClickListener(view -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.putAll(Utils.getUmengNewsInfo(itemDto));
                    Utils.umengCommonEvent(view.getContext(), "post_click", map);
                    HeadLinesVideoDetailActivity.startActivity(view.getContext(), itemDto.id);
                });
                binding.ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    class TopTextBottomImageViewHolder extends RecyclerView.ViewHolder {
        private ItemHeadLinesTopTextBottomImageBinding binding;

        public TopTextBottomImageViewHolder(ItemHeadLinesTopTextBottomImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the picture strip slot by slot. Every child of layoutPictures must be an ImageView
         * for the cast. With three child slots and two URLs, slots 0 and 1 load images and slot 2
         * is hidden. With five URLs, only the first three are shown.
         */
        public void bindData(HeadLinesBean itemDto) {
            if (Tools.isEmpty(itemDto.imageUrl)) {
                binding.layoutPictures.setVisibility(View.GONE);
            } else {
                binding.layoutPictures.setVisibility(View.VISIBLE);
                for (int i = 0; i < binding.layoutPictures.getChildCount(); i++) {
                    ImageView view = (ImageView) binding.layoutPictures.getChildAt(i);
                    if (i < itemDto.imageUrl.size()) {
                        ImageUtil.load(view, itemDto.imageUrl.get(i));
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
            binding.tvTitle.setText(itemDto.title);
            // The author line joins name and releaseAfterTime with a middle dot, for example
            // "Ann·2h".
            binding.tvAuthor.setText(itemDto.name + "·" + itemDto.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.readCount));
            // A tap records post_click with the fields from Utils.getUmengNewsInfo, then opens the
            // article detail for this item's id.
            binding.getRoot().setOnClickListener(view -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto));
                Utils.umengCommonEvent(view.getContext(), "post_click", map);
                HeadLinesDetailActivity.startActivity(view.getContext(), itemDto.id);
            });
        }
    }

    class ShortVideoViewHolder extends RecyclerView.ViewHolder {
        private ItemHeadLinesRecommendShortVideoBinding binding;

        public ShortVideoViewHolder(ItemHeadLinesRecommendShortVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData() {
        }
    }

    class LeftTextRightImageViewHolder extends RecyclerView.ViewHolder {
        private ItemHeadLinesLeftTextRightImageBinding binding;

        public LeftTextRightImageViewHolder(ItemHeadLinesLeftTextRightImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Uses only the first image URL, or the placeholder when there is none; setting the
         * placeholder explicitly clears any image left over from a recycled row. The text fields
         * and tap behaviour match the top-text layout.
         */
        public void bindData(HeadLinesBean itemDto) {
            if (!Tools.isEmpty(itemDto.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.imageUrl.get(0));
            } else {
                binding.ivThumb.setImageResource(R.mipmap.bg_placeholder);
            }
            binding.tvTitle.setText(itemDto.title);
            binding.tvAuthor.setText(itemDto.name + "·" + itemDto.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.readCount));
            binding.getRoot().setOnClickListener(view -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto));
                Utils.umengCommonEvent(view.getContext(), "post_click", map);
                HeadLinesDetailActivity.startActivity(view.getContext(), itemDto.id);
            });
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private ItemHeadLinesVideoBinding binding;

        public VideoViewHolder(ItemHeadLinesVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds like the left-text layout, except that a tap opens the video detail screen instead
         * of the article one.
         */
        public void bindData(HeadLinesBean itemDto) {
            if (!Tools.isEmpty(itemDto.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.imageUrl.get(0));
            } else {
                binding.ivThumb.setImageResource(R.mipmap.bg_placeholder);
            }
            binding.tvTitle.setText(itemDto.title);
            binding.tvAuthor.setText(itemDto.name + "·" + itemDto.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.readCount));
            binding.getRoot().setOnClickListener(view -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto));
                Utils.umengCommonEvent(view.getContext(), "post_click", map);
                HeadLinesVideoDetailActivity.startActivity(view.getContext(), itemDto.id);
            });
        }
    }


    class RecommendPhotographerViewHolder extends RecyclerView.ViewHolder{
        private ItemHeadLinesRecommendPhotographerBinding binding;

        public RecommendPhotographerViewHolder(ItemHeadLinesRecommendPhotographerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData() {
        }
    }
}
