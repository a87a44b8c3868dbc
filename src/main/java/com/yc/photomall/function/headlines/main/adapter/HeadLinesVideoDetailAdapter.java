/*
 * Feeds a RecyclerView for a video detail screen: an optional header row built from one
 * HeadLinesBean, followed by a list of related video rows. When headerData is non-null it takes
 * position 0 and every video row moves down by one, so getItemViewType, getItemCount and
 * onBindViewHolder must all apply the same offset. Both updateData and setHeaderData call
 * notifyDataSetChanged, so every row is bound again. The header row expands and collapses its
 * description in place, and it passes follow taps to the FollowCallback given to the constructor.
 */
package com.yc.photomall.function.headlines.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.FollowCallback;
import com.yc.photomall.databinding.ItemHeadLinesVideoBinding;
import com.yc.photomall.databinding.ItemHeadLinesVideoDetailHeaderBinding;
import com.yc.photomall.function.headlines.details.view.HeadLinesVideoDetailActivity;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;

import java.util.ArrayList;

public class HeadLinesVideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_HEADER = 0;
    private final int TYPE_VIDEO = 1;
    private ArrayList<HeadLinesBean> data = new ArrayList<>();
    private HeadLinesBean headerData;
    /**
     * Receives the header's follow button taps; it is set only in the constructor.
     */
    private FollowCallback followCallback;
    // 描述文案是否超过一行
    private boolean hasEllipsis;

    public HeadLinesVideoDetailAdapter(FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    /**
     * Setting null removes the header row; either way every row is bound again because the
     * position of each video row shifts.
     */
    public void setHeaderData(HeadLinesBean headerData) {
        this.headerData = headerData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(ItemHeadLinesVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new HeaderViewHolder(ItemHeadLinesVideoDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_VIDEO) {
            if (headerData != null) {
                // With a header, adapter position 3 maps to data index 2; the size check skips
                // binding when data is shorter than the position implies.
                if (data.size() > (position - 1)) {
                    ((VideoViewHolder) holder).bindData(data.get(position - 1));
                }
            } else {
                if (data.size() > position) {
                    ((VideoViewHolder) holder).bindData(data.get(position));
                }
            }
        } else {
            ((HeaderViewHolder) holder).bindData(headerData);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a header only while headerData is set; otherwise every row, including
        // position 0, is a video.
        if (position == 0 && headerData != null) {
            return TYPE_HEADER;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public int getItemCount() {
        int size = data.size();
        // One extra row for the header, so 5 videos plus a header gives 6.
        if (headerData != null) {
            size++;
        }
        return size;
    }

    public void updateData(boolean isRefresh, ArrayList<HeadLinesBean> newsList) {
        // A refresh replaces the list, and anything else appends the new items as the next page. A
        // null or empty list leaves data untouched, so a refresh with no results ends with an
        // empty list.
        if (isRefresh) {
            data.clear();
        }
        if (!Tools.isEmpty(newsList)) {
            data.addAll(newsList);
        }
        notifyDataSetChanged();
    }

    /**
     * Static because it needs nothing from the adapter, unlike HeaderViewHolder, which reads
     * followCallback and hasEllipsis.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesVideoBinding binding;

        public VideoViewHolder(ItemHeadLinesVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesBean itemDto) {
            // Only the first image URL is used as the thumbnail.
            if (!Tools.isEmpty(itemDto.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.imageUrl.get(0));
            }
            binding.tvTitle.setText(itemDto.title);
            binding.tvAuthor.setText(itemDto.name + "·" + itemDto.releaseAfterTime);
            binding.tvVisitCount.setText(NumberUtil.countParseText(itemDto.readCount));
            // Tapping a video opens its own detail screen by id.
            binding.getRoot().setOnClickListener(v -> HeadLinesVideoDetailActivity.startActivity(v.getContext(), itemDto.id));
        }
    }

    /**
     * Inner (non-static) so that bindData can reach the adapter's followCallback and hasEllipsis.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesVideoDetailHeaderBinding binding;

        public HeaderViewHolder(ItemHeadLinesVideoDetailHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesBean itemDto) {
            if (!Tools.isEmpty(itemDto.icon)) {
                ImageUtil.load(binding.ivAvatar, itemDto.icon);
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.icon_user_avatar);
            }
            // Each bind starts collapsed, with one line, the show-more label and a down arrow, so
            // a reused holder does not keep an earlier expanded state.
            binding.tvDesc.setMaxLines(1);
            binding.btnMore.setText(binding.getRoot().getContext().getString(R.string.str_show_more));
            Drawable drawable = binding.getRoot().getContext().getDrawable(R.mipmap.icon_arrow_down_small);
            // setCompoundDrawables draws nothing without bounds, so both sides are set to 9
            // converted through NumberUtil.toPx.
            drawable.setBounds(0, 0, (int) NumberUtil.toPx(9.0F), (int) NumberUtil.toPx(9.0F));
            binding.btnMore.setCompoundDrawables(null, null, drawable, null);
            binding.tvTitle.setText(itemDto.title);
            binding.tvDesc.setText(itemDto.describe);
            // Whether the text is ellipsized is known only after the TextView has laid out the new
            // text, so the check runs in a posted runnable. If the last visible line has
            // ellipsized characters, the description is cut off and the button is shown.
            binding.tvDesc.post(() -> {
                int maxLines = binding.tvDesc.getLayout().getLineCount();
                if (maxLines > 0) {
                    if (binding.tvDesc.getLayout().getEllipsisCount(maxLines - 1) > 0) {
                        hasEllipsis = true;
                    }
                }
                binding.btnMore.setVisibility(hasEllipsis ? View.VISIBLE : View.GONE);
            });
            binding.btnMore.setOnClickListener(v -> {
                // The arrow is chosen from the state before the toggle: a collapsed view (1 line)
                // gets an up arrow because it is about to expand.
                Drawable drawable1 = binding.getRoot().getContext().getDrawable(binding.tvDesc.getMaxLines() == 1 ? R.mipmap.icon_arrow_up_small : R.mipmap.icon_arrow_down_small);
                drawable1.setBounds(0, 0, (int) NumberUtil.toPx(9.0F), (int) NumberUtil.toPx(9.0F));
                binding.btnMore.setCompoundDrawables(null, null, drawable1, null);
                if (binding.tvDesc.getMaxLines() == 1) {
                    // Expanding allows up to 10 lines, not an unlimited number.
                    binding.tvDesc.setMaxLines(10);
                    binding.btnMore.setText(binding.getRoot().getContext().getString(R.string.str_retract));
                } else {
                    binding.tvDesc.setMaxLines(1);
                    binding.btnMore.setText(binding.getRoot().getContext().getString(R.string.str_show_more));
                }
            });
            binding.tvPhotographerName.setText(itemDto.name);
            // INVISIBLE rather than GONE keeps the tag line's space in the layout.
            binding.tagLine.setVisibility(Tools.isEmpty(itemDto.label) ? View.INVISIBLE : View.VISIBLE);
            binding.tvTag.setText(itemDto.label);
            binding.tvFansCount.setText(itemDto.releaseTime);
            // An isFollow of 1 means followed; any other value is shown as not followed.
            boolean followed = itemDto.isFollow == 1;
            binding.btnFollow.setSelected(followed);
            binding.btnFollow.setText(binding.getRoot().getContext().getString(followed ? R.string.str_followed : R.string.str_add_follow));
            binding.btnFollow.setOnClickListener(v -> {
                // Passes the state captured at bind time; the button's look changes only when this
                // row is bound again.
                followCallback.followCallback(followed);
            });
            // Tapping the avatar opens the user's home page with both userId and photographerId.
            binding.ivAvatar.setOnClickListener(v -> v.getContext().startActivity(UserHomeActivity.newIntent(v.getContext(), itemDto.userId, itemDto.photographerId)));
        }
    }
}
