/*
 * Builds the home page as a RecyclerView list whose rows are chosen by each HomeBean's
 * appAssemblyId, with one nested holder class per row layout. updateData replaces the rows and
 * stores the view model. getItemViewType, onCreateViewHolder and onBindViewHolder then route each
 * row by that same id to a holder, which receives only the HomeBean field for its type. Most
 * holders use only the first entry of their module list, load images through ImageUtil, send taps
 * to SkipUtil.homeSkip with the module's jumpPage, and report pageview and click events through
 * Utils.umengCommonEvent. Because RecyclerView reuses holders, several of them keep per-holder
 * state (a page callback, a decoration flag, jump targets) that each bind must replace or guard.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.databinding.ItemHomeBannerBinding;
import com.yc.photomall.databinding.ItemHomeLayoutImageManagerBinding;
import com.yc.photomall.databinding.ItemHomeLayoutMasterCaseBinding;
import com.yc.photomall.databinding.ItemHomeLayoutPartnerBinding;
import com.yc.photomall.databinding.ItemHomeLayoutRankingBinding;
import com.yc.photomall.databinding.ItemHomeLayoutThemePlanningBinding;
import com.yc.photomall.databinding.ItemHomeLayoutUserDisplayBinding;
import com.yc.photomall.databinding.ItemHomeLayoutVideoBinding;
import com.yc.photomall.databinding.ItemHomeLeftASecondRightBinding;
import com.yc.photomall.databinding.ItemHomeOperationBinding;
import com.yc.photomall.databinding.ItemHomeRowLineMultipleBinding;
import com.yc.photomall.databinding.ItemHomeSingleLineImageBinding;
import com.yc.photomall.databinding.ItemHomeSingleLineMultipleBinding;
import com.yc.photomall.function.main.main.bean.AppTemplateListDto;
import com.yc.photomall.function.main.main.bean.HomeBean;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.function.main.main.bean.PhotographyListDto;
import com.yc.photomall.function.main.main.bean.ProductCategoryListDto;
import com.yc.photomall.function.main.main.bean.RecommendDto;
import com.yc.photomall.function.main.main.bean.RecommendListDto;
import com.yc.photomall.function.main.main.bean.UserOrderListDto;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.function.main.order.view.OrderEvaluateActivity;
import com.yc.photomall.function.main.search.adapter.GridSpaceItemDecoration;
import com.yc.photomall.function.main.video.view.HomeVideoDetailsActivity;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.homecard.CardItemTouchHelperCallback;
import com.yc.photomall.widget.homecard.CardLayoutManager;
import com.yc.photomall.widget.homecard.HomeCardConfig;
import com.yc.photomall.widget.homecard.OnSwipeListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. Only updateData refills this list, and it copies the caller's entries
     * in rather than keeping the caller's list.
     */
    protected ArrayList<HomeBean> data = new ArrayList();
    /**
     * Row type ids. getItemViewType returns HomeBean.appAssemblyId unchanged, so each constant is
     * the id value that selects its layout.
     */
    private final int ITEM_TYPE_BANNER = 1;
    private final int ITEM_TYPE_SINGLE_LINE_IMAGE = 2;
    private final int ITEM_TYPE_SINGLE_LINE_MULTIPLE = 3;
    private final int ITEM_TYPE_ROW_LINE_MULTIPLE = 4;
    private final int ITEM_TYPE_LEFT_A_SECOND_RIGHT = 5;
    private final int ITEM_TYPE_PARTNER = 6;
    private final int ITEM_TYPE_VIDEO = 7;
    /**
     * Unlike the other ids, this one is public and static, so code outside the adapter can refer
     * to it.
     */
    public static final int ITEM_TYPE_OPERATION = 0;
    private final int ITEM_TYPE_RANKING = 11;
    private final int ITEM_TYPE_IMAGE_MANAGER = 12;
    private final int ITEM_TYPE_THEME_PLANNING = 13;
    private final int ITEM_TYPE_MASTER_CASE = 14;
    private final int ITEM_TYPE_USER_DISPLAY = 15;
    /**
     * Set by updateData and passed only to the image-manager holder when it binds.
     */
    private HomeViewModel viewModel;


    public HomePageAdapter() {

    }

    /**
     * Replaces all rows at once. The view model is stored before notifyDataSetChanged, so the
     * rebinding that call triggers already sees it. Every row is rebound, including rows that did
     * not change.
     */
    public void updateData(ArrayList<HomeBean> dataList, HomeViewModel viewModel) {
        data.clear();
        this.viewModel = viewModel;
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's appAssemblyId itself, so the same number picks both the
        // holder class and the bind branch. For example, a row with appAssemblyId 7 is created and
        // bound as a video row.
        return data.get(position).appAssemblyId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates the binding for one type with attachToRoot false, because
        // RecyclerView attaches the row view itself.
        if (viewType == ITEM_TYPE_BANNER) {
            return new BannerViewHolder(ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_SINGLE_LINE_IMAGE) {
            return new SingleLineImageViewHolder(ItemHomeSingleLineImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_SINGLE_LINE_MULTIPLE) {
            return new SingleLineMultipleViewHolder(ItemHomeSingleLineMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_OPERATION) {
            return new OperationViewHolder(ItemHomeOperationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_VIDEO) {
            return new VideoViewHolder(ItemHomeLayoutVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_RANKING) {
            return new RanKingViewHolder(ItemHomeLayoutRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_IMAGE_MANAGER) {
            return new ImageManagerViewHolder(ItemHomeLayoutImageManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_THEME_PLANNING) {
            return new ThemePlanningViewHolder(ItemHomeLayoutThemePlanningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_MASTER_CASE) {
            return new MasterCaseViewHolder(ItemHomeLayoutMasterCaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_USER_DISPLAY) {
            return new UserDisplayViewHolder(ItemHomeLayoutUserDisplayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_PARTNER) {
            return new PartnerViewHolder(ItemHomeLayoutPartnerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_ROW_LINE_MULTIPLE) {
            return new RowLineMultipleViewHolder(ItemHomeRowLineMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == ITEM_TYPE_LEFT_A_SECOND_RIGHT) {
            return new LeftASecondRightViewHolder(ItemHomeLeftASecondRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Reached only when viewType matches none of the constants above.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // HomeBean carries one field per layout, and only the field that matches the row's type is
        // read. For example, type 1 reads banner and type 6 reads multiLine.
        HomeBean item = data.get(position);
        // The casts hold because onCreateViewHolder built the holder from this same type value. A
        // type with no case here leaves the holder unbound.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_BANNER:
                ((BannerViewHolder) holder).bindData(item.banner);
                break;
            case ITEM_TYPE_SINGLE_LINE_IMAGE:
                ((SingleLineImageViewHolder) holder).bindData(item.onlyLinePic);
                break;
            case ITEM_TYPE_SINGLE_LINE_MULTIPLE:
                ((SingleLineMultipleViewHolder) holder).bindData(item.onlyLineMorePic);
                break;
            case ITEM_TYPE_OPERATION:
                ((OperationViewHolder) holder).bindData(item.operationList);
                break;
            case ITEM_TYPE_VIDEO:
                ((VideoViewHolder) holder).bindData(item.video);
                break;
            case ITEM_TYPE_RANKING:
                ((RanKingViewHolder) holder).bindData(item.listRecommended);
                break;
            case ITEM_TYPE_IMAGE_MANAGER:
                ((ImageManagerViewHolder) holder).bindData(item.imageManagement, viewModel);
                break;
            case ITEM_TYPE_THEME_PLANNING:
                ((ThemePlanningViewHolder) holder).bindData(item.productCategoryListDto);
                break;
            case ITEM_TYPE_MASTER_CASE:
                ((MasterCaseViewHolder) holder).bindData(item.masterCase);
                break;
            case ITEM_TYPE_USER_DISPLAY:
                ((UserDisplayViewHolder) holder).bindData(item.userDisplay);
                break;
            case ITEM_TYPE_PARTNER:
                ((PartnerViewHolder) holder).bindData(item.multiLine);
                break;
            case ITEM_TYPE_ROW_LINE_MULTIPLE:
                ((RowLineMultipleViewHolder) holder).bindData(item.onlyLineTwoLinesMorePic);
                break;
            case ITEM_TYPE_LEFT_A_SECOND_RIGHT:
                ((LeftASecondRightViewHolder) holder).bindData(item.leftOnlySecondRight);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Single full-width image row. It shows only the first module and reports a pageview on every
     * bind.
     */
    public static class SingleLineImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeSingleLineImageBinding binding;

        public SingleLineImageViewHolder(ItemHomeSingleLineImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            // Nothing is shown or reported when the module list is empty, and the get(0) calls
            // below depend on this check.
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            ImageUtil.load(binding.ivContent, itemDto.moduleList.get(0).imageUrl);
            // The click handler builds its event map at tap time from the same itemDto, then opens
            // the first module's jumpPage through SkipUtil.homeSkip.
            binding.ivContent.setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_name", itemDto.name);
                map.put("unit_id", "" + itemDto.id);
                map.put("home_unit_location", "" + itemDto.sort);
                map.put("unit_ad_id", "" + itemDto.moduleList.get(0).id);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit1_click", map);
                SkipUtil.homeSkip(binding.ivContent.getContext(), itemDto.moduleList.get(0).jumpPage);
            });
            // This pageview fires each time the holder binds, so scrolling the row off screen and
            // back reports it again.
            HashMap<String, String> map = new HashMap<>();
            map.put("unit_name", itemDto.name);
            map.put("unit_id", "" + itemDto.id);
            map.put("home_unit_location", "" + itemDto.sort);
            map.put("unit_ad_id", "" + itemDto.moduleList.get(0).id);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit1_pageview", map);
        }
    }


    public static class SingleLineMultipleViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeSingleLineMultipleBinding binding;
        /**
         * Kept so the next bind can remove it. Without that, a reused holder would keep one live
         * callback per earlier bind, each writing its own list's count into tvCount and reporting
         * its own pageviews.
         */
        private ViewPager2.OnPageChangeCallback pageChangeCallback;

        public SingleLineMultipleViewHolder(ItemHomeSingleLineMultipleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            // Image URLs are collected in module order, so page index i maps to moduleList.get(i)
            // in the callbacks below.
            ArrayList<String> picList = new ArrayList<>();
            for (ModuleListDto dao : itemDto.moduleList) {
                picList.add(dao.imageUrl);
            }
            // The counter starts at page one; for example, four modules show 1/4.
            binding.tvCount.setText("1/" + picList.size());
            // The adapter hands back the tapped page index. That index looks up the module for
            // both the click event and its jumpPage.
            binding.pagerBanner.setAdapter(new HomeMultipleAdapter(picList, integer -> {

                ModuleListDto dao = itemDto.moduleList.get(integer);
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_name", itemDto.name);
                map.put("unit_id", "" + itemDto.id);
                map.put("home_unit_location", "" + itemDto.sort);
                map.put("unit_ad_id", "" + dao.id);
                map.put("unit_location", "" + dao.templateId);
                Utils.umengCommonEvent(binding.pagerBanner.getContext(), "home_unit2_click", map);

                SkipUtil.homeSkip(binding.pagerBanner.getContext(), itemDto.moduleList.get(integer).jumpPage);
            }));
            // Must run before the new callback overwrites the field, or the old reference is lost
            // and can no longer be unregistered.
            if (pageChangeCallback != null) {
                binding.pagerBanner.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // 当新页面被选中时的回调方法
                    binding.tvCount.setText(position + 1 + "/" + picList.size());
                    // Page positions are zero-based, so the counter shows position + 1; for
                    // example, position 2 of 4 shows 3/4. Each selection also reports a pageview
                    // for that page's module.
                    ModuleListDto dao = itemDto.moduleList.get(position);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("unit_name", itemDto.name);
                    map.put("unit_id", "" + itemDto.id);
                    map.put("home_unit_location", "" + itemDto.sort);
                    map.put("unit_ad_id", "" + dao.id);
                    map.put("unit_location", "" + dao.templateId);
                    Utils.umengCommonEvent(binding.pagerBanner.getContext(), "home_unit2_pageview", map);
                }
            };
            binding.pagerBanner.registerOnPageChangeCallback(pageChangeCallback);
        }
    }


    public static class OperationViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeOperationBinding binding;

        public OperationViewHolder(ItemHomeOperationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(ArrayList<AppTemplateListDto> operationList) {
            // There is no empty check here. The list goes straight to a new HomeOperationAdapter
            // in a vertical LinearLayoutManager, and both are recreated on each bind.
            HomeOperationAdapter adapter = new HomeOperationAdapter(operationList);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(binding.rvContent.getContext()));
            binding.rvContent.setAdapter(adapter);
        }
    }

    /**
     * Carousel row. Its pages show module images with a position counter, and it reports a
     * pageview for each selected page and a click for each tap.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeBannerBinding binding;

        public BannerViewHolder(ItemHomeBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto item) {
            // Returns before touching the banner when there are no modules, so a reused holder's
            // counter and adapter keep what they held before.
            if (Tools.isEmpty(item.moduleList)) {
                return;
            }
            ArrayList<ModuleListDto> moduleList = item.moduleList;
            binding.tvCount.setText("1/" + moduleList.size());
            // Each banner page loads its module's imageUrl into the page holder's root view, which
            // is cast to ImageView.
            binding.banner.setAdapter(new BannerImageAdapter<ModuleListDto>(moduleList) {
                @Override
                public void onBindView(BannerImageHolder holder, ModuleListDto data, int position, int size) {
                    ImageUtil.load((ImageView) holder.itemView, data.imageUrl);
                }
            });
            // The listener receives the tapped index i, which indexes the same module list for
            // both the banner_id event and the jump target.
            binding.banner.setOnBannerListener((o, i) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("banner_id", "" + moduleList.get(i).id);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_banner_click", map);
                SkipUtil.homeSkip(binding.banner.getContext(), item.moduleList.get(i).jumpPage);
            });
            // Only onPageSelected does work: it reports the shown banner and moves the counter.
            // For example, position 0 of 3 gives 1/3.
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("banner_id", "" + moduleList.get(position).id);
                    Utils.umengCommonEvent(binding.getRoot().getContext(), "home_banner_pageview", map);
                    binding.tvCount.setText((position + 1) + "/" + moduleList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutVideoBinding binding;

        public VideoViewHolder(ItemHomeLayoutVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto item) {
            if (Tools.isEmpty(item.moduleList)) {
                return;
            }
            // Only the first module is used, for the title, the cover image and the tap target.
            final ModuleListDto itemDao = item.moduleList.get(0);
            binding.tvTitle.setText(itemDao.title);
            ImageUtil.load(binding.ivContent, itemDao.imageUrl);
            binding.getRoot().setOnClickListener(v -> {
                // A jumpPage containing video_address is handled here rather than by SkipUtil. The
                // text after the first address= is URL-decoded as UTF-8 and passed with dtsGoods
                // to HomeVideoDetailsActivity. For example, x?video_address=abc%20d splits into
                // x?video_ and abc%20d, and the decoded url is abc d.
                if (itemDao.jumpPage.contains("video_address")) {
                    String[] split = itemDao.jumpPage.split("address=");
                    // With no text split off after address=, there is only one piece, so a toast
                    // is shown and neither the activity nor the click event follows.
                    if (split.length < 2) {
                        ToastUtil.showToast(binding.getRoot().getContext(), "视频链接配置错误");
                        return;
                    }
                    try {
                        String url = URLDecoder.decode(split[1], "utf-8");
                        binding.getRoot().getContext().startActivity(HomeVideoDetailsActivity.newIntent(binding.getRoot().getContext(), url, itemDao.dtsGoods));
                    } catch (UnsupportedEncodingException e) {
                        // A decoding failure is only printed, and the click event below is still
                        // reported.
                        e.printStackTrace();
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("home_unit_location", "" + item.sort);
                    map.put("unit_ad_id", "" + itemDao.id);
                    Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unitViedo_click", map);
                } else {
                    // All other jump pages go through the shared SkipUtil path, with no click
                    // event reported.
                    SkipUtil.homeSkip(binding.getRoot().getContext(), itemDao.jumpPage);
                }
            });
            // A pageview carrying the module title is reported on every bind.
            HashMap<String, String> map = new HashMap<>();
            map.put("home_unit_location", "" + item.sort);
            map.put("unit_ad_id", "" + itemDao.id);
            map.put("unit_ad_name", itemDao.title);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unitViedo_pageview", map);
        }
    }

    /**
     * Swipeable card stack above a goods list that follows whichever card is on top.
     */
    public static class RanKingViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutRankingBinding binding;
        /**
         * Both adapters are fields because the swipe listener reads them when a swipe happens,
         * after bindData has returned.
         */
        private HomeRankingListAdapter goodListAdapter;
        private HomeCardListAdapter cardListAdapter;

        public RanKingViewHolder(ItemHomeLayoutRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Only the first module is used. The goods list is filled from the first card of its
         * productCategoryInfoDto only when that card list is not empty.
         */
        private void bindData(RecommendListDto item) {
            if (Tools.isEmpty(item.moduleList)) {
                return;
            }
            // Only the first module is shown. Its productCategoryInfoDto list is passed to the
            // card adapter and the touch callback, and it is reordered in place on each swipe.
            ModuleListDto itemDao = item.moduleList.get(0);
            binding.tvTitle.setText(itemDao.title);
            ArrayList<RecommendDto> cardList = itemDao.productCategoryInfoDto;
            // HomeCardConfig.DEFAULT_SHOW_ITEM is static, so this write is visible wherever it is
            // read. With fewer than three cards it becomes the card count; for example, two cards
            // set it to 2. With three or more cards it is left unchanged.
            if (cardList.size() < 3) {
                HomeCardConfig.DEFAULT_SHOW_ITEM = cardList.size();
            }
            cardListAdapter = new HomeCardListAdapter(cardList);
            CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<>(cardListAdapter, cardList);
            cardCallback.setOnSwipedListener(new OnSwipeListener<RecommendDto>() {
                @Override
                public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                    // Fades the dragged card by up to a fifth: a ratio of 0.5 in either direction
                    // gives alpha 0.9, and a ratio of 1 gives 0.8.
                    viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                    // The swiped view is put back to full opacity before the list changes.
                    viewHolder.itemView.setAlpha(1f);
                    //数据源移除顶部View，并重新添加到底部，实现循环展示效果
                    cardList.add(cardList.get(pos));
                    // Together with the add above, this rotates the stack. For a swipe at pos 0 on
                    // [A, B, C], A is appended to give [A, B, C, A], then the head is removed to
                    // give [B, C, A]. The goods list then shows the new top card.
                    cardList.remove(0);
                    goodListAdapter.updateData(cardList.get(0).name, cardList.get(0).dtsGoodsList);
                    cardListAdapter.notifyDataSetChanged();
                }
            });
            // The same ItemTouchHelper drives swipes and is handed to CardLayoutManager. It is
            // attached only after the layout manager and adapter are set on rvCard.
            ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
            CardLayoutManager layoutManager = new CardLayoutManager(binding.rvCard, touchHelper);
            binding.rvCard.setLayoutManager(layoutManager);
            binding.rvCard.setAdapter(cardListAdapter);
            touchHelper.attachToRecyclerView(binding.rvCard);


            // Created after the swipe listener is registered. This works because the listener
            // reads the field only when a swipe occurs, and by then this assignment has run.
            goodListAdapter = new HomeRankingListAdapter();
            binding.rvContent.setLayoutManager(new LinearLayoutManager(binding.rvContent.getContext()));
            binding.rvContent.setAdapter(goodListAdapter);
            // The goods list starts with the top card's name and dtsGoodsList. With no cards,
            // updateData is not called at all.
            if (!Tools.isEmpty(cardList)) {
                goodListAdapter.updateData(cardList.get(0).name, cardList.get(0).dtsGoodsList);
            }

        }
    }

    public static class ImageManagerViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutImageManagerBinding binding;

        public ImageManagerViewHolder(ItemHomeLayoutImageManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto, HomeViewModel viewModel) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            // Fills every text and image slot from the first module and reports a pageview for it
            // on each bind. Only btnGo is clickable: it reports a click and follows jumpPage.
            ModuleListDto itemDao = itemDto.moduleList.get(0);
            binding.tvTitle.setText(itemDao.title);
            binding.tvSubTitle.setText(itemDao.subtitle);
            binding.tvTag.setText(itemDao.moduleLabel);
            ImageUtil.load(binding.ivContent, itemDao.imageUrl);
            binding.tvDescribe.setText(itemDao.descInfo);
            binding.btnGo.setText(itemDao.button);
            ImageUtil.load(binding.ivBtn, itemDao.buttonImgUrl);
            HashMap<String, String> map = new HashMap<>();
            map.put("unit_ad_id", "" + itemDao.id);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_picTool_pageview", map);
            binding.btnGo.setOnClickListener(v -> {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("unit_ad_id", "" + itemDao.id);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_picTool_click", map1);
                SkipUtil.homeSkip(v.getContext(), itemDao.jumpPage);
            });
        }
    }

    public static class ThemePlanningViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutThemePlanningBinding binding;

        public ThemePlanningViewHolder(ItemHomeLayoutThemePlanningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(ProductCategoryListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            // The header fields and the skip button come from the first module. Its
            // productCategory list feeds a new vertical HomeThemePlanningAdapter on each bind.
            ModuleListDto itemDao = itemDto.moduleList.get(0);
            binding.tvTitle.setText(itemDao.title);
            binding.tvSubTitle.setText(itemDao.subtitle);
            binding.tvTag.setText(itemDao.moduleLabel);
            binding.btnSkip.setText(itemDao.button);
            ImageUtil.load(binding.ivBtn, itemDao.buttonImgUrl);
            binding.btnSkip.setOnClickListener(v -> {
                SkipUtil.homeSkip(binding.btnSkip.getContext(), itemDao.jumpPage);
            });
            HomeThemePlanningAdapter adapter = new HomeThemePlanningAdapter(itemDao.productCategory);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(binding.rvContent.getContext()));
            binding.rvContent.setAdapter(adapter);
        }
    }

    public static class MasterCaseViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutMasterCaseBinding binding;

        public MasterCaseViewHolder(ItemHomeLayoutMasterCaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        private void bindData(PhotographyListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            ModuleListDto itemDao = itemDto.moduleList.get(0);
            binding.tvTitle.setText(itemDao.title);
            binding.tvSubTitle.setText(itemDao.subtitle);
            HomeItemMasterCaseAdapter adapter = new HomeItemMasterCaseAdapter(itemDao.photographyList);
            // Keeps three pages on each side of the current one and puts a 12 dp gap between pages
            // through MarginPageTransformer.
            binding.vpContent.setOffscreenPageLimit(3);
            binding.vpContent.setPageTransformer(new MarginPageTransformer((int) NumberUtil.toPx(12)));
            binding.vpContent.setAdapter(adapter);
            // Starts without animation far from position zero; with 5 cases the target is 501. If
            // HomeItemMasterCaseAdapter reports that many items, the user can page both ways from
            // the start. With an empty list the target is 1.
            binding.vpContent.setCurrentItem(itemDao.photographyList.size() * 100 + 1, false);
        }
    }

    public static class UserDisplayViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutUserDisplayBinding binding;
        /**
         * Records that the spacing decoration is already on this holder's RecyclerView. It is
         * never reset, because the decoration stays attached across rebinds.
         */
        private boolean loadView = false;

        public UserDisplayViewHolder(ItemHomeLayoutUserDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(UserOrderListDto itemDao) {
            if (Tools.isEmpty(itemDao.moduleList)) {
                return;
            }
            ModuleListDto itemBean = itemDao.moduleList.get(0);
            binding.tvTitle.setText(itemBean.title);
            HomeUserDisplayListAdapter adapter = new HomeUserDisplayListAdapter(itemBean.userOrderList);
            binding.rvContent.setLayoutManager(new GridLayoutManager(binding.rvContent.getContext(), 2));
            // Each addItemDecoration call adds one more decoration, so without this guard a reused
            // holder would add another 12 dp of spacing on every bind. The grid layout manager and
            // adapter, by contrast, are simply replaced.
            if (!loadView) {
                loadView = true;
                binding.rvContent.addItemDecoration(new GridSpaceItemDecoration((int) NumberUtil.toPx(12), 2));
            }
            binding.rvContent.setAdapter(adapter);
            // tvDisagree sends home_remark_more_click with an empty map, then opens
            // OrderEvaluateActivity.
            binding.tvDisagree.setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>();
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_remark_more_click", map);
                OrderEvaluateActivity.startActivity(binding.getRoot().getContext());
            });
        }
    }

    public static class PartnerViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLayoutPartnerBinding binding;

        public PartnerViewHolder(ItemHomeLayoutPartnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        private void bindData(AppTemplateListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            // The title comes from the template's own name rather than from a module, and the
            // whole itemDto goes to HomePartnerListAdapter in a three-column grid.
            binding.tvTitle.setText(itemDto.name);
            HomePartnerListAdapter adapter = new HomePartnerListAdapter(itemDto);
            binding.rvContent.setLayoutManager(new GridLayoutManager(binding.rvContent.getContext(), 3));
            binding.rvContent.setAdapter(adapter);
        }
    }

    public static class RowLineMultipleViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeRowLineMultipleBinding binding;

        public RowLineMultipleViewHolder(ItemHomeRowLineMultipleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) {
                return;
            }
            // Splits modules by componentPlace: 1 goes to the left pager, 2 to the right, and any
            // other value is dropped. For places [1, 1, 2], the left pager gets two pages and the
            // right pager gets one.
            ArrayList<ModuleListDto> picLeftList = new ArrayList<>();
            ArrayList<ModuleListDto> picRightList = new ArrayList<>();
            for (ModuleListDto dao : itemDto.moduleList) {
                if (dao.componentPlace == 1) {
                    picLeftList.add(dao);
                }
                if (dao.componentPlace == 2) {
                    picRightList.add(dao);
                }
            }
            // A counter is shown only when its side has more than one page. In the example above,
            // the left counter shows 1/2 and the right counter is gone.
            binding.tvCountLeft.setVisibility(picLeftList.size() > 1 ? View.VISIBLE : View.GONE);
            binding.tvCountRight.setVisibility(picRightList.size() > 1 ? View.VISIBLE : View.GONE);

            // A side with no modules is skipped entirely, so its pager gets no adapter and no
            // listener in this bind.
            if (!Tools.isEmpty(picLeftList)) {
                binding.tvCountLeft.setText("1/" + picLeftList.size());
                binding.pagerLeft.setAdapter(new HomeLineTwoBannersAdapter(picLeftList, itemDto));
                // Only onPageSelected does work, setting the left counter to position + 1 over the
                // left page count.
                binding.pagerLeft.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.tvCountLeft.setText((position + 1) + "/" + picLeftList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            if (!Tools.isEmpty(picRightList)) {
                binding.tvCountRight.setText("1/" + picRightList.size());
                binding.pagerRight.setAdapter(new HomeLineTwoBannersAdapter(picRightList, itemDto));
                // Mirrors the left side for the right pager and its counter.
                binding.pagerRight.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        binding.tvCountRight.setText((position + 1) + "/" + picRightList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    public static class LeftASecondRightViewHolder extends RecyclerView.ViewHolder {

        private final ItemHomeLeftASecondRightBinding binding;
        /**
         * Jump targets and module ids for the three image slots, one pair per componentPlace. They
         * are fields so the click handlers read the values from the latest bind at tap time. They
         * start as empty text and 0.
         */
        private String jumpPage1 = "";
        private String jumpPage2 = "";
        private String jumpPage3 = "";
        private int id1;
        private int id2;
        private int id3;

        public LeftASecondRightViewHolder(ItemHomeLeftASecondRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            ArrayList<ModuleListDto> picList = itemDto.moduleList;
            if (Tools.isEmpty(picList)) {
                return;
            }

            // Unit-level keys for the pageview event sent at the end of bindData.
            HashMap<String, String> map = new HashMap<>();
            map.put("unit_name", itemDto.name);
            map.put("unit_id", "" + itemDto.id);
            map.put("home_unit_location", "" + itemDto.sort);

            // Each module fills the slot named by its componentPlace, from 1 to 3; any other value
            // fills no slot. If two modules share a place, the later one wins.
            for (ModuleListDto dao : picList) {
                if (dao.componentPlace == 1) {
                    ImageUtil.load(binding.ivContent1, dao.imageUrl);
                    jumpPage1 = dao.jumpPage;
                    id1 = dao.id;
                }
                if (dao.componentPlace == 2) {
                    ImageUtil.load(binding.ivContent2, dao.imageUrl);
                    jumpPage2 = dao.jumpPage;
                    id2 = dao.id;
                }
                if (dao.componentPlace == 3) {
                    ImageUtil.load(binding.ivContent3, dao.imageUrl);
                    jumpPage3 = dao.jumpPage;
                    id3 = dao.id;
                }
                // These keys are overwritten on each pass, so the pageview carries only the last
                // module's id and place. For example, with places 1, 2, 3 it reports the third
                // module and location 3.
                map.put("unit_ad_id", "" + dao.id);
                map.put("unit_location", "" + dao.componentPlace);
            }
            // Each slot's handler reports home_unit4_click with its fixed location and the id
            // stored for that slot, then opens that slot's jumpPage.
            binding.ivContent1.setOnClickListener(v -> {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", "" + itemDto.id);
                map1.put("home_unit_location", "" + itemDto.sort);
                map1.put("unit_ad_id", "" + id1);
                map1.put("unit_location", "1");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent1.getContext(), jumpPage1);
            });
            binding.ivContent2.setOnClickListener(v -> {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", "" + itemDto.id);
                map1.put("home_unit_location", "" + itemDto.sort);
                map1.put("unit_ad_id", "" + id2);
                map1.put("unit_location", "2");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent2.getContext(), jumpPage2);
            });
            binding.ivContent3.setOnClickListener(v -> {
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", "" + itemDto.id);
                map1.put("home_unit_location", "" + itemDto.sort);
                map1.put("unit_ad_id", "" + id3);
                map1.put("unit_location", "3");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent3.getContext(), jumpPage3);
            });
            // Sent after the loop, so the map holds the final module's values.
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_pageview", map);
        }
    }

}
