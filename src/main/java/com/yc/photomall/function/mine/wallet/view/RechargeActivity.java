/*
 * Runs the balance recharge screen: a two-column grid of recharge amounts and an optional ad
 * banner are both filled from the view model's recharge list event, which initView requests at its
 * end. Pressing recharge takes the adapter's selected index and looks up that entry in the same
 * event's current value. It then asks the view model to create a recharge, and the commit event's
 * result opens the cashier. A post on WalletFragment.UPDATE_BALANCE shows a payment-success toast
 * here.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityRechargeBinding;
import com.yc.photomall.function.goods.view.GoodsDetailBannerFrag;
import com.yc.photomall.function.mine.order.view.CashierActivity;
import com.yc.photomall.function.mine.wallet.adatper.RechargeItemAdapter;
import com.yc.photomall.function.mine.wallet.bean.RechargeBean;
import com.yc.photomall.function.mine.wallet.bean.RechargeListVo;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;
import com.yc.photomall.widget.CustomToast;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, WalletViewModel> {

    /**
     * Created in initView and refilled by the amount-list observer; its getCurrentPosition is the
     * selected index into rechargeHome.
     */
    RechargeItemAdapter adapter;

    public static Intent newIntent(Context context){
        return new Intent(context, RechargeActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_recharge_yue);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        // Starts empty; the list observer puts in the amounts once getRechargeList delivers them.
        adapter = new RechargeItemAdapter(new ArrayList<>());
        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvContent.setAdapter(adapter);

        binding.btRecharge.setOnClickListener(view -> {
            int currentPosition = adapter.getCurrentPosition();
            // A negative position means no amount has been picked yet, so the click stops with a
            // prompt instead of indexing the list.
            if (currentPosition < 0){
                toast("请选择充值金额");
                return;
            }

            // The adapter's data came from this same rechargeHome list, so the adapter position
            // indexes the matching bean.
            RechargeBean bean = viewModel.getRechargeAmountListEvent().getValue().rechargeHome.get(currentPosition);

            // Sends the chosen entry's id and paymentAmount; the created recharge comes back
            // through getRechargeCommitEvent, observed below.
            viewModel.getRechargeResult(bean.id, bean.paymentAmount);
        });

        viewModel.getRechargeList();
    }

    @Override
    protected void initObservables() {
        viewModel.getRechargeAmountListEvent().observe(this, vo -> {
            adapter.updateData(vo.rechargeHome);
            // The banner frame is shown only when there is at least one ad; a null or empty ad
            // list hides it.
            if (vo.ad != null && vo.ad.size() > 0){
                binding.flBanner.setVisibility(View.VISIBLE);
                // Each page is a GoodsDetailBannerFrag built from one ad's url, and the page count
                // follows vo.ad.size().
                binding.vpBanner.setAdapter(new FragmentStateAdapter(RechargeActivity.this) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        return GoodsDetailBannerFrag.newInstance(vo.ad.get(position).url);
                    }

                    @Override
                    public int getItemCount() {
                        return vo.ad.size();
                    }
                });
                // Keeps the counter as page/total, e.g. moving to the second of three ads shows
                // "2/3".
                binding.vpBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        binding.tvCount.setText((position + 1) + "/" + vo.ad.size());
                    }
                });
                // With one ad the counter is hidden; with more it is set from the current item,
                // because the callback only writes it when a page is selected.
                if (vo.ad.size() > 1){
                    binding.tvCount.setText((binding.vpBanner.getCurrentItem() + 1) + "/" +
                            vo.ad.size());
                }else{
                    binding.tvCount.setVisibility(View.GONE);
                }
            }else{
                binding.flBanner.setVisibility(View.GONE);
            }
        });

        // WalletFragment listens on the same key to reload its balance, so one post both refreshes
        // the wallet and shows this toast.
        LiveEventBus.get(WalletFragment.UPDATE_BALANCE).observe(this, o -> CustomToast.ToastWithImageShort(RechargeActivity.this, 0, "支付成功"));

        viewModel.getRechargeCommitEvent().observe(this, vo -> {
            // The commit result's id and rechargeMoney go to the cashier together with a true
            // flag.
            startActivity(CashierActivity.newIntent(RechargeActivity.this, vo.id, vo.rechargeMoney, true));
        });
    }
}
