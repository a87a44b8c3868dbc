/*
 * Shows the detail screen for one video news item, with a Jzvd player on top and a list of
 * recommended items below, driven by HeadLinesDetailViewModel. initView hands the intent's id to
 * the view model and wires the refresh layout. onRefresh then requests the detail and the first
 * recommendation page, and onLoadMore requests further pages. The observers in initObservables
 * react to the detail, follow, like and list events. Follow and like results change fields on the
 * HeadLinesBean held by the detail event in place and then redraw from it, so that bean is the
 * state the screen, the adapter header and the observers share.
 */
package com.yc.photomall.function.headlines.details.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.callback.FollowCallback;
import com.yc.photomall.databinding.ActivityHeadLinesVideoDetailBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.details.viewmodel.HeadLinesDetailViewModel;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesVideoDetailAdapter;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.view.UnfollowConfirmDialog;
import com.yc.photomall.widget.CustomToast;

/**
 * 描述：视频资讯详情页
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class HeadLinesVideoDetailActivity extends MallBaseActivity<ActivityHeadLinesVideoDetailBinding, HeadLinesDetailViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener, FollowCallback {

    /**
     * Intent extra key that carries the item id from startActivity to initView.
     */
    private static final String KEY_ID = "key_id"; //id

    /**
     * The id put here is read back in initView and handed to the view model.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, HeadLinesVideoDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    private HeadLinesVideoDetailAdapter adapter;

    @Override
    protected void initView() {
        binding.layoutTitle.topDividerLine.setVisibility(View.GONE);
        binding.layoutTitle.btnBack.setOnClickListener(v -> onBackPressed());
        binding.jzVideoView.backButton.setImageResource(R.mipmap.icon_back_white);

        // Stored before the refresh layout is wired below, so any refresh it starts finds the id
        // already set.
        viewModel.setId(getIntent().getStringExtra(KEY_ID));

        adapter = new HeadLinesVideoDetailAdapter(this);
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutRefresh.rvList.setAdapter(adapter);
        // This activity serves as both the refresh and the load-more listener; the header and
        // footer views come from the application's component.
        binding.layoutRefresh.smartRefresh.init(false, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this, this);
    }


    /**
     * isInit is true only for the detail event, which sets the poster and starts the video. The
     * like observer passes false, so only the counts and like icon are redrawn and playback is not
     * restarted. The click listeners are set again on every call, replacing the earlier ones.
     */
    private void bindData(boolean isInit, HeadLinesBean detailBean) {
        if (isInit) {
            //设置视频封面
            if (!Tools.isEmpty(detailBean.imageUrl)) {
                // Only the first image of the list is used as the poster.
                ImageUtil.load(binding.jzVideoView.posterImageView, detailBean.imageUrl.get(0));
            } else {
                binding.jzVideoView.posterImageView.setImageResource(R.mipmap.bg_placeholder);
            }
            if (!Tools.isEmpty(detailBean.videoUrl)) {
                binding.jzVideoView.setUp(detailBean.videoUrl, "");
                //指定起播位置
                binding.jzVideoView.seekToInAdvance = 1;
                binding.jzVideoView.startVideo();
            }
        }

        binding.tvVisitCount.setText(NumberUtil.countParseText(detailBean.readCount));
        binding.tvShareCount.setText(NumberUtil.countParseText(detailBean.forwardCount));
        binding.tvLikeCount.setText(NumberUtil.countParseText(detailBean.likeCount));

        //分享
        binding.tvShareCount.setOnClickListener(v -> {

        });

        //点赞
        Drawable likeDrawable = getDrawable(detailBean.isLike ? R.mipmap.icon_small_like_h : R.mipmap.icon_small_like);
        // setCompoundDrawables draws the drawable at its own bounds, so they must be set first; 25
        // is converted to pixels by NumberUtil.toPx.
        likeDrawable.setBounds(0, 0, (int) NumberUtil.toPx(25), (int) NumberUtil.toPx(25));
        binding.tvLikeCount.setCompoundDrawables(likeDrawable, null, null, null);

        binding.tvLikeCount.setOnClickListener(v -> {
            // The result comes back through getUpdateLikeEvent, whose observer flips isLike and
            // the count.
            viewModel.updateLike(detailBean.id);
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        //详情
        viewModel.getDetailEvent().observe(this, detailBean -> {
            //记录阅读次数
            viewModel.addReadCount(detailBean.id);
            // Listeners on this key get the read count as the detail delivered it; it is not
            // incremented here.
            LiveEventBus.get("key_update_read_count").post(new UpdateReadCountBean(detailBean.readCount, detailBean.id));

            bindData(true, detailBean);

            // The header shares this bean, so later in-place changes to isFollow appear after
            // notifyDataSetChanged.
            adapter.setHeaderData(detailBean);
        });

        //更新关注状态
        viewModel.getUpdateFollowEvent().observe(this, result -> {
            if (result) {
                int currState = viewModel.getDetailEvent().getValue().isFollow;
                // Toggle: 0 becomes 1, and any other value becomes 0.
                viewModel.getDetailEvent().getValue().isFollow = currState == 0 ? 1 : 0;

                if (viewModel.getDetailEvent().getValue().isFollow == 1) {
                    // The toast is shown only when the new state is "following".
                    CustomToast.ToastWithImageShort(this, 0, "\u5173\u6ce8\u6210\u529f");
                }
                // The whole list is redrawn because the header reads isFollow from the shared
                // bean.
                adapter.notifyDataSetChanged();
                //通知刷新关注状态
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });
        //通知自身更新
        LiveEventBus.get("key_update_photographerDetail", Boolean.class).observe(this, result -> {
            // The same toggle, triggered from the bus by another screen; unlike the view model
            // path, it shows no toast.
            if (result) {
                int currState = viewModel.getDetailEvent().getValue().isFollow;
                viewModel.getDetailEvent().getValue().isFollow = currState == 0 ? 1 : 0;

                adapter.notifyDataSetChanged();
                //通知刷新关注状态
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });

        //点赞
        viewModel.getUpdateLikeEvent().observe(this, result -> {
            if (result) {
                if (viewModel.getDetailEvent().getValue().isLike) {
                    // The count is adjusted from the old isLike before the flag is flipped. For
                    // example, liked with 10 becomes 9, and then isLike becomes false.
                    --viewModel.getDetailEvent().getValue().likeCount;
                } else {
                    ++viewModel.getDetailEvent().getValue().likeCount;
                }
                viewModel.getDetailEvent().getValue().isLike = !viewModel.getDetailEvent().getValue().isLike;
                //更新状态
                bindData(false, viewModel.getDetailEvent().getValue());
            }
        });


        //推荐列表
        viewModel.getDataListEvent().observe(this, dataList -> {
            // The adapter is told whether a pull refresh is still running when the page arrives.
            adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), dataList);
        });

        //刷新状态
        viewModel.getRefreshStatusEvent().observe(this, enableLoadMore -> {
            // Stops the load-more animation. A null value leaves the load-more setting unchanged.
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            if (enableLoadMore != null) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(enableLoadMore);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every Jzvd player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh reloads both the detail and the first recommendation page (true);
        // load-more passes false.
        viewModel.getNewsDetail();
        viewModel.getRecommendNewsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getRecommendNewsList(false);
    }

    @Override
    public void followCallback(boolean isAttention) {
        // isAttention true means the author is already followed, so a confirm dialog comes first.
        // Only a BooleanDto result whose content is true goes on to updateFollow. An unfollowed
        // author is followed at once.
        if (isAttention) {
            HDialogRouter.showDialogForCallback(new UnfollowConfirmDialog(), this, result -> {
                if (result != null && result.data != null
                        && ((BooleanDto) result.data).content) {
                    viewModel.updateFollow(viewModel.getDetailEvent().getValue().photographerId);
                }
            });
        } else {
            viewModel.updateFollow(viewModel.getDetailEvent().getValue().photographerId);
        }
    }
}
