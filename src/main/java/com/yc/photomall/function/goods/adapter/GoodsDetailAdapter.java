/*
 * Builds the goods detail screen as a RecyclerView list of up to four rows: a header with banner,
 * prices, tags and spec picker, an optional row of bundle sets, a comment preview, and an HTML
 * detail page. The host pushes data in through updateData, updateSet, updateComment,
 * updateSelectProduct and setVipUser, and each of these stores the value in an adapter field and
 * redraws every row. getItemCount and getItemViewType work out the row layout from whether
 * goodsDetailBean and a non-empty set list are present. Binding the header also records the
 * seckill countdown view and end time, which updateSecView later reads to refresh the countdown
 * text.
 */
package com.yc.photomall.function.goods.adapter;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ActivityGoodsDetailCommentEmptyBinding;
import com.yc.photomall.databinding.ItemCommentBinding;
import com.yc.photomall.databinding.ItemGoodsDetailCommentBinding;
import com.yc.photomall.databinding.ItemGoodsDetailDetailsBinding;
import com.yc.photomall.databinding.ItemGoodsDetailHeaderBinding;
import com.yc.photomall.databinding.ItemGoodsDetailSetBinding;
import com.yc.photomall.function.goods.bean.CommentDto;
import com.yc.photomall.function.goods.bean.CommentSubBean;
import com.yc.photomall.function.goods.bean.GoodsDetailBean;
import com.yc.photomall.function.goods.bean.ProductBean;
import com.yc.photomall.function.goods.bean.SetDto;
import com.yc.photomall.function.goods.bean.SetItemDto;
import com.yc.photomall.function.goods.callback.ProductCallBack;
import com.yc.photomall.function.goods.view.GoodsCommentListActivity;
import com.yc.photomall.function.goods.view.GoodsDetailBannerFrag;
import com.yc.photomall.function.goods.view.GoodsSetItemFrag;
import com.yc.photomall.function.goods.view.ScanGoodsPicActivity;
import com.yc.photomall.function.goods.view.SetsDialog;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;
import com.yc.photomall.function.mine.vip.view.VipActivity;
import com.yc.photomall.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched by onCreateViewHolder and
     * onBindViewHolder, so the four values must stay distinct.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_SET = 1;
    private final int TYPE_COMMENT = 2;
    private final int TYPE_DETAIL = 3;

    /**
     * Host activity, used as the FragmentActivity for the banner and set pagers, for analytics,
     * for the login prompt and as the dialog host.
     */
    private BaseActivity fragAct;
    /**
     * Invoked when the selected-spec row in the header is tapped.
     */
    private VoidCallback voidCallback;
    private GoodsDetailViewModel viewModel;
    public GoodsDetailBean goodsDetailBean;
    public ProductBean currentProductBean;
    private SetDto setDto;
    private CommentDto commentDto;
    /**
     * Bundle items split into pages of at most three, filled by updateSet and read by the set
     * row's pager.
     */
    private ArrayList<ArrayList<SetItemDto>> setsList = new ArrayList<>();
    /**
     * Seckill end time in milliseconds, copied from the current product while the header binds and
     * read by updateSecView.
     */
    private long endTime;
    /**
     * Countdown TextView captured from the header binding; it stays null until a product with a
     * positive endTime has been bound, which keeps updateSecView from doing anything before then.
     */
    private TextView secTv;
    /**
     * Set to true by getItemViewType when position 1 resolves to the set row, and read afterwards
     * to shift the comment row from position 1 to position 2.
     */
    private boolean isHasSet = false;
    private boolean isVipUser = false;
    /**
     * Told about every change of the chosen product, both from updateSelectProduct and when the
     * header falls back to the first product.
     */
    private ProductCallBack updateCurrentProduct;

    public GoodsDetailAdapter(BaseActivity fragAct, VoidCallback voidCallback, GoodsDetailViewModel viewModel, ProductCallBack updateCurrentProduct) {
        this.fragAct = fragAct;
        this.voidCallback = voidCallback;
        this.viewModel = viewModel;
        this.updateCurrentProduct = updateCurrentProduct;
    }

    //更新选中规格
    public void updateSelectProduct(ProductBean productBean) {
        // The new product is stored before the callback runs, so the callback and the redraw both
        // see the same selection.
        currentProductBean = productBean;
        updateCurrentProduct.updateProduct(currentProductBean);
        notifyDataSetChanged();
    }

    //更新数据
    public void updateData(GoodsDetailBean detailBean) {
        goodsDetailBean = detailBean;
        notifyDataSetChanged();
    }

    //更新套装,每3个一页
    public void updateSet(SetDto setDto) {
        this.setDto = setDto;
        // Starts a new page at every index divisible by three and closes a page at index 2 mod 3
        // or at the last item. Example: 7 items give pages [0,1,2], [3,4,5] and [6], so setsList
        // gains 3 pages. An empty items list leaves setsList unchanged, and the loop needs
        // setDto.items to be non-null.
        ArrayList<SetItemDto> itemDtos = null;
        for (int i = 0; i < setDto.items.size(); i++) {
            if (i % 3 == 0) {
                itemDtos = new ArrayList<>();
            }
            itemDtos.add(setDto.items.get(i));
            if (i % 3 == 2 || i == setDto.items.size() - 1) {
                setsList.add(itemDtos);
            }
        }
        notifyDataSetChanged();
    }

    //更新评论
    public void updateComment(CommentDto commentDto) {
        this.commentDto = commentDto;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than header, set or comment falls through to the detail row.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ItemGoodsDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_SET) {
            return new SetViewHolder(ItemGoodsDetailSetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == TYPE_COMMENT) {
            return new CommentViewHolder(ItemGoodsDetailCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new DetailViewHolder(ItemGoodsDetailDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position, and the holder is cast to match
        // what onCreateViewHolder built for that same type.
        int i = getItemViewType(position);
        if (i == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindData();
        } else if (i == TYPE_SET) {
            SetViewHolder setViewHolder = (SetViewHolder) holder;
            setViewHolder.bindData();
        } else if (i == TYPE_COMMENT) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.bindData();
        } else {
            DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
            detailViewHolder.bindData();
        }
    }

    /**
     * Redraws so the header can hide or show the open-VIP button for the new membership state.
     */
    public void setVipUser(boolean b) {
        isVipUser = b;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. The set row can only appear at position 1, and only
        // when details are loaded and the set list is non-empty. The comment row follows at 1 or
        // 2, and every later position is the detail row. isHasSet is only written when position 1
        // is resolved as a set, so later positions use whatever value it holds at that moment.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (setDto != null && goodsDetailBean != null && !Tools.isEmpty(setDto.items) && position == 1) {
            isHasSet = true;
            return TYPE_SET;
        } else if (isHasSet) {
            if (position == 2) {
                return TYPE_COMMENT;
            } else {
                return TYPE_DETAIL;
            }
        } else {
            if (position == 1) {
                return TYPE_COMMENT;
            } else {
                return TYPE_DETAIL;
            }
        }
    }

    public boolean isHasSet() {
        return isHasSet;
    }

    @Override
    public int getItemCount() {
        // The header, comment and detail rows make 3 items once details are loaded, and a
        // non-empty set list adds a fourth. With no goodsDetailBean the count is 0 even if sets
        // are present, which keeps the header from binding with a null bean.
        int result = 0;
        //商品详情
        if (goodsDetailBean != null) {
            result += 3;
        }
        //套装数量
        if (setDto != null && goodsDetailBean != null && !Tools.isEmpty(setDto.items)) {
            result += 1;
        }
        return result;
    }

    //商详主要信息
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ItemGoodsDetailHeaderBinding binding;

        public HeaderViewHolder(ItemGoodsDetailHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Redraws the whole header from the adapter's current fields on each bind, including the
         * click listeners, pager adapters and layout heights.
         */
        public void bindData() {

            // A logged-in tap sends the analytics event, adding goods info only when both the bean
            // and a product are known, and then opens the VIP screen. A logged-out tap shows the
            // login prompt instead.
            binding.btnOpenVip.setOnClickListener(view -> {
                if (viewModel.getApplication().isLogin()) {
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    if (goodsDetailBean != null && currentProductBean != null) {
                        stringStringHashMap.putAll(Utils.getUmengGoodsInfo(goodsDetailBean, currentProductBean));
                    }
                    Utils.umengCommonEvent(fragAct, "goodsDetail_vip_click", stringStringHashMap);
                    view.getContext().startActivity(VipActivity.newIntent(view.getContext()));
                } else {
                    viewModel.showLogin(fragAct);
                }
            });

            //vip是否显示
            if (viewModel.getApplication().isLogin() && isVipUser) {
                binding.btnOpenVip.setVisibility(View.GONE);
            } else {
                binding.btnOpenVip.setVisibility(View.VISIBLE);
            }

            //头图
            if (goodsDetailBean.info != null && !Tools.isEmpty(goodsDetailBean.info.gallery)) {
                // A new pager adapter is set on each bind. Each banner fragment opens the
                // full-screen picture viewer at its own position.
                binding.pagerBanner.setAdapter(new FragmentStateAdapter(fragAct) {

                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        GoodsDetailBannerFrag detailBannerFrag = GoodsDetailBannerFrag.newInstance(goodsDetailBean.info.gallery.get(position));
                        detailBannerFrag.setVoidCallback(() -> ScanGoodsPicActivity.startActivity(fragAct, goodsDetailBean.info.gallery, position));
                        return detailBannerFrag;
                    }

                    @Override
                    public int getItemCount() {
                        return goodsDetailBean.info.gallery.size();
                    }
                });

                binding.pagerBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Shows the 1-based page over the total, e.g. the third of five images
                        // reads "3/5".
                        binding.tvCount.setText((position + 1) + "/" + goodsDetailBean.info.gallery.size());
                    }
                });
                // Sets the counter right away, since the page callback only fires when the page
                // changes.
                binding.tvCount.setText((binding.pagerBanner.getCurrentItem() + 1) + "/" + goodsDetailBean.info.gallery.size());
            }


            //商品规格
            if (!Tools.isEmpty(goodsDetailBean.specificationList) && !Tools.isEmpty(goodsDetailBean.specificationList.get(0).valueList) && !Tools.isEmpty(goodsDetailBean.productList)) {

                // When nothing is selected yet, the first product becomes the default, and the
                // host is told about it just as it would be for a user choice.
                if (currentProductBean == null) {
                    currentProductBean = goodsDetailBean.productList.get(0);
                    //更新当前规格
                    updateCurrentProduct.updateProduct(currentProductBean);
                }

                if (currentProductBean != null) {
                    // A positive endTime switches the price area into seckill mode. In that mode
                    // the sale price is price, the struck price is initialPrice, and the VIP row
                    // is hidden.
                    if (currentProductBean.endTime > 0) {
                        secTv = binding.tvTimeCountdown;
                        endTime = currentProductBean.endTime;
                        // A 10-digit timestamp is read as seconds and turned into milliseconds,
                        // e.g. 1234567890 becomes 1234567890000. A 13-digit value is kept as it
                        // is.
                        if (String.valueOf(endTime).length() == 10) {
                            endTime *= 1000;//时间戳有10位和13位的区分
                        }

                        //秒杀价格展示
                        binding.tvCountdownText.setVisibility(View.VISIBLE);
                        binding.tvTimeCountdown.setVisibility(View.VISIBLE);
                        binding.layoutSecKill.setVisibility(View.VISIBLE);
                        binding.rowVip.setVisibility(View.GONE);

                        binding.tvSecKillPrice.setSalePrice(NumberUtil.floatTo2decimal(currentProductBean.price));
                        binding.tvOriginPrice.setText("¥" + NumberUtil.floatTo2decimal(currentProductBean.initialPrice));
                    } else {
                        //默认价格展示
                        binding.layoutSecKill.setVisibility(View.GONE);
                        binding.rowVip.setVisibility(View.VISIBLE);

                        // showMemberTag 0 shows only price. Any other value shows initialPrice as
                        // the sale price and price as the member price.
                        if (currentProductBean.showMemberTag == 0) {
                            binding.layoutVip.setVisibility(View.GONE);
                            binding.tvSalePrice.setSalePrice(NumberUtil.floatTo2decimal(currentProductBean.price));

                        } else {
                            binding.layoutVip.setVisibility(View.VISIBLE);
                            binding.tvSalePrice.setSalePrice(NumberUtil.floatTo2decimal(currentProductBean.initialPrice));
                            binding.tvVipPrice.setText("¥" + NumberUtil.floatTo2decimal(currentProductBean.price));
                        }
                    }

                    //选择规格
                    if (!Tools.isEmpty(currentProductBean.specifications)) {
                        // Only the first entry of the product's specifications list is shown as
                        // the selected-spec text.
                        binding.layoutSku.tvDesc.setText(currentProductBean.specifications.get(0));
                    }
                }

                //首单优惠
                if ((goodsDetailBean.info != null && goodsDetailBean.info.preferentialPriceTemp > 0)) {
                    binding.layoutFirstOrder.setVisibility(View.VISIBLE);
                    binding.layoutFirstOrder.getLayoutParams().height = (int) (NumberUtil.getScreenWidth() * 120 / 1125f);
                    binding.layoutFirstOrder.requestLayout();
                    binding.tvDiscountPrice.setSalePrice(NumberUtil.floatTo2decimal(goodsDetailBean.info.preferentialPriceTemp));
                } else {
                    binding.layoutFirstOrder.setVisibility(View.GONE);
                }

                //基础信息
                if (goodsDetailBean.info != null) {
                    binding.tvName.setText(goodsDetailBean.info.name);
                    if (!Tools.isEmpty(goodsDetailBean.info.brief)) {
                        binding.tvDescription.setVisibility(View.VISIBLE);
                        binding.tvDescription.setText(goodsDetailBean.info.brief);
                    } else {
                        binding.tvDescription.setVisibility(View.GONE);
                    }


                    //渲染标签
                    if (!Tools.isEmpty(goodsDetailBean.info.keywords)) {
                        // Keywords are split on commas, and each part becomes one tag view, e.g.
                        // "new,hot" gives two tags.
                        String[] tagArr = goodsDetailBean.info.keywords.split(",");
                        binding.layoutTag.setVisibility(View.VISIBLE);
                        //标签字体颜色
                        int tagTvColor = binding.layoutTag.getContext().getColor(R.color.color_c6123c);

                        binding.layoutTag.setAdapter(new TagAdapter<String>(Arrays.asList(tagArr)) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = new TextView(binding.layoutTag.getContext());
                                tv.setGravity(Gravity.CENTER);
                                // Each tag gets horizontal padding of NumberUtil.toPx(6.5f) on
                                // both sides and no vertical padding, and uses the color read once
                                // above.
                                tv.setPadding((int) NumberUtil.toPx(6.5f), 0, (int) NumberUtil.toPx(6.5f), 0);
                                tv.setBackgroundResource(R.drawable.shape_fcf1f4_radius_10);
                                tv.setTextColor(tagTvColor);
                                tv.setTextSize(11);
                                tv.setText(s);
                                return tv;
                            }
                        });

                    } else {
                        binding.layoutTag.setVisibility(View.GONE);
                    }
                }

                // This listener is attached only when the spec and product lists are non-empty;
                // otherwise the row keeps whatever listener it already had.
                binding.layoutSku.getRoot().setOnClickListener(v -> voidCallback.voidCallback());
            }

            // The VIP button's height keeps a 1065:108 ratio to its width, which is the screen
            // width minus toPx(20f). For example, 1080 px minus 60 px gives 1020 * 108 / 1065,
            // about 103 px.
            binding.btnOpenVip.getLayoutParams().height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(20f)) * 108f / 1065f);
            binding.btnOpenVip.requestLayout();
            binding.layoutSku.tvTitle.setText(binding.getRoot().getResources().getString(R.string.str_selected));
            binding.layoutSend.tvTitle.setText(binding.getRoot().getResources().getString(R.string.str_freight));
            binding.layoutSend.tvDesc.setText(binding.getRoot().getResources().getString(R.string.str_free_shipping));
            // Clears the compound drawables so the shipping row shows plain text.
            binding.layoutSend.tvDesc.setCompoundDrawables(null, null, null, null);
        }
    }

    //评论区域
    class CommentViewHolder extends RecyclerView.ViewHolder {

        private final ItemGoodsDetailCommentBinding binding;

        public CommentViewHolder(ItemGoodsDetailCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Rebuilds the comment list from commentDto each time, adding one inflated view per
         * comment or a single empty-state view.
         */
        public void bindData() {
            //清空评论列表
            binding.layoutComment.removeAllViews();
            //评论内容
            if (commentDto != null && !Tools.isEmpty(commentDto.list)) {
                binding.btnMore.setVisibility(View.VISIBLE);
                // Opens the full comment list for this goods id. This relies on
                // goodsDetailBean.info being non-null when the button is tapped.
                binding.btnMore.setOnClickListener(v -> GoodsCommentListActivity.startActivity(v.getContext(), goodsDetailBean.info.id));
                // Shows the total from commentDto.count in parentheses, e.g. "(12)", which can be
                // larger than the number of comments listed here.
                binding.tvCommentCount.setText("(" + commentDto.count + ")");
                for (CommentSubBean bean : commentDto.list) {
                    ItemCommentBinding commentBinding = ItemCommentBinding.inflate(LayoutInflater.from(binding.layoutComment.getContext()), binding.layoutComment, false);

                    //头像显示
                    if (Tools.isEmpty(bean.avatar)) {
                        commentBinding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar);
                    } else {
                        ImageUtil.load(commentBinding.ivAvatar, bean.avatar);
                    }

                    commentBinding.tvName.setText(bean.nickName);
                    commentBinding.ivVip.setVisibility(bean.memberStatus == 1 ? View.VISIBLE : View.GONE);
                    commentBinding.tvCommentContent.setText(bean.evaluateContent);
                    commentBinding.tvCommentTime.setText(bean.evaluateTime);

                    if (Tools.isEmpty(bean.evaluateImg)) {
                        commentBinding.picsGridview.setVisibility(View.GONE);
                    } else {
                        // Image URLs come as one comma-separated string. The array feeds the grid,
                        // and the list copy is handed to the viewer so it can page through all of
                        // them.
                        final String[] picsArr = bean.evaluateImg.split(",");
                        final ArrayList<String> picsList = new ArrayList<>();
                        Collections.addAll(picsList, picsArr);

                        commentBinding.picsGridview.setVisibility(View.VISIBLE);
                        commentBinding.picsGridview.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return picsArr.length;
                            }

                            @Override
                            public String getItem(int postion) {
                                return picsArr[postion];
                            }

                            @Override
                            public long getItemId(int position) {
                                return position;
                            }

                            @Override
                            public View getView(int position, View view, ViewGroup parent) {
                                ImageView ivPic = new ImageView(commentBinding.picsGridview.getContext());
                                // Each cell fills its column and is one third of the screen width
                                // minus toPx(56) tall, e.g. (1080 - 168) / 3 = 304 px.
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(56)) / 3f));
                                ivPic.setLayoutParams(lp);
                                ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageUtil.load(ivPic, getItem(position));
                                ivPic.setOnClickListener(v -> ScanGoodsPicActivity.startActivity(v.getContext(), picsList, position));
                                return ivPic;
                            }
                        });
                    }

                    if (Tools.isEmpty(bean.replyContent)) {
                        commentBinding.tvReply.setVisibility(View.GONE);
                    } else {
                        commentBinding.tvReply.setVisibility(View.VISIBLE);
                        commentBinding.tvReply.setText(bean.replyContent);
                    }
                    binding.layoutComment.addView(commentBinding.getRoot());
                }


            } else {
                // INVISIBLE rather than GONE, so the button still takes up its space in the layout
                // when there are no comments.
                binding.btnMore.setVisibility(View.INVISIBLE);
                //显示无评论
                binding.tvCommentCount.setText("");
                ActivityGoodsDetailCommentEmptyBinding emptyBinding = ActivityGoodsDetailCommentEmptyBinding.inflate(LayoutInflater.from(binding.layoutComment.getContext()), binding.layoutComment, false);
                binding.layoutComment.addView(emptyBinding.getRoot());
            }
        }
    }

    //详情区域
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private final ItemGoodsDetailDetailsBinding binding;

        public DetailViewHolder(ItemGoodsDetailDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void bindData() {

            // With no details, the WebView is hidden and nothing is loaded.
            if (goodsDetailBean == null || goodsDetailBean.info == null) {
                binding.webview.setVisibility(View.GONE);
            } else {
                binding.webview.setVisibility(View.VISIBLE);

                // JavaScript is turned on, and the wide viewport with overview mode makes the page
                // fit the view width.
                binding.webview.getSettings().setJavaScriptEnabled(true); // 设置WebView属性,能够执行Javascript脚本
                binding.webview.getSettings().setBuiltInZoomControls(false);
                binding.webview.getSettings().setDisplayZoomControls(true);
                binding.webview.getSettings().setUseWideViewPort(true);
                binding.webview.getSettings().setLoadWithOverviewMode(true);

                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                binding.webview.setWebChromeClient(new WebChromeClient());
                binding.webview.setWebViewClient(new WebViewClient());
                binding.webview.getSettings().setDefaultTextEncodingName("UTF-8");
                binding.webview.getSettings().setBlockNetworkImage(false);
                // Lets an HTTPS page load HTTP resources, such as images in the detail HTML.
                binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                // The detail field is loaded as inline HTML with no base URL, so any links it
                // contains must be absolute to resolve.
                binding.webview.loadDataWithBaseURL(null, goodsDetailBean.info.detail, "text/html", "UTF-8", null);
            }
        }
    }

    //套装区域
    class SetViewHolder extends RecyclerView.ViewHolder {

        private final ItemGoodsDetailSetBinding binding;

        public SetViewHolder(ItemGoodsDetailSetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData() {
            // Opens a dialog built from the full setDto. The dialog's result is not used.
            binding.btnMore.setOnClickListener(v -> HDialogRouter.showDialogForCallback(SetsDialog.newInstance(setDto), fragAct, result -> {

            }));

            // One pager page per group of three built in updateSet, so the page count is
            // setsList.size().
            binding.viewPager.setAdapter(new FragmentStateAdapter(fragAct) {

                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return GoodsSetItemFrag.newInstance(setsList.get(position));
                }

                @Override
                public int getItemCount() {
                    return setsList.size();
                }
            });

            // The progress bar counts pages starting from 1, e.g. with 3 pages, showing the second
            // page sets the progress to 2 of 3.
            binding.viewPagerProgress.setMax(setsList.size());
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    binding.viewPagerProgress.setProgress(position + 1);
                }
            });
        }
    }

    /**
     * Refreshes the seckill countdown text from the current time and the stored endTime. It does
     * nothing until the header has captured a countdown view. It reads the first three strings of
     * the result as hours, minutes and seconds, and shows "00:00:00" when the result is null.
     */
    public void updateSecView() {
        if (secTv != null) {
            String[] strings = NumberUtil.getDuringTime(System.currentTimeMillis(), endTime, false);
            if (strings != null) {
                secTv.setText(strings[0] + ":" + strings[1] + ":" + strings[2]);
            } else {
                secTv.setText("00:00:00");
            }
        }
    }

}
