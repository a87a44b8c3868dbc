/*
 * Android screen for confirming an order for one goods item. initView reads the launch extras and
 * adds the item to a cart through the view model, either directly or after getting or copying a
 * works id. The observers in initObservables then run checkout again whenever the cart id, coupon,
 * points switch, quantity or cart update changes, and draw the fee breakdown from the result.
 * Nearly all state is shared through the view model's LiveData events, and each observer reads the
 * current values of the others. Submitting creates the order, then opens balance payment or the
 * cashier depending on the shown amount.
 */
package com.yc.photomall.function.mine.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityOrderSettlementBinding;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.address.view.AddressActivity;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.adapter.GoodsForSettlementAdapter;
import com.yc.photomall.function.mine.order.viewmodel.SettlementViewModel;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

@ImmersionBar(statusBarColor = "#00000000")
public class OrderSettlementActivity extends BaseActivity<ActivityOrderSettlementBinding, SettlementViewModel> {

    /**
     * Extra keys used by the newIntent factories and read back in initView. KEY_FROM, MAX_NUMBER,
     * SKU_CODE and SOURCE_CODE are each written by only one factory, so other launches get the
     * defaults in initView (null, 100, null, null).
     */
    public static String KEY_FROM = "key_from";
    public static String GOODS_ID = "goods_id";
    public static String NUMBER = "number";
    public static String PRODUCT_ID = "product_id";
    public static String SKU_CODE = "sku_code";
    public static String SOURCE_CODE = "source_code";
    public static String SINGLE_PRICE = "single_price";
    public static String WORKSID = "works_id";
    public static String CUSTOMIZE = "customize";
    public static String REMARK = "remark";
    public static String MAX_NUMBER = "max_number";
    public static String MODIFY = "modify";

    public static String APPLY_CUSTOMIZE = "apply_customize";
    /**
     * Read with default 1; together with customize it decides which add-to-cart path initView
     * takes.
     */
    private int applyCustomize;
    private String customize;
    private int goodsId; //商品id
    private int productId;
    private int number;
    private String remark;
    private double price;
    private int worksId;

    /**
     * Copied from the cart id event and passed to the coupon dialog, so it stays 0 until the cart
     * exists.
     */
    private int cartId;
    /**
     * Upper quantity limit handed to the goods adapter; defaults to 100 when the launch did not
     * supply it.
     */
    private int maxNumber;

    GoodsForSettlementAdapter adapter;

    /**
     * Must be registered at the top of initView, before the address rows' listeners call
     * startActivityForCallback.
     */
    private HRouter<AddressBean> address = new HRouter<>();

    //用来记录选择优惠券的index
    private int couponSelectIndex;

    /**
     * couponId of a coupon the checkout result chose on its own; passed to the coupon dialog as
     * its default.
     */
    private int defaultSelect = 0;

    /**
     * Only forwarded to copyWorkId when an existing works id is reused.
     */
    private boolean isModify = false;

    /**
     * The only factory that records KEY_FROM. It casts mContext to Activity, so it must be called
     * with an Activity or a ClassCastException is thrown.
     */
    public static Intent newIntent(Context mContext,int goodsId,int productId,double price,String customize,int number, int applyCustomize,String remark,Boolean isModify) {
        Intent intent = new Intent(mContext, OrderSettlementActivity.class);
        intent.putExtra(GOODS_ID,goodsId);
        intent.putExtra(PRODUCT_ID,productId);
        intent.putExtra(NUMBER,number);
        intent.putExtra(REMARK,remark);
        intent.putExtra(SINGLE_PRICE,price);
        intent.putExtra(CUSTOMIZE,customize);
        intent.putExtra(APPLY_CUSTOMIZE,applyCustomize);
        intent.putExtra(KEY_FROM, ((Activity)mContext).getLocalClassName());
        intent.putExtra(MODIFY, isModify);
        return intent;
    }

    /**
     * The only factory that carries sku and source codes and a max quantity; these feed
     * fetchWorkId when no works id is known. MODIFY is not set, so isModify reads false.
     */
    public static Intent newIntent(Context mContext,int goodsId,int productId,double price,String customize,String sku_code, String source_code,int applyCustomize,int number,int maxNumber,String remark) {
        Intent intent = new Intent(mContext, OrderSettlementActivity.class);
        intent.putExtra(GOODS_ID,goodsId);
        intent.putExtra(PRODUCT_ID,productId);
        intent.putExtra(SKU_CODE,sku_code);
        intent.putExtra(SOURCE_CODE,source_code);
        intent.putExtra(SINGLE_PRICE,price);
        intent.putExtra(NUMBER,number);
        intent.putExtra(CUSTOMIZE,customize);
        intent.putExtra(REMARK,remark);
        intent.putExtra(APPLY_CUSTOMIZE, applyCustomize);
        intent.putExtra(MAX_NUMBER,maxNumber);
        return intent;
    }

    /**
     * Carries an existing works id, so a customize value of "2" or "3" reuses it through
     * copyWorkId. Note the argument order: applyCustomize comes before number here.
     */
    public static Intent newIntent(Context mContext,int goodsId,int productId,double price,String customize,int applyCustomize,int number,String remark,int worksId, Boolean isModify) {
        Intent intent = new Intent(mContext, OrderSettlementActivity.class);
        intent.putExtra(GOODS_ID,goodsId);
        intent.putExtra(PRODUCT_ID,productId);
        intent.putExtra(WORKSID,worksId);
        intent.putExtra(SINGLE_PRICE,price);
        intent.putExtra(NUMBER,number);
        intent.putExtra(CUSTOMIZE,customize);
        intent.putExtra(REMARK,remark);
        intent.putExtra(APPLY_CUSTOMIZE,applyCustomize);
        intent.putExtra(MODIFY, isModify);
        return intent;
    }

    @Override
    protected void initView() {

        // Must come before any startActivityForCallback call on this router.
        address.register(this);
        // Gives the address event a bean straight away, so observers that read getValue().id have
        // a bean to read before real addresses arrive.
        viewModel.getSelectAddressEvent().postValue(new AddressBean());

        //Todo：添加商品
        number = getIntent().getIntExtra(NUMBER,1);
        goodsId = getIntent().getIntExtra(GOODS_ID,0);
        productId = getIntent().getIntExtra(PRODUCT_ID,0);
        // Cart id is still null at this point, so the number observer does not call updateCart for
        // this first post.
        viewModel.getNumberEvent().postValue(number);
        // Points start switched on, matching setChecked(true) further down.
        viewModel.getUseIntegralEvent().postValue(true);
        // A couponId of 0 stands for no coupon; the coupon observer skips checkout for it.
        CouponVo vo = new CouponVo();
        vo.id = 0;
        vo.couponId = 0;

        viewModel.getSelectAddressEvent().postValue(new AddressBean());
        viewModel.getSelectCouponEvent().postValue(vo);

        applyCustomize = getIntent().getIntExtra(APPLY_CUSTOMIZE, 1);
        remark = getIntent().getStringExtra(REMARK);
        customize = getIntent().getStringExtra(CUSTOMIZE);

        worksId = getIntent().getIntExtra(WORKSID,0);

        productId = getIntent().getIntExtra(PRODUCT_ID,0);
        price = getIntent().getDoubleExtra(SINGLE_PRICE,0);
        couponSelectIndex = 0;
        maxNumber = getIntent().getIntExtra(MAX_NUMBER,100);

        isModify =  getIntent().getBooleanExtra(MODIFY, false);

        // customize must be non-null, or equals throws. "2" always goes through a works id, "1"
        // always adds plain goods, and "3" depends on applyCustomize. Any other value triggers no
        // add call here.
        if (customize.equals("2")){
            // With no works id, fetchWorkId uses the sku and source codes. Its result reaches the
            // works id observer, which then adds the custom goods.
            if (worksId == 0)
                viewModel.fetchWorkId(getIntent().getIntExtra(GOODS_ID,0)+"", getIntent().getStringExtra(SKU_CODE), getIntent().getStringExtra(SOURCE_CODE));
            else
                viewModel.copyWorkId(worksId + "", isModify);
        }else if (customize.equals("1")){
            // Plain goods are added directly with the quantity and remark from the launch extras.
            viewModel.fastAddNormalGoods(getIntent().getIntExtra(GOODS_ID,0),getIntent().getIntExtra(PRODUCT_ID,0),number,customize,applyCustomize, getIntent().getStringExtra(REMARK));
        }else if (customize.equals("3")){
            // Any applyCustomize other than 1 takes the same works id route as customize "2".
            if (applyCustomize == 1) { // 是否需要制作， 不需要为普通商品
                viewModel.fastAddNormalGoods(getIntent().getIntExtra(GOODS_ID,0),getIntent().getIntExtra(PRODUCT_ID,0),number,customize,applyCustomize, getIntent().getStringExtra(REMARK));
            }else {
                if (worksId == 0)
                    viewModel.fetchWorkId(getIntent().getIntExtra(GOODS_ID, 0) + "", getIntent().getStringExtra(SKU_CODE), getIntent().getStringExtra(SOURCE_CODE));
                else
                    viewModel.copyWorkId(worksId + "", isModify);
            }
        }

        //Todo：标题栏
        binding.title.tvTitleName.setText("确认订单");
        // Back only closes the screen; nothing is submitted.
        binding.title.btnBack.setOnClickListener(view -> {
            finish();
        });


        // Shows the address row at first; the address observer switches the rows once a bean is
        // posted.
        binding.llHasAddress.setVisibility(View.VISIBLE);
        binding.llNoAddress.setVisibility(View.GONE);

        //Todo：地址选择关联
        binding.llHasAddress.setOnClickListener(view -> {
            // If the picker returns nothing, or data is null, the current address stays selected.
            address.startActivityForCallback(AddressActivity.newIntent(this, true), dto -> {
                if (dto != null && dto.data != null) {
                    viewModel.getSelectAddressEvent().postValue(dto.data);
                }
            });
        });

        // Same picker and callback as the filled address row, reached when no address is shown.
        binding.llNoAddress.setOnClickListener(view -> {
            address.startActivityForCallback(AddressActivity.newIntent(this, true), dto -> {
                if (dto != null && dto.data != null) {
                    viewModel.getSelectAddressEvent().postValue(dto.data);
                }
            });
        });

        //Todo：选择优惠券
        binding.fee.llCopupon.setOnClickListener(view -> {
            // The dialog gets the subtotal as unit price times current quantity (for example 12.5
            // × 3 = 37.5), the cart id, the last index and the auto-chosen couponId.
            HDialogRouter.<CouponVo>showDialogForCallback(CouponSelectFragment.newInstance(
                    price * viewModel.getNumberEvent().getValue(),cartId, couponSelectIndex, defaultSelect), this, dto -> {
                if (dto != null && dto.data != null) {
                    // Choosing no coupon (id 0) resets the remembered index to 0.
                    if (dto.data.id != 0)
                        couponSelectIndex = dto.data.index;
                    else
                        couponSelectIndex = 0;
                    // The coupon observer runs checkout only if the chosen couponId is not 0.
                    viewModel.getSelectCouponEvent().postValue(dto.data);
                }
            });
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Set before the listener is attached, so this initial state fires no listener.
        binding.fee.ivIntegralDiscount.setChecked(true);
        // Posting the flag makes the points observer run checkout. When on, only the deducted
        // amount shows; when off, the balance tip and the possible deduction show.
        binding.fee.ivIntegralDiscount.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.getUseIntegralEvent().postValue(isChecked);
            if (isChecked){
                binding.fee.tvTipAmount.setVisibility(View.GONE);
                binding.fee.tvPointsCanDiscount.setVisibility(View.GONE);
                binding.fee.tvPointsDiscount.setVisibility(View.VISIBLE);
            }else {
                binding.fee.tvTipAmount.setVisibility(View.VISIBLE);
                binding.fee.tvPointsCanDiscount.setVisibility(View.VISIBLE);
                binding.fee.tvPointsDiscount.setVisibility(View.GONE);
            }
            //Todo: 埋点
            HashMap<String, String> map = new HashMap<>();
            // The switch state is sent as the string "true" or "false".
            map.put("is_open",isChecked + "");
            Utils.umengCommonEvent(OrderSettlementActivity.this, "order_check_integral_click",map);
        });

        //Todo: 提交按钮
        binding.btSubmit.setOnClickListener(view -> {
            //Todo: 埋点
            HashMap<String, String> map = new HashMap<>();
            // Coupon fields are logged only when a coupon bean exists; the name is added only when
            // dtsCoupon is present.
            if (viewModel.getSelectCouponEvent().getValue() != null){
                if (viewModel.getSelectCouponEvent().getValue().dtsCoupon != null)
                    map.put("coupon_name", viewModel.getSelectCouponEvent().getValue().dtsCoupon.name);
                map.put("coupon_id", viewModel.getSelectCouponEvent().getValue().couponId + "");
            }
            map.put("page_source", getIntent().getStringExtra(KEY_FROM));
            Utils.umengCommonEvent(OrderSettlementActivity.this, "order_placement_click", map);
            // The order is sent only when the selected address has a positive id; the placeholder
            // bean shows a toast instead.
            if (viewModel.getSelectAddressEvent().getValue().id > 0) {
                viewModel.submitOrder(remark);
            } else {
                toast("请提交收货地址");
            }
        });
        // The result goes to the address list observer, which picks the address to show.
        viewModel.getMyAddresses();
    }

    @Override
    protected void initObservables() {

        // The parent observers are set up before the screen's own ones.
        super.initObservables();

        // A works id of 0 or less is ignored. Otherwise the custom goods are added with the
        // current quantity, not the launch quantity.
        viewModel.getWorkIdEvent().observe(this, id -> {
            if (id > 0)
                viewModel.fastAddCustomGoods(id, productId, viewModel.getNumberEvent().getValue() , applyCustomize, customize, remark);
        });

        // Picks the first address marked default, otherwise the first in the list. An empty or
        // null list posts a placeholder, so the no-address row shows. The return exits only this
        // callback.
        viewModel.getAddressListEvent().observe(this, addressBeans -> {
            if (addressBeans != null && addressBeans.size() > 0) {
                for (int i = 0; i < addressBeans.size(); i++) {
                    if (addressBeans.get(i).isDefault) {
                        viewModel.getSelectAddressEvent().postValue(addressBeans.get(i));
                        return;
                    }
                }
                viewModel.getSelectAddressEvent().postValue(addressBeans.get(0));
            } else {
                viewModel.getSelectAddressEvent().postValue(new AddressBean());
            }
        });

        // Shows detailedAddress when it has text and falls back to address when it is null or
        // empty.
        viewModel.getSelectAddressEvent().observe(this, bean -> {
            if (bean !=null && bean.id > 0) {
                binding.llHasAddress.setVisibility(View.VISIBLE);
                binding.llNoAddress.setVisibility(View.GONE);
                binding.tvUserName.setText(bean.name);
                binding.tvUserPhone.setText(bean.mobile);
                if(TextUtils.isEmpty(bean.detailedAddress))
                    binding.tvAddress.setText(bean.address);
                else
                    binding.tvAddress.setText(bean.detailedAddress);
            } else {
                binding.llHasAddress.setVisibility(View.GONE);
                binding.llNoAddress.setVisibility(View.VISIBLE);
            }
        });

        // The first checkout runs here, once the cart exists. 1 means use points and 2 means
        // don't. The coupon user id is sent as a string.
        viewModel.getCartIdEvent().observe(this, id -> {
            this.cartId = id;
            viewModel.checkout(viewModel.getUseIntegralEvent().getValue() ? 1 : 2 ,id, viewModel.getSelectAddressEvent().getValue().id, viewModel.getSelectCouponEvent().getValue().couponId, viewModel.getSelectCouponEvent().getValue().id + "", false);
        });
        //总订单、满减、运费、优惠、积分抵扣、运费
        viewModel.getCheckoutVoEvent().observe(this, vo -> {
            // Runs for every checkout result and redraws every amount; the goods list is rebuilt
            // too.
            binding.fee.tvTotalGoodsPrice.setText(String.format(viewModel.string(R.string.str_normal_price_amount),vo.goodsTotalPrice));
            binding.fee.tvCouponJianmian.setText(String.format(viewModel.string(R.string.str_coupon_discount_amount),vo.couponPrice));
            // Amounts under 0.001 count as zero and are greyed; anything else is shown in the
            // highlight color.
            if (vo.couponPrice < 0.001){
                binding.fee.tvCouponJianmian.setTextColor(viewModel.color(R.color.color_949497));
            }else {
                binding.fee.tvCouponJianmian.setTextColor(viewModel.color(R.color.color_c6123c));
            }
            binding.fee.tvShipPrice.setText(String.format("%.2f", vo.freightPrice));
            binding.fee.tvPointsDiscount.setText(String.format(viewModel.string(R.string.str_coupon_discount_amount),vo.integrallMoney));
            binding.fee.tvTotalAmount.setSalePrice(String.format("%.2f", vo.actualPrice));

            // VIP users see the member reduction; for others its row is hidden. The same rule
            // decides the total discount below.
            if (viewModel.getApplication().isVip()) {
                binding.fee.tvVipDiscount.setText(String.format(viewModel.string(R.string.str_coupon_discount_amount), vo.reduceMoney));
            } else {
                binding.fee.llVip.setVisibility(View.GONE);
            }

            // When no coupon is chosen but the result names one, that coupon is adopted, using
            // couponUserId as its id and index -2. Posting it runs checkout again. That second
            // result sees a non-zero selected couponId, so this step does not repeat.
            if (viewModel.getSelectCouponEvent().getValue().couponId == 0 && vo.couponId > 0) {
                CouponVo couponVo = new CouponVo();
                couponVo.couponId = vo.couponId;
                couponVo.id = vo.couponUserId; // 可用优选卷， 取couponuserid
                couponVo.index = -2;
                couponSelectIndex = -2;
                defaultSelect = couponVo.couponId;
                viewModel.getSelectCouponEvent().postValue(couponVo);
            }

            //积分抵扣
            binding.fee.tvTipAmount.setText("(共" + vo.integrall + "影像豆)");
            binding.fee.tvPointsCanDiscount.setText(String.format("已抵￥%.2f", vo.integrallMoney));

            if (vo.integrallMoney < 0.001){
                binding.fee.tvPointsDiscount.setTextColor(viewModel.color(R.color.color_949497));
            }else {
                binding.fee.tvPointsDiscount.setTextColor(viewModel.color(R.color.color_c6123c));
            }

            if (viewModel.getUseIntegralEvent().getValue()){
                binding.fee.tvTipAmount.setVisibility(View.GONE);
                binding.fee.tvPointsCanDiscount.setVisibility(View.GONE);
                binding.fee.tvPointsDiscount.setVisibility(View.VISIBLE);
            }else {
                binding.fee.tvTipAmount.setVisibility(View.VISIBLE);
                binding.fee.tvPointsCanDiscount.setVisibility(View.VISIBLE);
                binding.fee.tvPointsDiscount.setVisibility(View.GONE);
            }

            // integrallStatus 1 hides both points rows. Otherwise, fewer than 1 point replaces the
            // deduction text and hides the switch.
            if (vo.integrallStatus == 1){
                binding.fee.lllPoints.setVisibility(View.GONE);
                binding.fee.llPoints.setVisibility(View.GONE);
            }else if (vo.integrall < 1){
                binding.fee.tvPointsCanDiscount.setText("暂无可用");
                binding.fee.ivIntegralDiscount.setVisibility(View.GONE);
            }

            //加在一起
            if (viewModel.getApplication().isVip()){
                // The total discount adds coupon and points, plus the VIP reduction for VIP users.
                // For example, 5 + 2.3 + 1 gives 8.3.
                binding.tvDiscountAmount.setText(String.format(viewModel.string(R.string.str_total_discount_amount),vo.couponPrice + vo.integrallMoney + vo.reduceMoney));
            }else {
                binding.tvDiscountAmount.setText(String.format(viewModel.string(R.string.str_total_discount_amount),vo.couponPrice + vo.integrallMoney));
            }
            binding.tvActualAmount.setSalePrice(String.format("%.2f",vo.actualPrice));

            //商品
            adapter = new GoodsForSettlementAdapter(vo.brandCartgoods.get(0).cartList, null);
            adapter.setMaxNum(maxNumber);
            adapter.setActivity(this);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
            binding.rvContent.setAdapter(adapter);
            adapter.setViewModel(viewModel);

            // The cover stays until the first checkout result arrives.
            if (binding.llCover.getVisibility() == View.VISIBLE) {
                binding.llCover.setVisibility(View.GONE);
            }
        });

        // 如果优惠券更新，重新结算
        viewModel.getSelectCouponEvent().observe(this, couponVo -> {
            // Coupon resets (couponId 0) do not run checkout here; after a quantity change, the
            // cart update observer runs it instead.
            if (couponVo.couponId != 0) {
                viewModel.checkout(viewModel.getUseIntegralEvent().getValue() ? 1 : 2 , viewModel.getCartIdEvent().getValue(), viewModel.getSelectAddressEvent().getValue().id, couponVo.couponId, couponVo.id + "", false);
            }
        });

        viewModel.getUseIntegralEvent().observe(this, useIntegral -> {
            // The null checks skip the post made in initView, which comes before any cart exists.
            if(viewModel.getSelectCouponEvent().getValue() != null && viewModel.getNumberEvent().getValue() != null && viewModel.getCartIdEvent().getValue() != null)
                viewModel.checkout(useIntegral ? 1 : 2 ,viewModel.getCartIdEvent().getValue(), viewModel.getSelectAddressEvent().getValue().id, viewModel.getSelectCouponEvent().getValue().couponId, viewModel.getSelectCouponEvent().getValue().id + "", false);
        });

        // A new quantity first clears the coupon, since the old one may no longer apply, then
        // updates the cart. Posts made before the cart exists are ignored.
        viewModel.getNumberEvent().observe(this, num -> {
            // 先重置优惠券
            if (viewModel.getCartIdEvent().getValue() != null) {
                CouponVo vo = new CouponVo();
                vo.id = 0;
                vo.couponId = 0;
                viewModel.getSelectCouponEvent().postValue(vo);
                viewModel.updateCart(viewModel.getCartIdEvent().getValue(), goodsId, num, productId);
            }

        });

        viewModel.getUpdateCartEvent().observe(this, value -> {
            // Runs checkout once the cart update finishes, using the coupon state the number
            // observer has just reset.
            viewModel.checkout(viewModel.getUseIntegralEvent().getValue() ? 1 : 2 ,viewModel.getCartIdEvent().getValue(), viewModel.getSelectAddressEvent().getValue().id,viewModel.getSelectCouponEvent().getValue().id, viewModel.getSelectCouponEvent().getValue().id + "",false);
        });



        // Drops the first character of the shown total and parses the rest, so the text must be a
        // one-character prefix followed by a number. A total below 0.001 is paid from the balance
        // instead of opening the cashier.
        viewModel.getMakeOrderEvent().observe(this, orderGoodsInfo -> {
            if (Double.parseDouble(binding.tvActualAmount.getText().toString().substring(1)) < 0.001){
                viewModel.balancePay(orderGoodsInfo.orderId);
                return;
            }
            // The order data is handed over through static fields on CashierResultActivity rather
            // than extras.
            CashierResultActivity.orderId = orderGoodsInfo.orderId;
            CashierResultActivity.price = orderGoodsInfo.actualPrice;
            CashierResultActivity.hasOrderDetail = true;
            startActivity(CashierActivity.newIntent(this,orderGoodsInfo.orderId));
            finish();
        });

        viewModel.getBalancePayEvent().observe(this, balancePayVo -> {
            // balancePay is only called from the order observer, so the order event already holds
            // a value here.
            CashierResultActivity.orderId = viewModel.getMakeOrderEvent().getValue().orderId;
            CashierResultActivity.price = viewModel.getMakeOrderEvent().getValue().price;
            startActivity(CashierResultActivity.newIntent(this));
            finish();
        });
        // The view model can close this screen through this event.
        viewModel.getFinishActivityEvent().observe(this, value -> {
            finish();
        });
    }


}
