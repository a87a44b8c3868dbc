/*
 * Collects an invoice title, phone number and email, then either opens a new invoice for a set of
 * orders or edits an existing invoice, submitting through the shared view model. The two factory
 * methods build the launching intent, and initView reads those extras and picks the mode by
 * whether an invoice id is present. The title is picked on a separate screen through the HRouter
 * callback, which stores titleId for the submit check. Each of the three success events posts on
 * the FaPiaoFragment refresh bus key, shows a toast and closes the screen.
 */
package com.yc.photomall.function.mine.fapiao.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserEditorFapiaoContentBinding;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitle;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;
import com.yc.photomall.widget.CustomToast;

@ImmersionBar(statusBarColor = "#00000000")
public class FaPiaoEditorActivity extends BaseActivity<ActivityUserEditorFapiaoContentBinding, FaPiaoViewModel> {
    /**
     * Extra keys shared by the factory methods and initView; each get must use the same key as its
     * put.
     */
    public static String KEY_ORDERIDS = "key_edit";
    public static String KEY_AMOUNT = "key_amount";
    public static String KEY_TITLE_ID = "key_title_id";
    public static String KEY_TITLE = "key_title";
    public static String KEY_INVOICEID = "key_invoice_id";
    public static String KEY_MOBILE = "key_mobile";
    public static String KEY_EMAIL = "key_email";
    public static String KEY_REJECT = "key_reject";

    private double amount;
    private String orderIds;
    private String invoiceId;
    /**
     * Stays 0 until a title is picked, and submit refuses while it is below 1.
     */
    private int titleId;
    /**
     * Registered at the start of initView, before the click listener can call
     * startActivityForCallback on it.
     */
    private HRouter<FaPiaoTitle> title = new HRouter<>();
    boolean isReject = false;

    /**
     * Create mode: no invoice id is put, so initView keeps the fill-in title and submit calls
     * openInvoice with these order ids.
     */
    public static Intent newIntent(Context context, String orderIds, double amount) {
        Intent intent = new Intent(context, FaPiaoEditorActivity.class);
        intent.putExtra(KEY_ORDERIDS, orderIds);
        intent.putExtra(KEY_AMOUNT, amount);
        return intent;
    }

    /**
     * Edit mode: phone and email are prefilled. When isReject is true, submit calls reApply;
     * otherwise it calls modifyInvoice.
     */
    public static Intent modifyInvoice(Context context, String invoiceId, double amount, boolean isReject, String mobile, String email) {
        Intent intent = new Intent(context, FaPiaoEditorActivity.class);
        intent.putExtra(KEY_INVOICEID, invoiceId);
        intent.putExtra(KEY_AMOUNT, amount);
        intent.putExtra(KEY_REJECT, isReject);
        intent.putExtra(KEY_MOBILE, mobile);
        intent.putExtra(KEY_EMAIL, email);
        return intent;
    }

    @Override
    protected void initView() {
        title.register(this);
        binding.title.tvTitleName.setText("填写发票信息");
        binding.title.btnBack.setOnClickListener(view -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        // A missing amount defaults to 0, which is shown as "0.00".
        amount = getIntent().getDoubleExtra(KEY_AMOUNT, 0);
        orderIds = getIntent().getStringExtra(KEY_ORDERIDS);
        invoiceId = getIntent().getStringExtra(KEY_INVOICEID);
        isReject = getIntent().getBooleanExtra(KEY_REJECT, false);
        // An invoice id means an existing invoice is being edited
        if (!TextUtils.isEmpty(invoiceId)) {
            binding.title.tvTitleName.setText("修改发票信息");
            binding.etEmail.setText(getIntent().getStringExtra(KEY_EMAIL));
            binding.etPhone.setText(getIntent().getStringExtra(KEY_MOBILE));
        }
        // Formats to two decimals; for example, 12.5 is shown as "12.50".
        binding.tvAmount.setSalePrice(String.format("%.2f", amount));
        binding.llFapitoTitle.setOnClickListener(view -> {
            title.startActivityForCallback(FaPiaoTitleManagerActivity.newIntent(this, true), dto -> {
                // A null result leaves the previous titleId and label unchanged.
                if (dto != null) {
                    this.titleId = dto.data.id;
                    binding.tvName.setText(dto.data.invoiceTitle);
                    binding.tvName.setTextColor(viewModel.color(R.color.color_1d1d1f));
                }
            });
        });
        // The checks run in order: phone empty, phone format, email empty, email format, then
        // title. The first failure shows its toast and returns, so only one message shows per tap.
        binding.btSubmit.setOnClickListener(view -> {
            String phone = binding.etPhone.getText().toString();
            String email = binding.etEmail.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                toast("请填写手机号");
                return;
            }
            if (!Tools.isCorrectPhoneNumber(phone)) {
                toast("请填写正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                toast("请填写邮箱");
                return;
            }
            if (!Tools.isCorrectEmail(email)) {
                toast("请填写正确的邮箱");
                return;
            }
            if (titleId < 1) {
                toast("请选择发票抬头");
                return;
            }
            // Integer.parseInt needs the invoice id to be a decimal integer string; any other text
            // throws NumberFormatException here.
            if (!TextUtils.isEmpty(invoiceId)) {
                if (isReject) {
                    viewModel.reApply(titleId, Integer.parseInt(invoiceId), phone, email);
                } else {
                    // modifyInvoice takes the title id as a string, so it is concatenated; for
                    // example, 7 becomes "7".
                    viewModel.modifyInvoice(titleId + "", Integer.parseInt(invoiceId), phone, email);
                }
            } else {
                viewModel.openInvoice(titleId, orderIds, phone, email);
            }
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // One observer per submit path, and all three react the same way. Posting on UPDATE_FAPIAO
        // makes every observing FaPiaoFragment call autoRefresh before this screen finishes.
        viewModel.getOpenInvoiceEvent().observe(this, result -> {
            CustomToast.ToastWithImageShort(this, 0, "已提交");
            LiveEventBus.get(FaPiaoFragment.UPDATE_FAPIAO)
                    .post(true);
            finish();
        });
        viewModel.getModifyFapiaoEvent().observe(this, integer -> {
            LiveEventBus.get(FaPiaoFragment.UPDATE_FAPIAO)
                    .post(true);
            CustomToast.ToastWithImageShort(this, 0, "已提交");
            finish();
        });
        viewModel.getReApplyEvent().observe(this, integer -> {
            LiveEventBus.get(FaPiaoFragment.UPDATE_FAPIAO)
                    .post(true);
            CustomToast.ToastWithImageShort(this, 0, "已提交");
            finish();
        });
    }
}
