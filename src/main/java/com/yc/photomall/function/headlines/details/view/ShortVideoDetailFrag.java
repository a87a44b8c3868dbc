/*
 * Plays one short video in a looping ExoPlayer and shows its author, counts, title, tag, date and
 * expandable description, with follow and like controls. The HeadLinesBean arrives through
 * newInstance's arguments and is the fragment's only data. Follow and like results from
 * FragShortVideoViewModel and from the bus change its fields in place, and updateDynamicState
 * redraws the follow button and the like count and icon from it. setup, called once from initView,
 * builds the player and binds the fixed fields and click handlers. tryLoadData records a read.
 * Playback is paused and resumed with the fragment and the player is released in onDestroy.
 */
package com.yc.photomall.function.headlines.details.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragShortVideoDetailBinding;
import com.yc.photomall.function.headlines.details.viewmodel.FragShortVideoViewModel;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.view.UnfollowConfirmDialog;
import com.yc.photomall.widget.CustomToast;

public class ShortVideoDetailFrag extends BaseFragment<FragShortVideoDetailBinding, FragShortVideoViewModel> {

    /**
     * Argument key under which newInstance stores the parcelable bean.
     */
    private static final String KEY_DATA = "key_data"; //数据

    /**
     * initView reads the bean from the arguments set here, so the fragment must be created through
     * this method.
     */
    public static ShortVideoDetailFrag newInstance(HeadLinesBean shortVideoDto) {
        ShortVideoDetailFrag frag = new ShortVideoDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, shortVideoDto);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The item being shown; follow and like observers mutate it directly.
     */
    private HeadLinesBean shortVideoDto;
    /**
     * Set only when the description is cut off; nothing shown resets it.
     */
    private boolean hasEllipsis;

    @Override
    protected void initView() {
        // Must be read before setup, which dereferences it throughout.
        shortVideoDto = getArguments().getParcelable(KEY_DATA);

        binding.viewLoading.setBackground(null);

        setup();
    }

    @Override
    protected void tryLoadData() {
        // Sends a read record for this item through the view model, using the bean's id.
        viewModel.addReadCount(shortVideoDto.id);
    }

    private ExoPlayer mPlayer;

    private void setup() {
        // One player per fragment, rendering into the TextureView tvContent.
        mPlayer = new ExoPlayer.Builder(getContext()).build();
        mPlayer.setVideoTextureView(binding.tvContent);
        mPlayer.setPlayWhenReady(true);
        // With REPEAT_MODE_ALL the single item loops.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The loading view shows while buffering and hides once ready; other states leave
                // it as it is.
                switch (state) {
                    case Player.STATE_BUFFERING:
                        binding.viewLoading.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        binding.viewLoading.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tvContent.getLayoutParams();
                // Keeps the video's aspect ratio at the view's width using integer math. For
                // example, a view width of 1080 with a 1920x1080 video gives 1080*1080/1920 = 607.
                layoutParams.height = (binding.tvContent.getWidth() * videoSize.height) / videoSize.width;
                binding.tvContent.requestLayout();
            }
        });
        if (!mPlayer.isLoading()) {
            // A media item is set only when there is a URL; without one, play has nothing to
            // start.
            if (shortVideoDto != null && !Tools.isEmpty(shortVideoDto.videoUrl)) {
                MediaItem item = MediaItem.fromUri(shortVideoDto.videoUrl);
                mPlayer.setMediaItem(item);
                mPlayer.prepare();
            }
        }
        mPlayer.play();

        //点击视频暂停/准备播放
        binding.tvContent.setOnClickListener(v -> {
            // A tap toggles playWhenReady and shows the play overlay while paused.
            if (mPlayer != null && mPlayer.getPlayWhenReady()) {
                mPlayer.setPlayWhenReady(false);
                binding.btnPlay.setVisibility(View.VISIBLE);
            } else if (mPlayer != null) {
                mPlayer.setPlayWhenReady(true);
                binding.btnPlay.setVisibility(View.GONE);
            }
        });

        //count
        binding.tvVisitCount.setText(NumberUtil.countParseText(shortVideoDto.readCount));
        binding.tvShareCount.setText(NumberUtil.countParseText(shortVideoDto.forwardCount));

        //点赞
        binding.tvLikeCount.setOnClickListener(v -> {
            viewModel.updateLike(shortVideoDto.id);
        });

        //photographer
        binding.btnFollow.setOnClickListener(v -> {
            // An author already followed (1) needs confirmation before unfollowing; a BooleanDto
            // with content true confirms.
            if (shortVideoDto.isFollow == 1) {
                //取消关注弹窗
                HDialogRouter.showDialogForCallback(new UnfollowConfirmDialog(), this, result -> {
                    if (result != null && result.data != null
                            && ((BooleanDto) result.data).content) {
                        viewModel.updateFollow(shortVideoDto.photographerId);
                    }
                });
            } else {
                viewModel.updateFollow(shortVideoDto.photographerId);
            }
        });

        //设置头像
        if (!Tools.isEmpty(shortVideoDto.icon)) {
            ImageUtil.load(binding.ivAvatar, shortVideoDto.icon);
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.icon_user_avatar);
        }
        binding.tvPhotographerName.setText(shortVideoDto.name);

        //title
        binding.tvTitle.setText(shortVideoDto.title);
        //tag
        binding.tvTag.setVisibility(Tools.isEmpty(shortVideoDto.label) ? View.INVISIBLE : View.VISIBLE);
        binding.tvTag.setText(shortVideoDto.label);
        //date
        binding.tvDate.setText(shortVideoDto.releaseTime);
        //desc
        binding.tvDesc.setText(shortVideoDto.describe);
        // Posted so the text layout exists. An ellipsis count above zero on the last laid-out line
        // means the text was cut, and then the "more" button is shown.
        binding.tvDesc.post(() -> {
            int lineCount = binding.tvDesc.getLayout().getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = binding.tvDesc.getLayout().getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    hasEllipsis = true;
                }
            }
            binding.btnMore.setVisibility(hasEllipsis ? View.VISIBLE : View.GONE);
        });
        //显示/缩回更多
        binding.btnMore.setOnClickListener(v -> {
            // The arrow is picked from the state before the toggle below: a collapsed one-line
            // description gets the up arrow because it is about to expand.
            Drawable drawable = binding.getRoot().getContext().getDrawable(binding.tvDesc.getMaxLines() == 1
                    ? R.mipmap.icon_arrow_up_small_gray : R.mipmap.icon_arrow_down_small_gray);
            drawable.setBounds(0, 0, (int) NumberUtil.toPx(9), (int) NumberUtil.toPx(9));
            binding.btnMore.setCompoundDrawables(null, null, drawable, null);

            if (binding.tvDesc.getMaxLines() == 1) {
                binding.layoutBottom.setBackgroundColor(viewModel.color(R.color.color_99000000));
                // Expanding allows up to 10 lines and darkens the bottom panel; collapsing
                // restores one line and a transparent background.
                binding.tvDesc.setMaxLines(10);
                binding.btnMore.setText(binding.getRoot().getContext().getString(R.string.str_retract));
            } else {
                binding.layoutBottom.setBackgroundColor(viewModel.color(R.color.color_transparent));
                binding.tvDesc.setMaxLines(1);
                binding.btnMore.setText(binding.getRoot().getContext().getString(R.string.str_show_more));
            }
        });

        // Draws the initial follow and like state from the bean.
        updateDynamicState();
    }

    private void updateDynamicState() {
        //关注状态
        binding.btnFollow.setSelected(shortVideoDto.isFollow == 1);
        // The button text follows the selected state set just above.
        binding.btnFollow.setText(binding.btnFollow.isSelected() ? getContext().getString(R.string.str_followed) :
                getContext().getString(R.string.str_add_follow));

        //点赞
        Drawable likeDrawable = getContext().getDrawable(shortVideoDto.isLike ? R.mipmap.icon_small_like_h : R.mipmap.icon_like_white);
        // Compound drawables need explicit bounds; 36 is converted to pixels by NumberUtil.toPx.
        likeDrawable.setBounds(0, 0, (int) NumberUtil.toPx(36), (int) NumberUtil.toPx(36));
        binding.tvLikeCount.setCompoundDrawables(null, likeDrawable, null, null);

        binding.tvLikeCount.setText(NumberUtil.countParseText(shortVideoDto.likeCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback that onPause or a tap left paused.
        if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            // Frees the player's resources; mPlayer still holds the released instance.
            mPlayer.release();
        }
    }


    @Override
    protected void initObservables() {
        super.initObservables();

        //更新状态
        viewModel.getUpdateFollowEvent().observe(this, result -> {
            if (result) {
                int isFollow = shortVideoDto.isFollow;
                // Toggle: 0 becomes 1 and any other value becomes 0, followed by a toast only when
                // now following.
                shortVideoDto.isFollow = isFollow == 0 ? 1 : 0;
                if (shortVideoDto.isFollow == 1) {
                    CustomToast.ToastWithImageShort(getActivity(), 0, "\u5173\u6ce8\u6210\u529f");
                }
                updateDynamicState();
                //通知刷新关注状态
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });
        //通知自身更新
        LiveEventBus.get("key_update_photographerDetail", Boolean.class).observe(this, result -> {
            if (result) {
                // The same toggle triggered from the bus, without a toast. It re-posts
                // key_refresh_follow_state as the view model path does.
                int isFollow = shortVideoDto.isFollow;
                shortVideoDto.isFollow = isFollow == 0 ? 1 : 0;

                updateDynamicState();
                //通知刷新关注状态
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });

        //点赞
        viewModel.getUpdateLikeEvent().observe(this, result -> {
            if (result) {
                if (shortVideoDto.isLike) {
                    // The count changes from the old isLike before the flag is flipped. For
                    // example, unliked with 4 becomes 5, and then isLike becomes true.
                    --shortVideoDto.likeCount;
                } else {
                    ++shortVideoDto.likeCount;
                }
                shortVideoDto.isLike = !shortVideoDto.isLike;
                //更新状态
                updateDynamicState();
            }
        });
    }
}
