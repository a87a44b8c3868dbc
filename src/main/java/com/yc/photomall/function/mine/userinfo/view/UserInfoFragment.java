/*
 * A fragment that shows the signed-in user's profile and lets the user edit it. initView sets the
 * row labels and placeholders, wires each row's click, and asks the view model for the profile.
 * The observers in initObservables then fill the rows from the loaded UserInfo, which becomes the
 * shared userInfo field. Each edit changes that one object and passes the whole object to
 * saveUserInfo. Avatar upload, WeChat binding and login changes come back through LiveData or
 * LiveEventBus and either save the profile or reload it.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserInfoBinding;
import com.yc.photomall.function.login.view.BindPhoneFragment;
import com.yc.photomall.function.mine.order.adapter.GlideEngine;
import com.yc.photomall.function.mine.userinfo.bean.UserInfo;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;
import com.yc.photomall.wxapi.ApiConstant;
import com.yc.photomall.wxapi.WXEntryActivity;
import com.yc.photomall.wxapi.WxUserInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The colour is ARGB with zero alpha, so the status bar is fully transparent over this screen.
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserInfoFragment extends BaseFragment<ActivityUserInfoBinding, UserInfoViewModel>
        implements DatePickerDialog.OnDateSetListener {

    public static String USER_DETAIL = "USER_DETAIL";

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    /**
     * Starts as an empty UserInfo and is replaced by the loaded object in the user-info observer.
     * Edits made before the first load arrives are saved on top of this empty object.
     */
    UserInfo userInfo = new UserInfo();

    /**
     * Left empty because initView requests the profile itself.
     */
    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {

        binding.title.btnBack.setOnClickListener(view -> getActivity().finish());
        binding.title.tvTitleName.setText(R.string.str_user_info);

        binding.userNickname.tvLeft.setText(R.string.str_nick_name);
        binding.userTag.tvLeft.setText(R.string.str_tag);
        binding.userIntro.tvLeft.setText(R.string.str_user_intro);
        binding.userBirthday.tvLeft.setText(R.string.str_birthday);
        // A birthday can be set only once: the picker opens only while the stored birthday is
        // empty, and otherwise a toast is shown instead.
        binding.userBirthday.getRoot().setOnClickListener(view -> {

            if (Tools.isEmpty(userInfo.birthday)) {
                TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTimeStr(date);
                        binding.userBirthday.tvRight.setText(time);
                        binding.userBirthday.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));

                        // The picked date is written into the shared userInfo, and the whole
                        // object is saved, not just the birthday.
                        userInfo.birthday = time;
                        viewModel.saveUserInfo(userInfo);
                    }
                });
                // The picker opens on today's date.
                builder.setDate(Calendar.getInstance());
                builder.build().show();
            }else {
                ToastUtil.showToast(getContext(), "暂不支持修改生日信息");
            }

        });
        binding.userWechat.tvLeft.setText(R.string.str_wechat_name);
        binding.userNickname.tvRight.setText(R.string.str_please_input);
        binding.userTag.tvRight.setText(R.string.str_please_input);
        binding.userIntro.tvRight.setText(R.string.str_please_input);
        binding.userBirthday.tvRight.setText(R.string.str_please_select);
        binding.userWechat.tvRight.setText(R.string.str_please_connect);

        // The row's current text is handed to the edit screen, so while the row still shows its
        // placeholder, the placeholder text is what gets passed.
        binding.userTag.llSelect.setOnClickListener(view -> ((UserInfoActivity) getActivity()).changeToTagFragmnet(binding.userTag.tvRight.getText().toString()));

        binding.userNickname.llSelect.setOnClickListener(view -> ((UserInfoActivity) getActivity()).changeToNickNameFragmnet(binding.userNickname.tvRight.getText().toString()));
        binding.userIntro.llSelect.setOnClickListener(view -> ((UserInfoActivity) getActivity()).changeToIntroFragmnet(binding.userIntro.tvRight.getText().toString()));

        binding.llAvatar.setOnClickListener(view -> {
            selectImage();
        });
        binding.userWechat.llSelect.setOnClickListener(view -> {
            // Binding is started only after a profile has loaded and says WeChat is not linked.
            // Before the first load, or once linked, tapping does nothing.
            UserInfo loaded = viewModel.getUserInfoEvent().getValue();
            if (loaded != null && !loaded.isWechat){
                wxLogin();
            }
        });
        // The request is sent last, after every listener is wired. Its result comes back through
        // getUserInfoEvent, which initObservables observes.
        viewModel.getUserInfo();
    }

    @Override
    protected void initObservables() {

        viewModel.getUserInfoEvent().observe(this, userInfo -> {
            if (userInfo != null) {
                // Later edits and the avatar upload change this loaded object, so fields the
                // screen does not show are kept when the profile is saved.
                this.userInfo = userInfo;
                if (!Tools.isEmpty(this.userInfo.icon))
                    ImageUtil.load(binding.ivAvatar, this.userInfo.icon);

                if (!Tools.isEmpty(this.userInfo.name)) {
                    binding.userNickname.tvRight.setText(this.userInfo.name);
                    binding.userNickname.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));

                }

                if (!Tools.isEmpty(this.userInfo.phone)) {
                    binding.tvPhone.setText(this.userInfo.phone);
                    binding.tvPhone.setTextColor(viewModel.color( R.color.color_1d1d1f));

                } else {

                    binding.tvPhone.setTextColor(viewModel.color( R.color.color_949497));
                    binding.tvPhone.setText("请绑定");

                    // The bind-phone click is attached only in this branch, so while a phone
                    // number is present the row has no action attached in this observer. The
                    // dialog result callback is empty.
                    binding.llPhone.setOnClickListener(view -> {
                        HDialogRouter.showDialogForCallback(BindPhoneFragment.newInstance(false), (BaseActivity) getActivity(), activityResultDto -> {

                        });
                    });
                    binding.ivRightArrow.setVisibility(View.VISIBLE);

                }

                // Each text row follows the same rule: a non-empty value is shown in the dark
                // colour, and an empty one shows the placeholder in the grey colour.
                if (!TextUtils.isEmpty(this.userInfo.birthday)) {
                    binding.userBirthday.tvRight.setText(this.userInfo.birthday);

                    binding.userBirthday.tvRight.setTextColor(viewModel.color(R.color.color_1d1d1f));

                } else {
                    binding.userBirthday.tvRight.setText("请选择");
                    binding.userBirthday.tvRight.setTextColor(viewModel.color( R.color.color_949497));
                }
                if (!TextUtils.isEmpty(this.userInfo.describe)) {
                    binding.userIntro.tvRight.setText(this.userInfo.describe);
                    binding.userIntro.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));
                } else {
                    binding.userIntro.tvRight.setText("请输入");
                    binding.userIntro.tvRight.setTextColor(viewModel.color( R.color.color_949497));
                }
                if (!TextUtils.isEmpty(this.userInfo.label)) {
                    binding.userTag.tvRight.setText(this.userInfo.label);
                    binding.userTag.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));
                } else {
                    binding.userTag.tvRight.setText("请输入");
                    binding.userTag.tvRight.setTextColor(viewModel.color( R.color.color_949497));
                }
                if (this.userInfo.isWechat) {
                    binding.userWechat.tvRight.setText("已关联");
                    binding.userWechat.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));
                } else {
                    binding.userWechat.tvRight.setText("去关联");
                    binding.userWechat.tvRight.setTextColor(viewModel.color( R.color.color_949497));
                }
            }
        });
        // Once the upload returns the new icon value, the avatar is redrawn from it and the icon
        // is stored in userInfo before the whole profile is saved.
        viewModel.getUploadImageEvent().observe(this,icon -> {
            ImageUtil.load(binding.ivAvatar, icon);
            userInfo.icon = icon;
            viewModel.saveUserInfo(userInfo);
        });
        // After a WeChat bind succeeds, the profile is fetched again so the WeChat row switches to
        // linked.
        viewModel.getBindWxEvent().observe(this,s -> viewModel.getUserInfo());

        // Each successful save posts true on key_update_userDetail so that other observers of that
        // key can refresh.
        viewModel.getUserInfoUpdateEvent().observe(this, s -> LiveEventBus.get("key_update_userDetail").post(true));

        // The unionid from the WxUserInfoBean received on key_wx_bind is sent to the view model to
        // bind the account.
        LiveEventBus.get("key_wx_bind",WxUserInfoBean.class).observe(this,s -> viewModel.getBindWx(s.unionid));

        // Only a true login status triggers a reload; false is ignored.
        LiveEventBus.get("key_login_status",Boolean.class).observe(this,s -> {
            if (s){
                viewModel.getUserInfo();
            }
        });
    }

    /**
     * A new formatter is made on each call, so no formatter is shared. The pattern pads month and
     * day to two digits, so month 3, day 5 of a year comes out as yyyy-03-05.
     */
    final String getTimeStr(Date date){
        SimpleDateFormat f= new SimpleDateFormat("yyyy-MM-dd");
        return f.format(date);
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
    }

    /**
     * setTag, setIntro and setNickName share one rule: a non-empty value is shown dark, stored in
     * userInfo and saved. An empty value puts the grey placeholder back and saves nothing, so the
     * stored value stays as it was.
     */
    public void setTag(String tag) {
        binding.userTag.tvRight.setText(tag);
        if (!TextUtils.isEmpty(tag)) {
            binding.userTag.tvRight.setTextColor(viewModel.color(  R.color.color_1d1d1f));
            userInfo.label = tag;
            viewModel.saveUserInfo(userInfo);
        } else {
            binding.userTag.tvRight.setTextColor(viewModel.color( R.color.color_949497));
            binding.userTag.tvRight.setText("请输入");
        }
    }

    public void setIntro(String intro) {
        binding.userIntro.tvRight.setText(intro);
        if (!TextUtils.isEmpty(intro)) {
            binding.userIntro.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));
            userInfo.describe = intro;
            viewModel.saveUserInfo(userInfo);
        } else {
            binding.userIntro.tvRight.setTextColor(viewModel.color( R.color.color_949497));
            binding.userIntro.tvRight.setText("请输入");
        }
    }

    public void setNickName(String name) {
        binding.userNickname.tvRight.setText(name);
        if (!TextUtils.isEmpty(name)) {
            binding.userNickname.tvRight.setTextColor(viewModel.color( R.color.color_1d1d1f));
            userInfo.name = name;
            viewModel.saveUserInfo(userInfo);
        } else {
            binding.userNickname.tvRight.setTextColor(viewModel.color( R.color.color_949497));
            binding.userNickname.tvRight.setText("请输入");
        }
    }

    /**
     * Opens the gallery for images only, with at most one pick, and loads the thumbnails through
     * Glide.
     */
    public void selectImage() {
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())//图片 .ofAll()、视频 .ofVideo()、音频 .ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null result or one with two or more items is dropped, so with the
                        // one-pick limit at most one path is uploaded. The URL comes back through
                        // getUploadImageEvent.
                        if (result == null || result.size() >= 2) {
                            return;
                        }
                        for (int i = 0; i < result.size(); i++) {
                            viewModel.uploadImage(result.get(i).getRealPath());
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Starts WeChat authorisation for account binding. If WeChat is not installed, only a toast is
     * shown.
     */
    public void wxLogin() {
        if (!ApiConstant.wx_api.isWXAppInstalled()) {
            ToastUtil.showToast(getContext(), getString(R.string.str_not_installed_wechat));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks WeChat for the user's profile as well as login. The
            // state string is sent with the request and returned in the response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // The static flag is set before sendReq so that it is already in place when
            // WXEntryActivity gets the response.
            WXEntryActivity.bindWechat = true;
            ApiConstant.wx_api.sendReq(req);
        }
    }
}
