/*
 * Runs the network calls for the address screens: listing the user's addresses, deleting one by
 * id, and saving one. Each call is queued through Retrofit and reports through one of two lazily
 * created events. Save and delete share the same integer event, where 1 signals success, so an
 * observer cannot tell which call produced it. Delete and save wrap the request in showLoading and
 * hideLoading; listing does not.
 */
package com.yc.photomall.function.mine.address.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.address.api.AddressApiService;
import com.yc.photomall.function.mine.address.bean.AddressBean;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressViewModel extends BaseViewModel<AddressApiService> {
    public AddressViewModel(Application application) {
        super(application);
    }
    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    public void getMyAddresses(){

       // Posts the list only when both the body and its data are present. A missing body posts
       // nothing, and transport failures go to handleException.
       getApiService().getMyAddress().enqueue(new  Callback<ApiResponse<ArrayList<AddressBean>>>(){

            @Override
            public void onResponse(Call<ApiResponse<ArrayList<AddressBean>>> call, Response<ApiResponse<ArrayList<AddressBean>>> response) {

                if (response.body()!=null&&response.body().data!=null){
                    getAddressListEvent().postValue(response.body().data);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<AddressBean>>> call, Throwable t) {
                handleException(t);

            }
        });
    }

    public void deleteOneAddresses(int id){
        showLoading();
        HashMap<String, Object> paramers = new HashMap<>();
        paramers.put("id", id);
        getApiService().deleteOneAddress(genBody(paramers)).enqueue(new  Callback<ApiResponse<Void>>(){

            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                hideLoading();
                // Success here needs only a body, not data, since the response type carries Void.
                if (response.body()!=null){
                    getAddressEvent().postValue(1);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                handleException(t);
                hideLoading();

            }
        });
    }

    /**
     * Sends each bean field in a map that genBody turns into the request body.
     */
    public void saveAddress(AddressBean address){
        showLoading();
        HashMap<String, Object> paramers = new HashMap<>();
        paramers.put("name", address.name);
        paramers.put("mobile", address.mobile);
        paramers.put("provinceId", address.provinceId);
        paramers.put("cityId", address.cityId);
        paramers.put("areaId", address.areaId);
        paramers.put("isDefault", address.isDefault);
        paramers.put("address", address.address);
        // An id of 0 leaves the key out, so a new address is sent without an id and an edited one
        // carries its id.
        if (address.id!=0){
            paramers.put("id", address.id);
        }
        getApiService().saveAddress(genBody(paramers)).enqueue(new  Callback<ApiResponse<Integer>>(){

            @Override
            public void onResponse(Call<ApiResponse<Integer>> call, Response<ApiResponse<Integer>> response) {
                hideLoading();
                // A body whose data is null posts 0. A network failure posts nothing, so the
                // observer sees no event and only the loading is hidden.
                if (response.body()!=null&&response.body().data!=null){
                    getAddressEvent().postValue(1);
                }else {

                    getAddressEvent().postValue(0);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                handleException(t);
                hideLoading();

            }
        });
    }
    /**
     * Created on first access so the activity and the callbacks share one instance.
     */
    public SingleLiveEvent<Integer> getAddressEvent() {
        if (null == addressSaveEvent) {
            addressSaveEvent = new SingleLiveEvent<>();
        }
        return addressSaveEvent;
    }
    private SingleLiveEvent<Integer> addressSaveEvent;
    /**
     * Created lazily like the save event; filled only by getMyAddresses.
     */
    public SingleLiveEvent<ArrayList<AddressBean>> getAddressListEvent() {
        if (null == addressListEvent) {
            addressListEvent = new SingleLiveEvent<>();
        }
        return addressListEvent;
    }
    private SingleLiveEvent<ArrayList<AddressBean>> addressListEvent;
}
