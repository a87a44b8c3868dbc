/*
 * Shows the works tab: a left category list and, on the right, an H5 list and a two-column grid
 * for the chosen category. tryLoadData asks the view model for the category list. Its observer
 * picks a category and requests that category's details. The details observer fills both
 * right-hand lists. The chosen category lives in choseData, which the left-list click, the list
 * observer and the grid's item click all share. A badge on the message icon follows the unread
 * count that MainActivity broadcasts.
 */
package com.yc.photomall.function.works.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.databinding.FragmentWorksBinding;
import com.yc.photomall.function.main.message.view.MessageActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.works.goods.view.GoodsListActivity;
import com.yc.photomall.function.works.main.adapter.WorksH5ListAdapter;
import com.yc.photomall.function.works.main.adapter.WorksLeftNavigationAdapter;
import com.yc.photomall.function.works.main.adapter.WorksListAdapter;
import com.yc.photomall.function.works.main.bean.WorkNavigationItemDto;
import com.yc.photomall.function.works.main.viewmodel.WorksViewModel;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

public class WorksFragment extends BaseFragment<FragmentWorksBinding, WorksViewModel> {
    private WorksH5ListAdapter h5Adapter;
    private WorksListAdapter infoAdapter;
    private WorksLeftNavigationAdapter leftNavigationAdapter;
    private WorkNavigationItemDto choseData;

    /**
     * Creates the fragment with an empty argument bundle; MainActivity builds the second tab this
     * way.
     */
    public static WorksFragment newInstance() {
        Bundle args = new Bundle();
        WorksFragment fragment = new WorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        /*设置查询点击*/
        binding.ivSearch.setOnClickListener(view -> {
            // Logs a search_click analytics event tagged with this fragment's class name before
            // opening search.
            HashMap<String, String> map = new HashMap<>();
            map.put("source_location", getClass().getName());
            Utils.umengCommonEvent(getContext(), "search_click", map);
            SearchActivity.startActivity(getActivity());
        });
        /*设置消息点击*/
        binding.ivMessage.setOnClickListener(view -> {
            // The message screen needs a logged-in user; otherwise the view model shows the login
            // prompt instead.
            if (viewModel.getApplication().isLogin()) {
                MessageActivity.startActivity(getActivity());
            } else {
                viewModel.showLogin(this);
            }
        });
        /*设置左右导航栏*/
        leftNavigationAdapter = new WorksLeftNavigationAdapter(integer -> {
            // The adapter passes back the tapped index. The handler highlights it, stores its item
            // in choseData, logs its name and requests that category's details. choseData.id is
            // later sent to the goods list when a grid item is tapped.
            leftNavigationAdapter.setChose(integer);
            choseData = leftNavigationAdapter.getChoseData(integer);
            /*友盟事件上传*/
            HashMap<String, String> map = new HashMap<>();
            map.put("product_type", choseData.name);
            Utils.umengCommonEvent(getContext(), "product_type_click", map);
            viewModel.queryProductCategoryInfoById(choseData.id);
        });
        binding.rcLeftNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rcLeftNavigation.setAdapter(leftNavigationAdapter);
        /*H5数据列表*/
        h5Adapter = new WorksH5ListAdapter();
        binding.rvContentH5.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContentH5.setAdapter(h5Adapter);
        /*服务第一档数据列表*/
        GridLayoutManager manager = new GridLayoutManager(binding.rvContentInfo.getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                WorksListAdapter adapter = (WorksListAdapter) binding.rvContentInfo.getAdapter();
                if (adapter == null) {
                    return 1;
                }
                return adapter.getItemViewType(position) == 0 ? 2 : 1;
            }
        });
        binding.rvContentInfo.setLayoutManager(manager);
        // A tapped entry opens the goods list with the left category from choseData plus the
        // tapped category id.
        infoAdapter = new WorksListAdapter(categoryId -> GoodsListActivity.startActivity(getActivity(), choseData.id, categoryId), viewModel);
        binding.rvContentInfo.setAdapter(infoAdapter);
    }

    @Override
    protected void tryLoadData() {
        // The result reaches the workNavigationEvent observer below, which picks a category and
        // loads its details.
        viewModel.goodsList();
        isLoaded = false;
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        /*产品分类*/
        viewModel.getWorkNavigationEvent().observe(this, workNavigationItemDtos -> {
            // A null or empty list is ignored and the screen stays as it was. Otherwise the
            // previous choice is kept if its id is still in the list, else the first entry is
            // used, and that category's details are requested. Example: choseData id "b" and a new
            // list [a, b, c] give choseIndex 1, so "b" is loaded and marked selected.
            if (!NullSafeUtil.isNullList(workNavigationItemDtos)) {
                if (choseData != null) {
                    String choseId = "";
                    int choseIndex = 0;
                    for (int i = 0; i < workNavigationItemDtos.size(); i++) {
                        WorkNavigationItemDto dto = workNavigationItemDtos.get(i);
                        if (dto.id.equals(choseData.id)) {
                            choseId = dto.id;
                            choseIndex = i;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(choseId)) {
                        viewModel.queryProductCategoryInfoById(workNavigationItemDtos.get(0).id);
                        choseData = workNavigationItemDtos.get(0);
                    } else {
                        viewModel.queryProductCategoryInfoById(choseId);
                        choseData = workNavigationItemDtos.get(choseIndex);
                        workNavigationItemDtos.get(choseIndex).select = true;
                    }
                } else {
                    viewModel.queryProductCategoryInfoById(workNavigationItemDtos.get(0).id);
                    choseData = workNavigationItemDtos.get(0);
                    workNavigationItemDtos.get(0).select = true;
                }
                leftNavigationAdapter.setData(workNavigationItemDtos);
            }
        });
        /*产品*/
        viewModel.getProductCategoryInfoEvent().observe(this, productCategoryInfoBean -> {
            // Null means the request returned no data, and both lists keep their previous content;
            // otherwise both are filled from the same response.
            if (productCategoryInfoBean != null) {
                h5Adapter.setData(productCategoryInfoBean.dtsProductCategoryH5DtoList);
                infoAdapter.setData(productCategoryInfoBean.productCategorySkuInfoDtoList);
            }
        });
        //监听消息
        LiveEventBus
                .get("key_message_count", Integer.class)
                .observe(this, integer -> {

                    // MainActivity posts the unread count under this key, including 0 after
                    // logout. 0 hides the badge with INVISIBLE, which keeps its layout space; any
                    // other value is shown as text.
                    binding.tvMessageCount.setVisibility(integer == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.tvMessageCount.setText(String.valueOf(integer));
                });


    }

}
