/*
 * Shows a user's home page, either the signed-in user's own page (no photographer id in the
 * intent) or another photographer's page. initView reads the intent extras, picks the mode, builds
 * a four-page ViewPager2 driven by two TabLayouts and asks the view model to fetch details.
 * initObservables binds the view model's LiveData and bus events, and each detail result is
 * rendered by initPhotographerView. Scrolling fades in the llHide header once the tab strip nears
 * the top, while updateHeight sizes the pager to the selected page's content. The follow state and
 * cover uploads round-trip through the view model and trigger refetches.
 */
package com.yc.photomall.function.mine.userhome.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserHomepageBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.order.adapter.GlideEngine;
import com.yc.photomall.function.mine.userhome.bean.PhotoGraphper;
import com.yc.photomall.function.mine.userhome.viewmodel.UserHomeViewModel;
import com.yc.photomall.function.mine.userinfo.view.UserInfoActivity;
import com.yc.photomall.widget.CustomToast;
import com.yc.photomall.widget.NormalDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 用户主页
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserHomeActivity extends BaseActivity<ActivityUserHomepageBinding, UserHomeViewModel> implements NestedScrollView.OnScrollChangeListener {
    /**
     * Bus key that makes this activity refetch photographer details (see initObservables); the
     * activity also posts it after every follow event.
     */
    public static final String KEY_PHOTOGRAPHER_DETAIL = "key_update_photographerDetail";
    /**
     * Mode values stored in type: MINE when no photographer id was passed, OTHER otherwise.
     */
    public static int MINE = 0;
    public static int OTHER = 1;
    public static String KEY_PHOTOGRAPHERID = "KEY_PHOTOGRAPHERID";
    public static String KEY_ID = "KEY_ID";
    /**
     * Bus key posted with true whenever either tab strip selects a tab.
     */
    public static String UPDATE_EMPTY = "update_empty";
    int type = MINE;
    /**
     * Local follow flag, loaded from the server detail in initPhotographerView and flipped after
     * each follow event; it decides whether tapping btFav asks for confirmation first.
     */
    boolean isFollow;
    TabLayoutMediator tabLayoutMediator;
    TabLayoutMediator tabLayoutMediator2;
    /**
     * Tab titles indexed by tab position; they must stay in the same order and count as the
     * fragments added to fragList in initTab.
     */
    private String[] titleArr = new String[]{
            "作品", "图文", "视频", "小视频"
    };
    /**
     * Pages for the ViewPager2; updateHeight casts each entry to BaseFragment, so every page added
     * here must extend it.
     */
    ArrayList fragList = new ArrayList();
    /**
     * Cached pager height per page; a value below 1 means the page has not been measured yet, so
     * it is measured on next selection.
     */
    private float[] heights = new float[]{0, 0, 0, 0};

    /**
     * A null or empty photographerId opens the signed-in user's own page; id is only used as the
     * argument to viewModel.follow.
     */
    public static Intent newIntent(Context context, String photographerId, String id) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(KEY_PHOTOGRAPHERID, photographerId);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    public String id = "";

    @Override
    protected void initView() {
        // The photographer id must be set on the view model before initTab, because each fragment
        // is created with it.
        viewModel.photoGrapherId = getIntent().getStringExtra(KEY_PHOTOGRAPHERID);
        if (TextUtils.isEmpty(viewModel.photoGrapherId)) {
            type = MINE;
        } else {
            type = OTHER;
        }
        id = getIntent().getStringExtra(KEY_ID);
        binding.title.btnBack.setOnClickListener(view -> {
            finish();
        });
        binding.title.btnProjection.setVisibility(View.INVISIBLE);
        binding.pullupTitle.btnPullupBack.setOnClickListener(view -> {
            finish();
        });
        initTab();
        if (type == MINE) {
            binding.ivUserImage.setOnClickListener(view -> {
            });
            binding.ivUserImageHide.setOnClickListener(view -> {
            });
            // On the own page the cached user info fills the collapsed title and avatar
            // immediately, before fetchMyInfo returns fresh details.
            if (viewModel.getApplication().getUserInfo() != null) {
                binding.pullupTitle.tvUserName.setText(viewModel.getApplication().getUserInfo().userInfo.nickName);
                if(!TextUtils.isEmpty(viewModel.getApplication().getUserInfo().userInfo.avatarUrl)){
                    ImageUtil.load(binding.pullupTitle.ivUserImage, viewModel.getApplication().getUserInfo().userInfo.avatarUrl);
                    binding.ivUserImageHide.setVisibility(View.GONE);
                    binding.ivUserImage.setVisibility(View.VISIBLE);
                    ImageUtil.load(binding.ivUserImage, viewModel.getApplication().getUserInfo().userInfo.avatarUrl);
                }
            }
            // Results from both fetches arrive through getUserDetailEvent, observed in
            // initObservables.
            viewModel.fetchMyInfo();
        } else {
            viewModel.fetchPhotographerDetailInfo();
        }
    }

    private void initTab() {
        {
            // Page order here must match titleArr: works, image-text, video, small video.
            fragList.add(UserHomeWorkFragment.newInstance(viewModel.photoGrapherId));
            fragList.add(ArticleFragment.newInstance(ArticleFragment.TYPE_IMG_TEXT, viewModel.photoGrapherId));
            fragList.add(ArticleFragment.newInstance(ArticleFragment.TYPE_VIDEO, viewModel.photoGrapherId));
            fragList.add(SmallVideoFragment.newInstance(viewModel.photoGrapherId));
            binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragList, getSupportFragmentManager(), getLifecycle()));
            // An offscreen limit equal to the page count keeps every page attached instead of
            // recycled, which lets updateHeight measure whichever page is selected.
            binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
            // Swiping between pages also resizes the pager, not only tab taps.
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    updateHeight(position);
                }
            });


            // Tabs use a custom view, so TabLayout does not style them; the first tab starts
            // selected because the pager opens on page 0.
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, i) -> {
                tab.setCustomView(R.layout.head_line_item_tab);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setText(titleArr[i]);
                tv.setTextSize(12);
                tv.getPaint().setFakeBoldText(true);
                if (i == 0) {
                    tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    tv.setSelected(true);
                } else {
                    tv.setTextColor(viewModel.color(R.color.color_949497));
                    tv.setSelected(false);
                }
            });
            // Both mediators bind to the same ViewPager2, so changing the page through either
            // strip keeps the two strips on the same tab.
            tabLayoutMediator2 = new TabLayoutMediator(binding.tabLayout2, binding.viewPager, (tab, i) -> {
                tab.setCustomView(R.layout.head_line_item_tab);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setText(titleArr[i]);
                tv.setTextSize(12);
                tv.getPaint().setFakeBoldText(true);
                if (i == 0) {
                    tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    tv.setSelected(true);
                } else {
                    tv.setTextColor(viewModel.color(R.color.color_949497));
                    tv.setSelected(false);
                }
            });
            tabLayoutMediator2.attach();

            tabLayoutMediator.attach();
            // Recolors the custom tab text by hand, moves the pager, resizes it to the new page
            // and posts UPDATE_EMPTY.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setSelected(true);
                    tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    tv.invalidate();
                    binding.viewPager.setCurrentItem(tab.getPosition());
                    updateHeight(tab.getPosition());
                    LiveEventBus.get(UPDATE_EMPTY).post(true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setSelected(false);
                    tv.setTextColor(viewModel.color(R.color.color_949497));
                    tv.invalidate();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Same handling as the first strip, so selecting from either one produces identical
            // effects.
            binding.tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setSelected(true);
                    tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    tv.invalidate();
                    binding.viewPager.setCurrentItem(tab.getPosition());
                    updateHeight(tab.getPosition());
                    LiveEventBus.get(UPDATE_EMPTY).post(true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                    tv.setSelected(false);
                    tv.setTextColor(viewModel.color(R.color.color_949497));
                    tv.invalidate();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.sl.setOnScrollChangeListener(this);
        }
    }

    /**
     * Uses the tab strip's on-screen y position rather than scrollY. For example, once the strip's
     * top reaches 150dp or less from the screen top, llHide fades in over 100 ms. The GONE check
     * prevents repeated scroll events from restarting the fade, and scrolling back hides it
     * instantly.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int loc[] = new int[2];
        binding.tabLayout.getLocationOnScreen(loc);
        int x = loc[0]; // 相对于Window左上角的x轴坐标
        if (loc[1] <= NumberUtil.toPx(150)) {
            // 缓出
            if (binding.llHide.getVisibility() == View.GONE) {
                binding.llHide.setAlpha(0f);
                binding.llHide.setVisibility(View.VISIBLE);
                binding.llHide.animate()
                        .alpha(1f)
                        .setDuration(100)
                        .setListener(null);
            }
        } else {
            binding.llHide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Every detail emission re-renders the whole header, including after refetches triggered
        // by the bus events below.
        viewModel.getUserDetailEvent().observe(this, photoGraphper -> {
            initPhotographerView(photoGraphper);
        });
        // The UI is switched to the opposite of the current isFollow, with a toast only when
        // becoming followed. The detail refetch posted afterwards then reloads isFollow from the
        // server in initPhotographerView.
        viewModel.getFollowEvent().observe(this, follow -> {
            if (!isFollow) {
                binding.btFav.setText("已关注");
                binding.btFav.setTextColor(viewModel.color(R.color.color_1d1d1f));
                binding.btFav.setBackgroundResource(R.drawable.shape_020202_radius_18);
                CustomToast.ToastWithImageShort(this, 0, "关注成功");
            } else {
                binding.btFav.setText("加关注");
                binding.btFav.setTextColor(viewModel.color(R.color.white));
                binding.btFav.setBackgroundResource(R.drawable.shape_1f2129_radius_18);
            }
            LiveEventBus.get(KEY_PHOTOGRAPHER_DETAIL).post(true);
            // The flip must come after the branch above, which reads the old value.
            isFollow = !isFollow;
        });
        // Shows the uploaded cover in both cover views, then writes it into the current detail and
        // saves it. This relies on a detail already being loaded, which holds because the cover
        // click listener is only set in initPhotographerView.
        viewModel.getUploadImageEvent().observe(this, cover -> {
            ImageUtil.load(binding.ivCover, cover);
            ImageUtil.load(binding.ivPullupImage, cover);
            PhotoGraphper userDetail = viewModel.getUserDetailEvent().getValue();
            userDetail.cover = cover;
            viewModel.saveUserInfo(userDetail);
        });
        // External user-detail updates only matter on the own page; on another photographer's page
        // they are ignored.
        LiveEventBus.get("key_update_userDetail", Boolean.class).observe(this, update -> {
            if (type == MINE)
                viewModel.fetchMyInfo();
        });
        // Refetches on any post of this key, in either mode, including the post made by the follow
        // observer above.
        LiveEventBus.get(KEY_PHOTOGRAPHER_DETAIL, Boolean.class).observe(this, update -> {
            viewModel.fetchPhotographerDetailInfo();
        });
    }

    /**
     * Renders one PhotoGraphper into the header. Empty icon or cover strings leave the current
     * images untouched, and only the own page gets the cover-picker and edit actions.
     */
    private void initPhotographerView(PhotoGraphper userDetail) {
        if (!TextUtils.isEmpty(userDetail.icon)) {
            binding.ivUserImageHide.setVisibility(View.GONE);
            binding.ivUserImage.setVisibility(View.VISIBLE);
            ImageUtil.load(binding.ivUserImage, userDetail.icon);
            ImageUtil.load(binding.pullupTitle.ivUserImage, userDetail.icon);
        }
        if (!TextUtils.isEmpty(userDetail.cover)) {
            ImageUtil.load(binding.ivCover, userDetail.cover);
            ImageUtil.load(binding.ivPullupImage, userDetail.cover);
        }
        if (type == MINE) {
            binding.ivCover.setOnClickListener(v -> {
                // 选择封面
                selectImage();
            });
        }
        // Any memberStatus other than 1 strips the name's compound drawables.
        if (userDetail.memberStatus != 1) {
            binding.tvUserName.setCompoundDrawables(null, null, null, null);
        }
        binding.tvUserName.setText(userDetail.name);
        // Delayed 200 ms so layout has given the name and avatar their final positions. If the
        // avatar's right edge is more than 10dp past the name's, the name is centred within 88dp:
        // a 48dp-wide name gets (88 − 48) / 2 = 20dp left margin. Otherwise a fixed 10dp margin is
        // used.
        binding.tvUserName.postDelayed(() -> {
            int x = binding.tvUserName.getRight();
            int x1 = binding.ivUserImage.getVisibility() == View.VISIBLE ? binding.ivUserImage.getRight() : binding.ivUserImageHide.getRight();
            if ((x1 - x) > NumberUtil.toPx(10)) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tvUserName.getLayoutParams();
                lp.leftMargin = (int) (NumberUtil.toPx(88) - binding.tvUserName.getWidth()) / 2;
                binding.tvUserName.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tvUserName.getLayoutParams();
                lp.leftMargin = (int) NumberUtil.toPx(10);
                binding.tvUserName.setLayoutParams(lp);
            }
        }, 200);
        binding.pullupTitle.tvUserName.setText(userDetail.name);
        binding.pullupTitle.ivShare.setVisibility(View.INVISIBLE);
        // Counts above 9999 are shown in units of 万 (ten thousand) with one decimal in the default
        // locale, so 12345 becomes "1.2万" while 9999 stays "9999". The same rule applies to
        // follows and likes below.
        if (userDetail.fansCount > 9999) {
            double d = userDetail.fansCount / 10000.0;
            binding.tvFanCnt.setText(String.format("%.1f", d) + "万");
        } else {
            binding.tvFanCnt.setText(userDetail.fansCount + "");
        }
        if (userDetail.attentionCount > 9999) {
            double d = userDetail.attentionCount / 10000.0;
            binding.tvFollowCnt.setText(String.format("%.1f", d) + "万");
        } else {
            binding.tvFollowCnt.setText(userDetail.attentionCount + "");
        }
        if (userDetail.likeCount > 9999) {
            double d = userDetail.likeCount / 10000.0;
            binding.tvLikeCnt.setText(String.format("%.1f", d) + "万");
        } else {
            binding.tvLikeCnt.setText(userDetail.likeCount + "");
        }
        if (!TextUtils.isEmpty(userDetail.label)) {
            // Labels are split only on the full-width comma "，", so a label joined with ASCII
            // commas shows as a single tag.
            String[] labels = userDetail.label.split("，");
            int tvColor = binding.layoutTag.getContext().getColor(R.color.color_c6123c);
            // Each tag is a freshly built TextView with fixed padding, background and colour.
            binding.layoutTag.setAdapter(new TagAdapter<String>(Arrays.asList(labels)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(binding.layoutTag.getContext());
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding((int) NumberUtil.toPx(6.5f), 0, (int) NumberUtil.toPx(6.5f), 0);
                    tv.setBackgroundResource(R.drawable.shape_fcf1f4_radius_10);
                    tv.setTextColor(tvColor);
                    tv.setTextSize(11);
                    tv.setText(s);
                    return tv;
                }
            });
            binding.layoutTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag area's space in the layout.
            binding.layoutTag.setVisibility(View.INVISIBLE);
        }
        binding.tvUserIntro.setText(userDetail.describe);
        // Own page shows the edit button, another photographer's page shows the follow button.
        if (type == MINE) {
            binding.btEdit.setVisibility(View.VISIBLE);
            binding.btFav.setVisibility(View.GONE);
            binding.btEdit.setOnClickListener(v -> {
                // 编辑资料
                startActivity(UserInfoActivity.newIntent(this));
            });
        } else {
            binding.btEdit.setVisibility(View.GONE);
            binding.btFav.setVisibility(View.VISIBLE);
            isFollow = userDetail.isFollw;
            if (userDetail.isFollw) {
                binding.btFav.setText("已关注");
                binding.btFav.setTextColor(viewModel.color(R.color.color_1d1d1f));
                binding.btFav.setBackgroundResource(R.drawable.shape_020202_radius_18);
            } else {
                binding.btFav.setText("加关注");
                binding.btFav.setTextColor(viewModel.color(R.color.white));
                binding.btFav.setBackgroundResource(R.drawable.shape_1f2129_radius_18);
            }
            // When already following, a confirmation dialog is shown, and follow(id) is called
            // only if it returns a result whose BooleanDto content is false. When not following,
            // follow(id) is called directly.
            binding.btFav.setOnClickListener(v -> {
                // 关注用户
                if (isFollow) {
                    HDialogRouter.showDialogForCallback(NormalDialog.newInstance(this,
                            "你确定取消关注该摄影师？", "", "确定取消", "我在想想"), this,
                            (ActivityResultDto<BooleanDto> result) -> {
                                if (result != null && !((BooleanDto) result.data).content) {
                                    viewModel.follow(id);
                                }
                            });
                } else
                    viewModel.follow(id);
            });
        }
    }


    /**
     * Measures the page's root view at its current width exactly and with unbounded height, to get
     * its full content height. The first non-zero height is cached and reused on later selections,
     * so content that grows afterwards does not resize the pager. Positions of 4 or more, or pages
     * without a view yet, leave the height unchanged.
     */
    public void updateHeight(int position) {
        if (position < 4) {
            BaseFragment baseFragment = (BaseFragment) fragList.get(position);
            if (baseFragment.getView() != null) {
                int w = View.MeasureSpec.makeMeasureSpec(baseFragment.getView().getWidth(), View.MeasureSpec.EXACTLY);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                baseFragment.getView().measure(w, h);
                if (heights[position] < 1) {
                    ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
                    params.height = baseFragment.getView().getMeasuredHeight();
                    binding.viewPager.setLayoutParams(params);
                    heights[position] = params.height;
                } else {
                    ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
                    params.height = (int) heights[position];
                    binding.viewPager.setLayoutParams(params);
                }
            }
        }
    }

    //选择图片
    public void selectImage() {
        // Opens the gallery for a single image. Each returned path is uploaded through the view
        // model, an empty result uploads nothing and cancelling does nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() < 2) {
                            for (int i = 0; i < result.size(); i++) {
                                viewModel.uploadImage(result.get(i).getRealPath());
                            }
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
