/*
 * Feeds a mixed headline list into a RecyclerView. Each HeadLinesRecommendBean carries its own
 * type, which getItemViewType returns so that onCreateViewHolder inflates the matching layout and
 * onBindViewHolder casts the holder back to the same class. Single-article rows read bean.item,
 * while the short-video and photographer rows build their child views at bind time from
 * smallVideoList and photographerList. The list changes only through updateData, which replaces or
 * appends, and updateReadCount, which edits a bean in place; both redraw the whole list. Article
 * and video taps report a "post_click" event before opening a detail screen, and the "more"
 * controls post a tab position on the "key_to_position" event bus.
 */
package com.yc.photomall.function.headlines.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHeadLinesLeftTextRightImageBinding;
import com.yc.photomall.databinding.ItemHeadLinesRecommendPhotographerBinding;
import com.yc.photomall.databinding.ItemHeadLinesRecommendPhotographerSubViewBinding;
import com.yc.photomall.databinding.ItemHeadLinesRecommendShortVideoBinding;
import com.yc.photomall.databinding.ItemHeadLinesShortVideoBinding;
import com.yc.photomall.databinding.ItemHeadLinesTopTextBottomImageBinding;
import com.yc.photomall.databinding.ItemHeadLinesVideoBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.details.view.HeadLinesDetailActivity;
import com.yc.photomall.function.headlines.details.view.HeadLinesShortVideoDetailActivity;
import com.yc.photomall.function.headlines.details.view.HeadLinesVideoDetailActivity;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesRecommendBean;
import com.yc.photomall.function.headlines.main.bean.PhotographerBean;
import com.yc.photomall.function.headlines.main.view.HeadLinesFragment;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 头条推荐动态适配器
 */
public class HeadLinesRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 左侧文字右侧图片 */
    public static final int TYPE_LEFT_TEXT_RIGHT_IMAGE = 1;

    /** 短视频 */
    public static final int TYPE_SHORT_VIDEO = 2;

    /** 上面文字下面图片 */
    public static final int TYPE_TOP_TEXT_BOTTOM_IMAGE = 3;

    /** 视频 */
    public static final int TYPE_VIDEO = 4;

    /** 推荐摄影师 */
    public static final int TYPE_RECOMMEND_PHOTOGRAPHER = 5;

    /**
     * Rows in display order. The bind code reads bean.item for types 1, 3 and 4 and for any
     * unknown type, smallVideoList for type 2 and photographerList for type 5, so each bean needs
     * the field that matches its type.
     */
    private final ArrayList<HeadLinesRecommendBean> data = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 to 4 get their own layout, and every other value, including
        // TYPE_RECOMMEND_PHOTOGRAPHER, gets the photographer layout. This chain must stay in step
        // with the switch in onBindViewHolder.
        if (viewType == TYPE_LEFT_TEXT_RIGHT_IMAGE) {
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
        HeadLinesRecommendBean itemDto = data.get(position);
        // Each cast relies on onCreateViewHolder having built the holder class for the same view
        // type, so adding a type means adding a branch in both methods.
        switch (getItemViewType(position)) {
            case TYPE_LEFT_TEXT_RIGHT_IMAGE:
                ((LeftTextRightImageViewHolder) holder).bindData(itemDto);
                break;
            case TYPE_SHORT_VIDEO:
                ((ShortVideoViewHolder) holder).bindData(itemDto);
                break;
            case TYPE_TOP_TEXT_BOTTOM_IMAGE:
                ((TopTextBottomImageViewHolder) holder).bindData(itemDto);
                break;
            case TYPE_RECOMMEND_PHOTOGRAPHER:
                ((RecommendPhotographerViewHolder) holder).bindData(itemDto);
                break;
            default:
                ((VideoViewHolder) holder).bindData(itemDto);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged, so it has to be one of the five TYPE_ constants
        // for the create and bind switches to pick matching classes.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * When isRefreshing is true the current rows are dropped before the new ones are added; when
     * it is false the new rows are appended. For example, 10 rows followed by a refresh with an
     * empty list leave 0 rows, and an append of 5 to 10 rows leaves 15. A list that Tools.isEmpty
     * reports as empty adds nothing, but a refresh has already cleared the old rows by then.
     */
    public void updateData(boolean isRefreshing, ArrayList<HeadLinesRecommendBean> newsList) {
        if (isRefreshing) {
            data.clear();
        }
        if (!Tools.isEmpty(newsList)) {
            data.addAll(newsList);
        }
        // The whole list is redrawn because a refresh can change every position, not only the
        // appended range.
        notifyDataSetChanged();
    }

    /**
     * Copies readCount from updateReadCountBean onto the first article or short video whose id
     * matches. A row with a non-null item is matched only on item.id and its smallVideoList is
     * never searched. Only rows whose item is null have their smallVideoList scanned.
     */
    public void updateReadCount(UpdateReadCountBean updateReadCountBean) {
        if (Tools.isEmpty(data)) {
            return;
        }
        if (updateReadCountBean == null) {
            return;
        }
        // The label lets a match inside the nested short-video loop leave both loops, so at most
        // one bean is updated and only one redraw is issued.
        out:
        for (HeadLinesRecommendBean recommendBean : data) {
            if (recommendBean.item != null) {
                if (Tools.isEquals(updateReadCountBean.id, recommendBean.item.id)) {
                    recommendBean.item.readCount = updateReadCountBean.readCount;
                    notifyDataSetChanged();
                    break;
                }
            } else if (!Tools.isEmpty(recommendBean.smallVideoList)) {
                for (HeadLinesBean shortVideo : recommendBean.smallVideoList) {
                    if (Tools.isEquals(updateReadCountBean.id, shortVideo.id)) {
                        shortVideo.readCount = updateReadCountBean.readCount;
                        notifyDataSetChanged();
                        break out;
                    }
                }
            }
        }
    }

    /**
     * Single-article row with a thumbnail beside the text. Tapping it opens the article detail
     * screen by item id.
     */
    static class LeftTextRightImageViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesLeftTextRightImageBinding binding;

        public LeftTextRightImageViewHolder(ItemHeadLinesLeftTextRightImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesRecommendBean itemDto) {
            // Only the first image URL is used. With no images the placeholder is set explicitly,
            // so a recycled view does not keep the previous row's picture.
            if (!Tools.isEmpty(itemDto.item.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.item.imageUrl.get(0));
            } else {
                binding.ivThumb.setImageResource(R.mipmap.bg_placeholder);
            }
            binding.tvTitle.setText(itemDto.item.title);
            // The author line joins name and releaseAfterTime with a middle dot, for example
            // "name·time".
            binding.tvAuthor.setText(itemDto.item.name + "·" + itemDto.item.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.item.readCount));
            // The listener is replaced on every bind and captures this row's itemDto, so a
            // recycled view opens the item it currently shows.
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto.item));
                Utils.umengCommonEvent(v.getContext(), "post_click", map);
                HeadLinesDetailActivity.startActivity(v.getContext(), itemDto.item.id);
            });
        }
    }

    /**
     * Row holding a horizontal strip of short-video tiles, followed by an ellipsis tile that leads
     * to the short-video tab.
     */
    static class ShortVideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesRecommendShortVideoBinding binding;

        public ShortVideoViewHolder(ItemHeadLinesRecommendShortVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesRecommendBean itemDto) {
            // The children are rebuilt on every bind. Clearing them first stops a recycled holder
            // from stacking the tiles of its previous row.
            binding.layoutContainer.removeAllViews();
            for (int i = 0; i < itemDto.smallVideoList.size(); i++) {
                HeadLinesBean item = itemDto.smallVideoList.get(i);
                // The tile is inflated with layoutContainer as parent but is not attached yet, so
                // its root gets layout params generated by that container, which the
                // LinearLayout.LayoutParams cast below relies on.
                ItemHeadLinesShortVideoBinding itemBinding = ItemHeadLinesShortVideoBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.layoutContainer, false);
                if (!Tools.isEmpty(item.imageUrl)) {
                    ImageUtil.load(itemBinding.ivThumb, item.imageUrl.get(0));
                } else {
                    itemBinding.ivThumb.setImageResource(R.mipmap.bg_placeholder);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemBinding.getRoot().getLayoutParams();
                // Each tile is forced to 174 wide with a 4 left margin after NumberUtil.toPx. The
                // same item layout is also used by HeadLinesShortVideoAdapter without these
                // overrides.
                params.width = (int) NumberUtil.toPx(174);
                params.leftMargin = (int) NumberUtil.toPx(4);
                itemBinding.tvTitle.setText(item.title);
                itemBinding.tvPlayCount.setText(String.format(itemBinding.getRoot().getContext().getString(R.string.str_play_count_prefix), NumberUtil.countParseText(item.readCount)));
                itemBinding.tvLikeCount.setText(String.format(itemBinding.getRoot().getContext().getString(R.string.str_like_count_prefix), NumberUtil.countParseText(item.likeCount)));
                // An effectively final copy of i, so that the click lambda can capture the tile's
                // index.
                int tempIndex = i;
                itemBinding.getRoot().setOnClickListener(v -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.putAll(Utils.getUmengNewsInfo(itemDto.smallVideoList.get(tempIndex)));
                    Utils.umengCommonEvent(v.getContext(), "post_click", map);
                    // Opens the short-video detail screen at the tapped index with this row's
                    // whole list and a fixed page value of 1, whereas HeadLinesShortVideoAdapter
                    // passes its current page.
                    HeadLinesShortVideoDetailActivity.startActivity(v.getContext(), tempIndex, 1, itemDto.smallVideoList);
                });
                binding.layoutContainer.addView(itemBinding.getRoot());
            }
            // A trailing ellipsis tile, 56 wide and full height, is added after the videos.
            // Tapping it posts HeadLinesFragment.POSITION_SHORT_VIDEO on the "key_to_position" bus,
            // which HeadLinesFragment observes to switch to the short-video tab.
            ImageView imageView = new ImageView(binding.getRoot().getContext());
            imageView.setImageResource(R.mipmap.icon_ellipsis);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) NumberUtil.toPx(56), ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setOnClickListener(v -> LiveEventBus.get("key_to_position").post(HeadLinesFragment.POSITION_SHORT_VIDEO));
            binding.layoutContainer.addView(imageView, params);
        }
    }

    /**
     * Article row with the title above a group of pictures. Tapping it opens the article detail
     * screen.
     */
    static class TopTextBottomImageViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesTopTextBottomImageBinding binding;

        public TopTextBottomImageViewHolder(ItemHeadLinesTopTextBottomImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesRecommendBean itemDto) {
            // With no images the whole picture area is hidden, and the per-slot loop is skipped.
            if (Tools.isEmpty(itemDto.item.imageUrl)) {
                binding.layoutPictures.setVisibility(View.GONE);
            } else {
                binding.layoutPictures.setVisibility(View.VISIBLE);
                // The number of slots comes from the layout's children, and every child is cast to
                // ImageView. Each slot with a URL is shown and the rest are hidden. For example, 3
                // slots with 2 URLs load slots 0 and 1 and hide slot 2, while 5 URLs show only the
                // first 3.
                for (int i = 0; i < binding.layoutPictures.getChildCount(); i++) {
                    ImageView imageView = (ImageView) binding.layoutPictures.getChildAt(i);
                    if (i < itemDto.item.imageUrl.size()) {
                        ImageUtil.load(imageView, itemDto.item.imageUrl.get(i));
                        // Visibility is set on every pass because a recycled view may have hidden
                        // this slot for an earlier row.
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
            binding.tvTitle.setText(itemDto.item.title);
            binding.tvAuthor.setText(itemDto.item.name + "·" + itemDto.item.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.item.readCount));
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto.item));
                Utils.umengCommonEvent(v.getContext(), "post_click", map);
                HeadLinesDetailActivity.startActivity(v.getContext(), itemDto.item.id);
            });
        }
    }

    /**
     * Video row laid out like the single-article row but opening HeadLinesVideoDetailActivity.
     * onBindViewHolder's default case also binds unknown types here.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesVideoBinding binding;

        public VideoViewHolder(ItemHeadLinesVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesRecommendBean itemDto) {
            if (!Tools.isEmpty(itemDto.item.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.item.imageUrl.get(0));
            } else {
                binding.ivThumb.setImageResource(R.mipmap.bg_placeholder);
            }

            binding.tvTitle.setText(itemDto.item.title);
            binding.tvAuthor.setText(itemDto.item.name + "·" + itemDto.item.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.item.readCount));
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.putAll(Utils.getUmengNewsInfo(itemDto.item));
                Utils.umengCommonEvent(v.getContext(), "post_click", map);
                HeadLinesVideoDetailActivity.startActivity(v.getContext(), itemDto.item.id);
            });
        }
    }

    /**
     * Row with up to five photographer avatars and a "more" button.
     */
    static class RecommendPhotographerViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesRecommendPhotographerBinding binding;

        public RecommendPhotographerViewHolder(ItemHeadLinesRecommendPhotographerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesRecommendBean itemDto) {
            binding.layoutContainer.removeAllViews();
            // Posts HeadLinesFragment.POSITION_PHOTOGRAPHER on the "key_to_position" bus.
            binding.btnMore.setOnClickListener(v -> LiveEventBus.get("key_to_position").post(HeadLinesFragment.POSITION_PHOTOGRAPHER));
            // 最多显示 5 位摄影师
            int count = itemDto.photographerList.size();
            // The row is capped at five, taken in list order; a list of 8 shows only its first 5
            // entries.
            if (count > 5) {
                count = 5;
            }
            for (int i = 0; i < count; i++) {
                PhotographerBean item = itemDto.photographerList.get(i);
                ItemHeadLinesRecommendPhotographerSubViewBinding itemBinding = ItemHeadLinesRecommendPhotographerSubViewBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.layoutContainer, false);
                if (!Tools.isEmpty(item.icon)) {
                    ImageUtil.load(itemBinding.ivAvatar, item.icon);
                } else {
                    // Recycled avatars get the default icon explicitly when the photographer has
                    // no icon URL.
                    itemBinding.ivAvatar.setImageResource(R.mipmap.icon_user_avatar);
                }
                itemBinding.tvName.setText(item.name);
                // Opens the photographer's home screen with both userId and id. Unlike the other
                // rows, this tap sends no analytics event.
                itemBinding.getRoot().setOnClickListener(v -> v.getContext().startActivity(UserHomeActivity.newIntent(v.getContext(), item.userId, item.id)));
                binding.layoutContainer.addView(itemBinding.getRoot());
            }
        }
    }
}
