/*
 * Drives the home screen: a refreshable list of home modules, a top bar whose background fades
 * from transparent to white as the list scrolls, and up to three floating ad badges (left, right
 * and bottom). initView wires the clicks and the list, then asks for the app version.
 * initObservables reacts to the view model's events, so the version result leads to an optional
 * update dialog and only then to the first-page pop-up query. Home data arrives through
 * getHomeDataEvent, while each floating badge is shown by its own event and hidden again by
 * updateHome before every reload. Scrolling slides the side badges out of view, and an idle list
 * brings them back.
 */
package com.yc.photomall.function.main.main.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.SysUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHomeBinding;
import com.yc.photomall.function.main.main.adapter.HomePageAdapter;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.function.main.main.bean.VersionBean;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.function.main.message.view.MessageActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.photoedit.view.ExampleVideoPlayActivity;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Event-bus key whose VersionBean payload starts an APK download in initObservables.
     */
    public static final String KEY_UPDATE_APP = "key_update_app";
    private static final String KEY_HOME_LEAD = "key_home_lead";
    private HomePageAdapter homePageAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;


    /**
     * 正在滚动
     */
    private boolean isRecycleViewScroll = false;

    /**
     * Set false when a hide animation starts and true when its anim3 ends; showShareImage reads it
     * to delay the slide-back while a hide may still be running.
     */
    private boolean isAnimatorEnd;
    /**
     * Vertical scroll in pixels, summed from every onScrolled call and clamped at zero; it drives
     * the top bar fade.
     */
    private int mDistanceY = 0;

    /**
     * The jump page and ad id of the first module of each floating badge; the badge observers
     * store them and the click listeners in clickListener read them.
     */
    private String rightFloatingJumpPage;
    private String leftFloatingJumpPage;
    private String bottomFloatingJumpPage;
    private int rightFloatingJumpPageId;
    private int leftFloatingJumpPageId;
    private int bottomFloatingJumpPageId;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        // Logs a search click tagged with this class's name as the source before opening search.
        binding.ivSearch.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("source_location", getClass().getName());
            Utils.umengCommonEvent(getContext(), "search_click", map);
            SearchActivity.startActivity(getActivity());
        });
        // Messages need a logged-in user; without one, the view model shows the login flow
        // instead.
        binding.ivMessage.setOnClickListener(view -> {
            if (viewModel.getApplication().isLogin()) {
                MessageActivity.startActivity(getActivity());
            } else {
                viewModel.showLogin(this);
            }
        });

        binding.layoutService.setOnClickListener(view -> {
            Utils.openServiceIM(getActivity());
        });

        binding.layoutMake.setOnClickListener(view -> {
            ExampleVideoPlayActivity.start(getActivity());
        });

        layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        homePageAdapter = new HomePageAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(layoutManager);
        binding.layoutRefresh.rvList.setAdapter(homePageAdapter);
        // The fragment itself is both the refresh listener and the load-more listener; the header
        // and footer come from the application component.
        binding.layoutRefresh.smartRefresh.init(true, false, false, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);

        // This must run before showHomeLeadDialog can be used, because it creates the
        // smoothScroller that method drives.
        scrollListener();

        // Starts the version check; its result, through getVersionEvent, decides whether the
        // update dialog comes before the first-page pop-up.
        viewModel.queryVersion(SysUtil.getVersionCode(getActivity()));

        clickListener();
    }

    /**
     * Loads data through updateHome, so the floating badges are hidden before each fetch.
     */
    @Override
    protected void tryLoadData() {
        updateHome();
    }

    /**
     * Hides all three floating badges first, so badges from the previous response don't linger;
     * each one reappears only if its observer receives a non-empty module list.
     */
    private void updateHome() {
        binding.layoutFloatingBottom.setVisibility(View.GONE);
        binding.layoutFloatingLeft.setVisibility(View.GONE);
        binding.layoutFloatingRight.setVisibility(View.GONE);
        viewModel.getHomeData();
    }

    /**
     * Each badge has a close icon that only hides its layout, and a click target that logs the
     * stored ad id and jumps to the stored page; for the bottom badge the click target is the
     * image, not the whole layout.
     */
    private void clickListener() {
        binding.ivFloatingRightClose.setOnClickListener(v -> binding.layoutFloatingRight.setVisibility(View.GONE));
        binding.layoutFloatingRight.setOnClickListener(v -> {
            HashMap map = new HashMap<>();
            map.put("unit_ad_id", rightFloatingJumpPageId + "");
            Utils.umengCommonEvent(getContext(), "home_popR_click", map);
            SkipUtil.homeSkip(getActivity(), rightFloatingJumpPage);
        });
        binding.ivFloatingLeftClose.setOnClickListener(v -> binding.layoutFloatingLeft.setVisibility(View.GONE));
        binding.layoutFloatingLeft.setOnClickListener(v -> {
            HashMap map = new HashMap<>();
            map.put("unit_ad_id", leftFloatingJumpPageId + "");
            Utils.umengCommonEvent(getContext(), "home_popL_click", map);
            SkipUtil.homeSkip(getActivity(), leftFloatingJumpPage);
        });
        binding.ivFloatingBottomClose.setOnClickListener(v -> binding.layoutFloatingBottom.setVisibility(View.GONE));
        binding.ivFloatingBottom.setOnClickListener(v -> {
            HashMap map = new HashMap<>();
            map.put("unit_ad_id", bottomFloatingJumpPageId + "");
            Utils.umengCommonEvent(getContext(), "home_popBtm_click", map);
            SkipUtil.homeSkip(getActivity(), bottomFloatingJumpPage);
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Any change in login state reloads the home data, which also hides the floating badges
        // again.
        LiveEventBus.get("key_login_status", Boolean.class).observe(this, login -> {
            updateHome();

        });
        LiveEventBus.get("key_message_count", Integer.class).observe(this, integer -> {
            // A count of 0 makes the badge INVISIBLE, so it keeps its space in the layout; the
            // text is set in either case.
            binding.tvMessageCount.setVisibility(integer == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.tvMessageCount.setText(String.valueOf(integer));
        });

        viewModel.getHomeDataEvent().observe(this, list -> {
            ((FragmentHomeBinding) binding).layoutRefresh.smartRefresh.finishRefresh();
            if (list != null) {
                showNormalView();
                homePageAdapter.updateData(list, viewModel);
            } else {
                showNoNetworkView();
            }


        });
        viewModel.getVersionEvent().observe(this, bean -> {
            // Only a bean whose updateType is true shows the update dialog, and the first-page
            // pop-up query then waits for that dialog's callback. For example, a null bean or
            // updateType false calls showOperationDialog at once.
            if (bean != null && bean.updateType) {
                AppVersionUpdatingFragment fragment = AppVersionUpdatingFragment.newInstance(bean);
                HDialogRouter.showDialogForCallback(fragment, this, activityResultDto -> {
                    showOperationDialog();

                });
            } else {
                showOperationDialog();
            }
        });
        LiveEventBus.get(KEY_UPDATE_APP, VersionBean.class).observe(this, bean -> {
            // Downloads from the bean's androidApkUrl.
            viewModel.downloadApp(getActivity(), bean.androidApkUrl);
        });

        viewModel.getFirstPagePopEvent().observe(this,bean -> {
            // A null bean means there is no pop-up to show.
            if (bean != null) {
                viewModel.showHomeOperationFragment(this,bean);
            }
        });
        viewModel.getFloatingModuleRightEventEvent().observe(this, dto -> {
            // An empty module list leaves the badge hidden, as updateHome set it. Only the first
            // module is shown. A closable value of 1 hides the close icon; any other value shows
            // it.
            if (Tools.isEmpty(dto.moduleList)) return;
            binding.layoutFloatingRight.setVisibility(View.VISIBLE);
            ModuleListDto dto1 = dto.moduleList.get(0);

            rightFloatingJumpPage = dto1.jumpPage;
            rightFloatingJumpPageId = dto1.id;
            ImageUtil.load(binding.ivFloatingRight, dto1.imageUrl);
            binding.ivFloatingRightClose.setVisibility(dto1.closable == 1 ? View.GONE : View.VISIBLE);

            HashMap map = new HashMap<>();
            // The pageview is logged with the container dto's id, while the click listener logs
            // the module id stored in rightFloatingJumpPageId.
            map.put("unit_ad_id", dto.id + "");
            Utils.umengCommonEvent(((FragmentHomeBinding) binding).getRoot().getContext(), "home_popR_pageview", map);

        });
        viewModel.getFloatingModuleLeftEventEvent().observe(this, dto -> {
            // Same flow as the right badge: only a non-empty list shows it, and only its first
            // module is used.
            if (Tools.isEmpty(dto.moduleList)) return;
            binding.layoutFloatingLeft.setVisibility(View.VISIBLE);
            ModuleListDto dto1 = dto.moduleList.get(0);
            leftFloatingJumpPage = dto1.jumpPage;
            leftFloatingJumpPageId = dto1.id;
            ImageUtil.load(binding.ivFloatingLeft, dto1.imageUrl);
            binding.ivFloatingLeftClose.setVisibility(dto1.closable == 1 ? View.GONE : View.VISIBLE);


            HashMap map = new HashMap<>();
            map.put("unit_ad_id", dto.id + "");
            Utils.umengCommonEvent(((FragmentHomeBinding) binding).getRoot().getContext(), "home_popL_pageview", map);
        });
        viewModel.getFloatingModuleBottomEventEvent().observe(this, dto -> {
            // Same flow as the right badge, for the bottom one.
            if (Tools.isEmpty(dto.moduleList)) return;
            binding.layoutFloatingBottom.setVisibility(View.VISIBLE);
            ModuleListDto dto1 = dto.moduleList.get(0);
            bottomFloatingJumpPage = dto1.jumpPage;
            bottomFloatingJumpPageId = dto1.id;
            ImageUtil.load(binding.ivFloatingBottom, dto1.imageUrl);
            binding.ivFloatingBottomClose.setVisibility(dto1.closable == 1 ? View.GONE : View.VISIBLE);

            HashMap map = new HashMap<>();
            map.put("unit_ad_id", dto.id + "");
            Utils.umengCommonEvent(((FragmentHomeBinding) binding).getRoot().getContext(), "home_popBtm_pageview", map);
        });

    }

    /**
     * Asks the view model for the first-page pop-up; the result arrives through
     * getFirstPagePopEvent.
     */
    private void showOperationDialog() {
        viewModel.queryFirstPagePop();

    }

    /**
     * Shows the step-by-step guide over the home list. Steps 1, 2 and 3 scroll the list so that
     * items 5, 8 and 9 snap to the top. Closing the guide queries the first-page pop-up and
     * scrolls back to item 0. It relies on smoothScroller and layoutManager, which initView sets
     * up.
     */
    public void showHomeLeadDialog() {
        HomeLeadDialogFragment fragment = HomeLeadDialogFragment.newInstance();
        HDialogRouter.showDialogForCallback(fragment, this, activityResultDto -> {
            viewModel.queryFirstPagePop();
            smoothScroller.setTargetPosition(0);
            layoutManager.startSmoothScroll(smoothScroller);
        });
        fragment.setIndexCallback(index -> {
            if (index == 1) {
                smoothScroller.setTargetPosition(5);
            }
            if (index == 2) {
                smoothScroller.setTargetPosition(8);

            }
            if (index == 3) {
                smoothScroller.setTargetPosition(9);

            }
            layoutManager.startSmoothScroll(smoothScroller);

        });
    }

    /**
     * 监听
     */
    private void scrollListener() {
        // SNAP_TO_START lines up the target item's top with the list's top, rather than scrolling
        // only until the item is visible.
        smoothScroller = new LinearSmoothScroller(((FragmentHomeBinding) binding).layoutRefresh.rvList.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        ((FragmentHomeBinding) binding).layoutRefresh.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isRecycleViewScroll makes the hide run once per scroll gesture: going from
                // DRAGGING to SETTLING doesn't hide again, and only IDLE re-arms it and slides the
                // badges back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //没有滑动
                    isRecycleViewScroll = false;
                    showShareImage();
                } else if ((newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) && !isRecycleViewScroll) {// 手指拖拽滑动和快速滚动
                    isRecycleViewScroll = true;
                    hideShareImage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int x, int y) {
                super.onScrolled(recyclerView, x, y);
                //标题栏渐变
                mDistanceY += y;
                // Clamped at zero so that a net upward scroll can't give a negative alpha.
                if (mDistanceY < 0) {
                    mDistanceY = 0;
                }
                // Within the first NumberUtil.toPx(88) of scroll, the white background's alpha is
                // scale times 255 and the light icon set is used; past that, the bar turns solid
                // white with dark icons and the divider shows.
                if (mDistanceY <= NumberUtil.toPx(88)) {
                    float scale = mDistanceY / NumberUtil.toPx(88);   //算出滑动距离比例
                    float alpha = (255 * scale);  //得到透明度
                    ((FragmentHomeBinding) binding).linTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    ((FragmentHomeBinding) binding).ivSearch.setImageResource(R.mipmap.icon_search);
                    ((FragmentHomeBinding) binding).ivMessage.setImageResource(R.mipmap.icon_message);
                    ((FragmentHomeBinding) binding).ivLogo.setImageResource(R.mipmap.icon_home_logo);
                    ((FragmentHomeBinding) binding).viewLine.setVisibility(View.INVISIBLE);

                }else{

                    ((FragmentHomeBinding) binding).linTop.setBackgroundResource(R.color.white);
                    ((FragmentHomeBinding) binding).ivSearch.setImageResource(R.mipmap.icon_search_black);
                    ((FragmentHomeBinding) binding).ivMessage.setImageResource(R.mipmap.icon_message_black);
                    ((FragmentHomeBinding) binding).ivLogo.setImageResource(R.mipmap.icon_home_logo_black);
                    ((FragmentHomeBinding) binding).viewLine.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * True when the visible extent plus the scrolled offset reaches the total scroll range, that
     * is, when the list is at its bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }


    /**
     * Slides the left badge, the right badge and the layout view back to translationX 0, each over
     * 600 ms.
     */
    private void showShareImage() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layoutFloatingLeft, "translationX", 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layoutFloatingRight, "translationX", 0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layout, "translationX", 0f);
        anim1.setDuration(600);
        anim2.setDuration(600);
        anim3.setDuration(600);
        //隐藏动画尚未结束时，延时再显示
        if (!isAnimatorEnd) {
            // A 1200 ms delay leaves time for a 600 ms hide to finish before the slide-back
            // begins.
            anim1.setStartDelay(1200);
            anim3.setStartDelay(1200);
            anim2.setStartDelay(1200);

        }
        anim1.start();
        anim3.start();
        anim2.start();

    }

    /**
     * Over 600 ms, moves the left badge toPx(70) to the left, the right badge toPx(70) to the
     * right and the layout view toPx(50) to the right.
     */
    private void hideShareImage() {

        isAnimatorEnd = false;

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layoutFloatingLeft, "translationX", NumberUtil.toPx(-70));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layoutFloatingRight, "translationX", NumberUtil.toPx(70));
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(((FragmentHomeBinding) binding).layout, "translationX", NumberUtil.toPx(50));
        anim1.setDuration(600);
        anim3.setDuration(600);
        anim2.setDuration(600);

        // Only anim3's end marks the hide as finished; the three animators share one duration and
        // start together.
        anim3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorEnd = true;
            }
        });
        anim1.start();
        anim2.start();
        anim3.start();
    }

    private void showNormalView() {
        ((FragmentHomeBinding) binding).layoutNormal.setVisibility(View.VISIBLE);
        ((FragmentHomeBinding) binding).layoutNoNetwork.getRoot().setVisibility(View.GONE);
    }

    /**
     * The retry listener is set each time this view is shown and replaces the previous one; a
     * retry restores the normal view and reloads through updateHome.
     */
    private void showNoNetworkView() {
        ((FragmentHomeBinding) binding).layoutNormal.setVisibility(View.GONE);
        ((FragmentHomeBinding) binding).layoutNoNetwork.getRoot().setVisibility(View.VISIBLE);
        ((FragmentHomeBinding) binding).layoutNoNetwork.btnRefresh.setOnClickListener(view -> {
            showNormalView();
            updateHome();
        });


    }

    /**
     * Pull-to-refresh calls getHomeData directly, so, unlike updateHome, the floating badges stay
     * visible while the data reloads.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.getHomeData();
    }

    /**
     * Left empty, so no further pages are requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
