/*
 * Holds the user-profile network calls and hands their results to screens through SingleLiveEvent
 * fields. Each request method enqueues an asynchronous Retrofit call; most show the loading
 * indicator first and hide it in the callback. Results are posted with postValue into an event
 * that its getter creates on first use. Screens register observers through the same getters, and
 * some read an event's current value back as shared data: UserTag2Activity uses
 * getEquipmentEvent().getValue() as its option list. Failures go to the inherited handleException.
 */
package com.yc.photomall.function.mine.userinfo.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.order.bean.ImageUploadVo;
import com.yc.photomall.function.mine.userinfo.api.UserInfoApiService;
import com.yc.photomall.function.mine.userinfo.bean.SelectionItem;
import com.yc.photomall.function.mine.userinfo.bean.UserExt;
import com.yc.photomall.function.mine.userinfo.bean.UserInfo;
import com.yc.photomall.function.mine.userinfo.bean.UserInfoVo;
import com.yc.photomall.function.mine.userinfo.bean.UserSaveVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoViewModel extends BaseViewModel<UserInfoApiService> {
    public UserInfoViewModel(Application application) {
        super(application);
    }
    /**
     * Each event field stays null until its getter first creates it, so the fields should be
     * reached only through the getters.
     */
    private SingleLiveEvent<String> userImageEvent;//上传头像
    private SingleLiveEvent<Integer> userSaveEvent;
    private SingleLiveEvent<String> bindWx;
    private SingleLiveEvent<UserExt> userExtEvent;
    private SingleLiveEvent<ArrayList<SelectionItem>> incomeEvent;
    private SingleLiveEvent<ArrayList<SelectionItem>> educationEvent;

    private SingleLiveEvent<ArrayList<SelectionItem>> equipmentEvent;
    private SingleLiveEvent<ArrayList<SelectionItem>> preferenceEvent;
    private SingleLiveEvent<ArrayList<SelectionItem>> identityEvent;
    private SingleLiveEvent<ArrayList<SelectionItem>> industryEvent;
    private SingleLiveEvent<UserInfo> userInfoEvent;
    private SingleLiveEvent<String> saveUserInfoEvent;
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /***
     * 用户信息
     */
    public void getUserExt(){
        showLoading();
        getApiService().getUserExt().enqueue(new Callback<ApiResponse<UserExt>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserExt>> call, Response<ApiResponse<UserExt>> response) {
                hideLoading();
                if(response.body()!= null &&response.body().data!=null){
                    getUserExtEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserExt>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }
    //微信绑定
    public void getBindWx(String unionId){
        showLoading();
        // The union id is sent as a one-key map serialized by genBody.
        Map<String, Object> params = new HashMap<>();
        params.put("unionId", unionId);
        getApiService().bindWx(genBody(params)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                hideLoading();
                getBindWxEvent().postValue("succ");
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });
    }
    //保存user
    public void saveUserExt(UserExt userExt){
        showLoading();
        getApiService().postUserExt(genBody(userExt)).enqueue(new Callback<ApiResponse<UserSaveVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserSaveVo>> call, Response<ApiResponse<UserSaveVo>> response) {
                hideLoading();
                if(response.body()!= null &&response.body().data!=null){
                    getUserSaveEvent().postValue(response.body().data.completeness);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserSaveVo>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });

    }
    /**
     * Posts "suc" to getUserInfoUpdateEvent when a response arrives; this call does not call
     * showLoading.
     */
    public void saveUserInfo(UserInfo userInfo){
        getApiService().updateUserInfo(genBody(userInfo)).enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                hideLoading();
                getUserInfoUpdateEvent().postValue("suc");
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                handleException(t);
            }
        });
    }
    /**
     * The response type is UserInfoVo itself rather than an ApiResponse wrapper, and no loading
     * indicator is shown.
     */
    public void getUserInfo(){
        getApiService().getUserInfo().enqueue(new Callback<UserInfoVo>() {
            @Override
            public void onResponse(Call<UserInfoVo> call, Response<UserInfoVo> response) {
                if(response.body()!= null &&response.body().data!=null){
                    getUserInfoEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<UserInfoVo> call, Throwable t) {
                handleException(t);
            }
        });
    }
    //上传头像
    public void uploadImage(String filePath){
        showLoading();
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("file", "fileName.jpg", requestBody)//添加文件
                .addFormDataPart("isActivity", "1")//添加普通属性
                .setType(MultipartBody.FORM)
                .build();
        // The built body's parts list is passed rather than the body itself.
        getApiService().uploadImage(multipartBody.parts()).enqueue(new Callback<ApiResponse<ImageUploadVo>>() {
            @Override
            public void onResponse(Call<ApiResponse<ImageUploadVo>> call, Response<ApiResponse<ImageUploadVo>> response) {
                // Posts the returned url, or an empty string when the body or data is missing, so
                // observers always hear back on a response.
                getUploadImageEvent().postValue(response.body()!=null&&response.body().data!=null?response.body().data.url:"");
                hideLoading();
            }
            @Override
            public void onFailure(Call<ApiResponse<ImageUploadVo>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });

    }
    /***
     * 按类型获取标签选项
     */
    public void getSelectItems(String typeCode){
        showLoading();
        getApiService().getSelectItems(typeCode).enqueue(new Callback<ApiResponse<ArrayList<SelectionItem>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<SelectionItem>>> call, Response<ApiResponse<ArrayList<SelectionItem>>> response) {
                hideLoading();
                if (response.body() != null && response.body().data != null) {
                    if (typeCode.contains("education")) {
                        getEducationEvent().postValue(response.body().data);
                    }
                    if (typeCode.contains("income")) {
                        getIncomeEvent().postValue(response.body().data);
                    }
                    if (typeCode.contains("photography_equipment")) {
                        getEquipmentEvent().postValue(response.body().data);
                    }
                    if (typeCode.contains("photography_preference")) {
                        getPreferenceEvent().postValue(response.body().data);
                    }
                    if (typeCode.contains("photography_identity")) {
                        getIdentityEvent().postValue(response.body().data);
                    }
                    if (typeCode.contains("engaged_industry")) {
                        getIndustryEvent().postValue(response.body().data);
                    }
                }
            }
            @Override
            public void onFailure(Call<ApiResponse<ArrayList<SelectionItem>>> call, Throwable t) {
                handleException(t);
                hideLoading();
            }
        });

    }
    /**
     * Every getter below follows the same pattern: it creates its event on the first call and
     * returns that same instance afterwards, so observers and posters share it.
     */
    public SingleLiveEvent<Integer> getUserSaveEvent(){
        if(userSaveEvent == null){
            userSaveEvent = new SingleLiveEvent<>();
        }
        return userSaveEvent;
    }
    public SingleLiveEvent<UserExt> getUserExtEvent(){
        if(userExtEvent == null){
            userExtEvent = new SingleLiveEvent<>();
        }
        return userExtEvent;
    }
    public SingleLiveEvent<ArrayList<SelectionItem>> getIncomeEvent(){
        if(incomeEvent == null){
            incomeEvent = new SingleLiveEvent<>();
        }
        return incomeEvent;
    }
    public SingleLiveEvent<ArrayList<SelectionItem>> getEducationEvent(){
        if(educationEvent == null){
            educationEvent = new SingleLiveEvent<>();
        }
        return educationEvent;
    }
    /**
     * Its current value doubles as the stored option list that UserTag2Activity indexes into when
     * saving and preselecting.
     */
    public SingleLiveEvent<ArrayList<SelectionItem>> getEquipmentEvent(){
        if(equipmentEvent == null){
            equipmentEvent = new SingleLiveEvent<>();
        }
        return equipmentEvent;
    }
    public SingleLiveEvent<ArrayList<SelectionItem>> getPreferenceEvent(){
        if(preferenceEvent == null){
            preferenceEvent = new SingleLiveEvent<>();
        }
        return preferenceEvent;
    }
    public SingleLiveEvent<ArrayList<SelectionItem>> getIdentityEvent(){
        if(identityEvent == null){
            identityEvent = new SingleLiveEvent<>();
        }
        return identityEvent;
    }
    public SingleLiveEvent<ArrayList<SelectionItem>> getIndustryEvent(){
        if(industryEvent == null){
            industryEvent = new SingleLiveEvent<>();
        }
        return industryEvent;
    }
    public SingleLiveEvent<UserInfo> getUserInfoEvent(){
        if(userInfoEvent == null){
            userInfoEvent = new SingleLiveEvent<>();
        }
        return userInfoEvent;
    }
    /**
     * Backed by the saveUserInfoEvent field, which saveUserInfo posts to.
     */
    public SingleLiveEvent<String>    getUserInfoUpdateEvent(){
        if(saveUserInfoEvent == null){
            saveUserInfoEvent = new SingleLiveEvent<>();
        }
        return saveUserInfoEvent;
    }
    /**
     * Backed by userImageEvent, posted by uploadImage.
     */
    public SingleLiveEvent<String> getUploadImageEvent() {
        if (userImageEvent == null) {
            userImageEvent = new SingleLiveEvent<>();
        }
        return userImageEvent;
    }
    /**
     * Backed by the bindWx field, posted by getBindWx.
     */
    public SingleLiveEvent<String> getBindWxEvent(){
        if (bindWx == null) {
            bindWx = new SingleLiveEvent<>();
        }
        return bindWx;
    }
}
