/*
 * Fetches share information for one work and exposes it through a SingleLiveEvent created on first
 * use. setupWorksId has to be called before tryLoadData, because fetchShareInfo reads worksId when
 * it builds the request and an unset id is 0. A successful reply with data is posted. Every other
 * outcome is routed into the callback's own onFailure, which hides loading and passes the error to
 * handleException.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yc.framework.lib.api.ApiConverterException;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoEditPicShareViewModel extends BaseViewModel<APhotoEditApiService> {

    /**
     * The latest share info. Read it through getData because it may still be null.
     */
    private SingleLiveEvent<PicShareInfoDto> data;
    private int worksId;

    public PhotoEditPicShareViewModel(@NonNull Application application) {
        super(application);
    }

    public void setupWorksId(int worksId) {
        this.worksId = worksId;
    }

    @Override
    protected void tryLoadData() {
        super.tryLoadData();
        fetchShareInfo();
    }

    /**
     * The request body is built by genBody from the work id and a fixed channel code of 2.
     */
    private void fetchShareInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", worksId);
        params.put("channelCode", 2);
        RequestBody body = genBody(params);
        Call<PhotoEditApiResponse<PicShareInfoDto>> call = getApiService().share(body);
        showLoading();
        call.enqueue(new Callback<PhotoEditApiResponse<PicShareInfoDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<PicShareInfoDto>> call, @NonNull Response<PhotoEditApiResponse<PicShareInfoDto>> response) {
                hideLoading();
                // A non-2xx reply becomes an ApiConverterException carrying the HTTP message, or
                // the status code as text when the message is empty.
                if (response.isSuccessful()) {
                    PhotoEditApiResponse<PicShareInfoDto> body = response.body();
                    if (body != null && body.data != null) {
                        getData().postValue(body.data);
                    } else {
                        // A 2xx reply with no body or no data is treated as a failure with code
                        // -1.
                        onFailure(call, new ApiConverterException("数据为空", null, -1, null));
                    }
                } else {
                    onFailure(call, new ApiConverterException(TextUtils.isEmpty(response.message()) ? String.valueOf(response.code()) : response.message(), null, response.code(), response.errorBody()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<PicShareInfoDto>> call, @NonNull Throwable t) {
                // Also reached from onResponse, so every outcome hides loading exactly once.
                hideLoading();
                handleException(t);
            }
        });
    }

    public SingleLiveEvent<PicShareInfoDto> getData() {
        if (data == null) {
            data = new SingleLiveEvent<>();
        }
        return data;
    }
}
