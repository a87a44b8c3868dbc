/*
 * worksId is set first, then tryLoadData fetches the work into worksInfoData behind the base
 * loading dialog. submit reads that value back, marks it final, saves it and posts the same object
 * to submitStatus. fetchShareInfo needs only worksId, not the loaded work. Each request shows the
 * base dialog and hides it in both callbacks before handling the answer.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submit page: loads the work for its preview when data loading starts, finalizes it (saved with
 * saveType 3, after which it can no longer be edited) and loads its share information.
 */
public class PhotoEditSubmitStatusViewModel extends BaseViewModel<APhotoEditApiService> {
    /**
     * saveType of a finalized work; drafts are 1.
     */
    private static final int SAVE_TYPE_FINAL = 3;
    /**
     * The channel sent with the work and share requests, the same value the editor's view model
     * sends.
     */
    private static final int CHANNEL_CODE = 2;

    /**
     * These holders are created lazily by the getters below, so use the getters rather than the
     * fields.
     */
    private SingleLiveEvent<PicShareInfoDto> shareData;
    private SingleLiveEvent<WorksInfoDto> submitStatus;
    private SingleLiveEvent<WorksInfoDto> worksInfoData;
    /**
     * Must be set through setupWorksId before tryLoadData runs.
     */
    private int worksId;

    public PhotoEditSubmitStatusViewModel(@NonNull Application application) {
        super(application);
    }

    public void setupWorksId(int worksId) {
        this.worksId = worksId;
    }

    @Override
    protected void tryLoadData() {
        super.tryLoadData();
        // worksId 0 is sent if setupWorksId has not run.
        showLoading();
        getApiService().getWorkInfo(worksId, CHANNEL_CODE).enqueue(new Callback<PhotoEditApiResponse<WorksInfoDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<WorksInfoDto>> call, @NonNull Response<PhotoEditApiResponse<WorksInfoDto>> response) {
                hideLoading();
                PhotoEditApiResponse<WorksInfoDto> body = response.body();
                // Without a body or data only a toast appears, worksInfoData stays empty and
                // submit then does nothing.
                if (body != null && body.data != null) {
                    getWorksInfoData().postValue(body.data);
                } else {
                    toast("作品数据为空");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<WorksInfoDto>> call, @NonNull Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Saves the loaded work as final; submitStatus then carries it. Does nothing before the work has
     * loaded.
     */
    public void submit() {
        WorksInfoDto worksInfo = getWorksInfoData().getValue();
        if (worksInfo == null) return;
        // Set on the loaded object itself before sending, so it stays 3 in worksInfoData even if
        // the save fails, and a retry sends it again.
        worksInfo.saveType = SAVE_TYPE_FINAL;
        showLoading();
        getApiService().update(genBody(worksInfo)).enqueue(new Callback<PhotoEditApiResponse<Object>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Response<PhotoEditApiResponse<Object>> response) {
                hideLoading();
                // A non-null body counts as success, and Retrofit gives a null body for non-2xx
                // answers, which show a toast instead. Observers get the object just saved,
                // saveType 3 included.
                if (response.body() != null) {
                    getSubmitStatus().postValue(worksInfo);
                } else {
                    toast("定稿失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    public void fetchShareInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same request body as the editor's share call: worksId and channelCode in a map.
        params.put("worksId", worksId);
        params.put("channelCode", CHANNEL_CODE);
        showLoading();
        getApiService().share(genBody(params)).enqueue(new Callback<PhotoEditApiResponse<PicShareInfoDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<PicShareInfoDto>> call, @NonNull Response<PhotoEditApiResponse<PicShareInfoDto>> response) {
                hideLoading();
                PhotoEditApiResponse<PicShareInfoDto> body = response.body();
                if (body != null && body.data != null) {
                    getShareData().postValue(body.data);
                } else {
                    toast("数据为空");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<PicShareInfoDto>> call, @NonNull Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Each getter creates its holder on first use, so observers may subscribe before or after the
     * first post.
     */
    public SingleLiveEvent<PicShareInfoDto> getShareData() {
        if (shareData == null) {
            shareData = new SingleLiveEvent<>();
        }
        return shareData;
    }

    public SingleLiveEvent<WorksInfoDto> getSubmitStatus() {
        if (submitStatus == null) {
            submitStatus = new SingleLiveEvent<>();
        }
        return submitStatus;
    }

    public SingleLiveEvent<WorksInfoDto> getWorksInfoData() {
        if (worksInfoData == null) {
            worksInfoData = new SingleLiveEvent<>();
        }
        return worksInfoData;
    }
}
