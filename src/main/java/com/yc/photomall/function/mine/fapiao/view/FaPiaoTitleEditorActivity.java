/*
 * Edits an existing invoice title (FaPiaoTitle) passed in the intent, or builds a new blank one in
 * add mode when none is passed. initView copies the title's fields into the form. The type buttons
 * write invoiceType and titleType straight into that one shared title object as they restyle
 * themselves. Either save button reads the name, checks the company code when titleType is 1, and
 * sends the title to addFaPiaoTitle, while delete goes through a confirm dialog to delFaPiaoTitle.
 * initObservables waits for the view model's add or delete event, then sets BooleanDto(true) as
 * the result and finishes.
 */
package com.yc.photomall.function.mine.fapiao.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserEditorFapiaoTitleBinding;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitle;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;
import com.yc.photomall.widget.CustomToast;
import com.yc.photomall.widget.NormalDialog;

@ImmersionBar(statusBarColor = "#00000000")
public class FaPiaoTitleEditorActivity extends BaseActivity<ActivityUserEditorFapiaoTitleBinding, FaPiaoViewModel> {

    /**
     * Builds the launch intent; a null info leaves KEY_TITLE out of the extras, which initView
     * reads as add mode.
     */
    public static Intent newIntent(Context context, FaPiaoTitle info){
        Intent intent = new Intent(context, FaPiaoTitleEditorActivity.class);
        if (info != null){
            intent.putExtra(KEY_TITLE, info);
        }
        return intent;
    }

    /**
     * Extra key under which newIntent stores the parcelable title and initView reads it back.
     */
    public static String KEY_TITLE = "key_edit";

    /**
     * The title being edited; the type-button handlers and both save handlers change this one
     * object, and it is what goes to the view model.
     */
    private FaPiaoTitle title;
    /**
     * True when no title came in the intent; it picks the header text and which of llAdd or llEdit
     * is shown.
     */
    private boolean isAdd = false;

    @Override
    protected void initView() {
        // A missing extra gives null, so a fresh FaPiaoTitle is made and the screen switches to
        // add mode.
        title = getIntent().getParcelableExtra(KEY_TITLE);
        if (title == null){
            title = new FaPiaoTitle();
            isAdd = true;
        }

        ((ActivityUserEditorFapiaoTitleBinding)binding).title.tvTitleName.setText(isAdd ? R.string.str_add_title_no_sign : R.string.str_edit_title_manager);
        ((ActivityUserEditorFapiaoTitleBinding)binding).title.btnBack.setOnClickListener(v -> finish());
        ((ActivityUserEditorFapiaoTitleBinding)binding).title.tvOk.setVisibility(View.INVISIBLE);

        // invoiceType 0 highlights the normal button and any other value the special one; clicks
        // later store only 0 or 1.
        if (title.invoiceType == 0) {
            ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeNormal.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeSpecial.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
        } else {
            ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeNormal.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeSpecial.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
        }
        // titleType 0 is the person layout with the company code row hidden; any other value shows
        // that row and fills it from unifySocialCreditCode.
        if (title.titleType == 0) {
            ((ActivityUserEditorFapiaoTitleBinding)binding).btPerson.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).btCompany.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llCompanyCode.setVisibility(View.GONE);
        } else {
            ((ActivityUserEditorFapiaoTitleBinding)binding).btPerson.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).btCompany.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llCompanyCode.setVisibility(View.VISIBLE);

            ((ActivityUserEditorFapiaoTitleBinding)binding).etCompanyCode.setText(title.unifySocialCreditCode);
        }
        ((ActivityUserEditorFapiaoTitleBinding)binding).etTitleName.setText(title.invoiceTitle);

        ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeNormal.setOnClickListener(v -> {
                ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeNormal.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeSpecial.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
                title.invoiceType = 0;
        });

        ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeSpecial.setOnClickListener(v -> {
                ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeNormal.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).btTypeSpecial.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
                title.invoiceType = 1;
        });

        ((ActivityUserEditorFapiaoTitleBinding)binding).btPerson.setOnClickListener(v -> {
                ((ActivityUserEditorFapiaoTitleBinding)binding).btPerson.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).btCompany.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).llCompanyCode.setVisibility(View.GONE);
                // Switching to person only hides the code row; unifySocialCreditCode keeps its old
                // value on the title, because save reads the code field only when titleType is 1.
                title.titleType = 0;
        });

        ((ActivityUserEditorFapiaoTitleBinding)binding).btCompany.setOnClickListener(v -> {
                ((ActivityUserEditorFapiaoTitleBinding)binding).btPerson.setBackgroundResource(R.drawable.shape_f6f7f8_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).btCompany.setBackgroundResource(R.drawable.shape_fcf1f4_c62123c_radius_2);
                ((ActivityUserEditorFapiaoTitleBinding)binding).llCompanyCode.setVisibility(View.VISIBLE);
                ((ActivityUserEditorFapiaoTitleBinding)binding).etCompanyCode.setText(title.unifySocialCreditCode);
                // The code field was just reset from unifySocialCreditCode, so text typed before
                // switching to person and back is replaced by the last stored code.
                title.titleType = 1;
        });

        // Add mode shows llAdd and hides llEdit, and edit mode does the reverse; the same pair is
        // set again after the listeners are wired.
        if (isAdd){
            ((ActivityUserEditorFapiaoTitleBinding)binding).llAdd.setVisibility(View.VISIBLE);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llEdit.setVisibility(View.GONE);
        } else {
            ((ActivityUserEditorFapiaoTitleBinding)binding).llEdit.setVisibility(View.VISIBLE);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llAdd.setVisibility(View.GONE);
        }

        ((ActivityUserEditorFapiaoTitleBinding)binding).btSave.setOnClickListener(v -> {
            // The name gets no length or empty check here; its 50-character cap comes only from
            // the input filter set at the end of initView.
            title.invoiceTitle = ((ActivityUserEditorFapiaoTitleBinding)binding).etTitleName.getText().toString();
            if (title.titleType == 1){
                String code = ((ActivityUserEditorFapiaoTitleBinding)binding).etCompanyCode.getText().toString();
                // The code must be 10 to 20 characters long; a failing code shows a toast and
                // returns before anything is sent or stored.
                if (code.length() < 10 || code.length() > 20){
                    toast("公司税号为10-20为数字字母组合，请检查");
                    return;
                }
                // The code must also hold at least one digit and one letter; only after both
                // checks pass is it written into the title.
                if (!isLetterDigit(code)){
                    toast("公司税号为10-20为数字字母组合，请检查");
                    return;
                } else {
                    title.unifySocialCreditCode = code;
                }
            }
            // Completion is not handled here; it arrives through getAddFaPiaoTitleEvent, observed
            // in initObservables.
            viewModel.addFaPiaoTitle(title);
        });

        ((ActivityUserEditorFapiaoTitleBinding)binding).btDel.setOnClickListener(v -> {
            // The dialog result comes back in a callback; deletion runs only for a non-null result
            // whose content flag is false, and it uses the id of the title passed in.
            HDialogRouter.<BooleanDto>showDialogForCallback(NormalDialog.newInstance(FaPiaoTitleEditorActivity.this, "你确认删除该发票抬头？", "","删除","取消"), FaPiaoTitleEditorActivity.this, res -> {
                if (res != null) {
                    if (!res.data.content) {
                        viewModel.delFaPiaoTitle(title.id);
                    }
                }
            });
        });

        ((ActivityUserEditorFapiaoTitleBinding)binding).btEditSave.setOnClickListener(v -> {
            title.invoiceTitle = ((ActivityUserEditorFapiaoTitleBinding)binding).etTitleName.getText().toString();
            if (title.titleType == 1){
                String code = ((ActivityUserEditorFapiaoTitleBinding)binding).etCompanyCode.getText().toString();
                if (code.length() < 10 || code.length() > 20){
                    toast("公司税号为10-20为数字字母组合，请检查");
                    return;
                }
                if (!isLetterDigit(code)){
                    toast("公司税号为10-20为数字字母组合，请检查");
                    return;
                } else {
                    title.unifySocialCreditCode = code;
                }
            }
            // Edit save runs the same checks and the same addFaPiaoTitle call as add, sending the
            // existing title object with its id still set.
            viewModel.addFaPiaoTitle(title);
        });

        if (isAdd){
            ((ActivityUserEditorFapiaoTitleBinding)binding).llEdit.setVisibility(View.GONE);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llAdd.setVisibility(View.VISIBLE);
        } else {
            ((ActivityUserEditorFapiaoTitleBinding)binding).llAdd.setVisibility(View.GONE);
            ((ActivityUserEditorFapiaoTitleBinding)binding).llEdit.setVisibility(View.VISIBLE);
        }


        ((ActivityUserEditorFapiaoTitleBinding)binding).etTitleName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        ((ActivityUserEditorFapiaoTitleBinding)binding).etCompanyCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        // Any add event counts as success whatever its value: a toast, BooleanDto(true) as the
        // result for the caller, then finish.
        viewModel.getAddFaPiaoTitleEvent().observe(this, aBoolean -> {
                CustomToast.ToastWithImageShort(FaPiaoTitleEditorActivity.this, 0, "已保存");
                setResult(new BooleanDto(true));
                finish();
        });

        // Delete completion ends the same way as save, so the caller sees the same
        // BooleanDto(true) for both.
        viewModel.getDelFapiaoTitleEvent().observe(this, integer -> {
            CustomToast.ToastWithImageShort(FaPiaoTitleEditorActivity.this, 0, "已删除");
            setResult(new BooleanDto(true));
            finish();
        });

    }

    //数字和字母同时出现
    public static boolean isLetterDigit(String str) {
        // Returns true as soon as both a digit and a letter have been seen, in either order;
        // characters that are neither are skipped. For example, "12345ABCDE" sets digitFind at 1
        // and returns true at A. "1234567890" ends with letterFind false and returns false.
        // Character.isDigit and isLetter accept Unicode digits and letters, not only ASCII.
        boolean digitFind = false;
        boolean letterFind = false;
        for(int i = 0; i < str.length(); i++) {
            if(Character.isDigit(str.charAt(i))) {
                if (letterFind){
                    return true;
                }
                digitFind = true;
            }

            if (Character.isLetter(str.charAt(i))){
                if (digitFind){
                    return true;
                }
                letterFind = true;
            }
        }
        // An empty string, or one with only digits or only letters, ends up here and returns
        // false.
        if (digitFind && letterFind){
            return true;
        }
        return false;
    }
}
