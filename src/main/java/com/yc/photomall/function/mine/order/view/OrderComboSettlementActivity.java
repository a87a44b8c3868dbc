/*
 * Builds the confirm-order screen for a combo (activity) purchase: it reads the activity id from
 * the launching intent, asks the view model for the user's addresses and the activity detail, and
 * renders the goods list, prices and the chosen address. The chosen address lives only in the view
 * model's select-address event, which every path writes to: an empty AddressBean at start, the
 * default or first saved address once the list arrives, or whatever the address picker returns.
 * Submitting needs that address to have an id above 0; a successful order opens the cashier and
 * closes this screen.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.photomall.databinding.ActivityComboSettlementBinding;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.address.view.AddressActivity;
import com.yc.photomall.function.mine.order.adapter.MealGoodsAdapter;
import com.yc.photomall.function.mine.order.viewmodel.SettlementViewModel;

@ImmersionBar(statusBarColor = "#00000000")
public class OrderComboSettlementActivity extends BaseActivity<ActivityComboSettlementBinding, SettlementViewModel> {


    public static String ACTIVITY_ID = "activity_id";
    public static Intent newIntent(Context context, int activityId) {
        Intent intent = new Intent(context, OrderComboSettlementActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        return intent;
    }

    /**
     * Registered in initView before any picker launch, so startActivityForCallback results can be
     * routed back to the lambdas below.
     */
    private HRouter<AddressBean> address = new HRouter();
    private int activityId = 0;
    @Override
    protected void initView() {
        address.register(this);
        // Seeds the selection with an empty bean whose id is 0, so the address panel shows its "no
        // address" state until a real address is posted.
        viewModel.getSelectAddressEvent().postValue(new AddressBean());
        activityId = getIntent().getIntExtra(ACTIVITY_ID, 0);
        binding.title.tvTitleName.setText("确认订单");
        binding.title.btnBack.setOnClickListener(view -> {finish();});
        // Starts on the filled panel; the select-address observer swaps the two panels whenever a
        // bean is delivered.
        binding.llHasAddress.setVisibility(View.VISIBLE);
        binding.llNoAddress.setVisibility(View.GONE);
        // Both panels open the same picker, and a result without data leaves the current selection
        // untouched.
        binding.llHasAddress.setOnClickListener(view -> {
            address.startActivityForCallback(AddressActivity.newIntent(this, true),dto->{
                if(dto != null && dto.data != null){
                    viewModel.getSelectAddressEvent().postValue(dto.data);
                }
            });
        });
        binding.llNoAddress.setOnClickListener(view -> {
            address.startActivityForCallback(AddressActivity.newIntent(this, true),dto->{
                if(dto != null && dto.data != null){
                    viewModel.getSelectAddressEvent().postValue(dto.data);
                }
            });
        });
        binding.btSubmit.setOnClickListener(view -> {
            // Only an id above 0 counts as a real address; the seeded empty bean keeps the button
            // showing the "submit a shipping address" toast.
            if(viewModel.getSelectAddressEvent().getValue().id > 0){
                viewModel.submitMealOrder();
            } else {
                toast("请提交收货地址");
            }
        });
        viewModel.getMyAddresses();
        viewModel.getActivityDetail(activityId);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getActivityDetailEvent().observe(this,info -> {
            // A null detail or an empty goods list is treated as broken combo data: the screen
            // toasts and closes instead of showing a blank order.
            if(info != null && info.goods != null && info.goods.size() > 0){
                MealGoodsAdapter adapter = new MealGoodsAdapter(info.goods, null);
                binding.rvContent.setAdapter(adapter);
                binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
                // Amounts are formatted to two decimals, e.g. money 59.9 shows as "59.90";
                // shipping is always shown as "0.00".
                binding.tvActualAmount.setSalePrice(String.format("%.2f",info.activity.money));
                binding.tvTotalGoodsPrice.setText(String.format("%.2f",info.activity.money));
                binding.tvShipPrice.setText(String.format("%.2f",0f));
            } else {
                toast("套餐数据出错");
                finish();
            }
        });
        viewModel.getAddressListEvent().observe(this,list->{
            if(list != null && list.size() > 0){
                       // The first address flagged isDefault wins and the return stops the search;
                       // with no default the first entry is used, e.g. [A, B(default), C] selects
                       // B and [A, C] selects A.
                       for(int i = 0; i < list.size(); i++){
                          if(list.get(i).isDefault){
                              viewModel.getSelectAddressEvent().postValue(list.get(i));
                              return;
                          }
                       }
                viewModel.getSelectAddressEvent().postValue(list.get(0));
            } else {
                // An empty or null list posts an empty bean so the screen falls back to the "no
                // address" panel.
                viewModel.getSelectAddressEvent().postValue(new AddressBean());
            }
        });
        viewModel.getSelectAddressEvent().observe(this,bean ->{
                     if(bean.id > 0){
                         binding.llHasAddress.setVisibility(View.VISIBLE);
                         binding.llNoAddress.setVisibility(View.GONE);
                         binding.tvUserName.setText(bean.name);
                         binding.tvUserPhone.setText(bean.mobile);
                         binding.tvAddress.setText(bean.detailedAddress);
                     } else {
                         binding.llHasAddress.setVisibility(View.GONE);
                         binding.llNoAddress.setVisibility(View.VISIBLE);
                     }
        });
        viewModel.getMakeOrderEvent().observe(this,info->{
            startActivity(CashierActivity.newIntent(OrderComboSettlementActivity.this, info.orderId));
            // Clears the static hasOrderDetail flag on CashierResultActivity before leaving, since
            // that flag is shared state read outside this screen.
            CashierResultActivity.hasOrderDetail = false;
            finish();
        });
    }

}
