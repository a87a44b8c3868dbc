/*
 * Lists the user's addresses and opens the editor to add or change one. initView sets up the
 * title, refresh layout, swipeable rows and empty view, then asks the view model for the
 * addresses. The address list event refills the adapter, and the other address event triggers a
 * reload. AddressAdapter calls back into deleteOneAddress, startEditorActivity and
 * selectOnAddress. When the screen is launched with isSelectAddress true, tapping an address
 * returns it as the result and closes the screen; otherwise the tap does nothing.
 */
package com.yc.photomall.function.mine.address.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserAddressBinding;
import com.yc.photomall.function.mine.address.adapter.AddressAdapter;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.address.viewmodel.AddressViewModel;
import com.yc.photomall.widget.SwipeItemLayout;

import java.util.ArrayList;

/**
 * 地址列表
 */
@ImmersionBar(statusBarColor = "#00000000")
public class AddressActivity extends BaseActivity<ActivityUserAddressBinding, AddressViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    public static String KEY_FROM = "key_from";
    /**
     * initView reads this from the KEY_FROM extra and falls back to false when the extra is
     * absent, so a plain launch only manages addresses.
     */
    private boolean isSelectAddress = false;

    public static Intent newIntent(Context context, boolean isSelectAddress) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(KEY_FROM, isSelectAddress);
        return intent;
    }

    AddressAdapter adapter;

    @Override
    protected void initView() {
        isSelectAddress = getIntent().getBooleanExtra(KEY_FROM, false);
        binding.title.tvTitleName.setText(R.string.str_address_manager);
        // The router is registered here, before any click can reach startEditorActivity, which
        // depends on edit for the editor's callback.
        edit.register(this);
        binding.title.btnBack.setOnClickListener(view -> {
            finish();
        });
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        binding.btAddAddress.setOnClickListener(view -> {
            // 添加地址
            startEditorActivity(null);
        });
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getApplicationContext()));
        // The adapter starts with an empty list, which updateData replaces once the address list
        // event delivers data.
        adapter = new AddressAdapter(new ArrayList<>(), this);
        binding.rvList.setAdapter(adapter);
        binding.emptyView.tvTitle.setText("还没有地址哦");
        binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_address);
        binding.rvList.setEmptyView(binding.emptyView.getRoot());
        tryLoadData();
    }

    protected void tryLoadData() {
        viewModel.getMyAddresses();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getAddressListEvent().observe(this, addressBeans -> {
            adapter.updateData(addressBeans);
        });


        // Any value sent on this event reloads the whole list instead of changing the adapter in
        // place.
        viewModel.getAddressEvent().observe(this, integer -> {
            tryLoadData();
        });
    }


    public void deleteOneAddress(int id) {
        viewModel.deleteOneAddresses(id);
    }

    public void selectOnAddress(AddressBean addressBean) {
        if (isSelectAddress) {
            setResult(addressBean);
            finish();
        }
    }

    // 启动地址编辑界面
    HRouter<BooleanDto> edit = new HRouter<>();
    public void startEditorActivity(AddressBean addressBean){
        edit.startActivityForCallback(AddressEditorActivity.newIntent(this, addressBean), dto -> {
            // 执行加载数据
            if (dto != null && dto.data != null && dto.data.content) {
                viewModel.getMyAddresses();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
