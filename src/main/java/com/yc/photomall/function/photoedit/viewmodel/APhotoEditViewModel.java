/*
 * workId is set first, then tryLoadData fetches the work into worksInfoData, and every save reads
 * that posted value back. doUpdate is the shared save step, and saveDraft and submit each pass it
 * a continuation. saveDraft ends the overlay and signals draftStatus. submit keeps the overlay up
 * through the check request and the message fetch that fills checkStatus. fetchModelInfo caches
 * its query fields so the single-argument form can repeat the query for a single or double page.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.PageFormatDto;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.PhotoEditCheckParamsDto;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Editor state: loads the work when data loading starts, saves it (draft, before share and before
 * the final check), runs the final check, and loads page templates and share information.
 * Loading, saving and checking the work drive the editor's own loading overlay through
 * loadingStatus; share info uses the base loading dialog, as PhotoEditPicShareViewModel does.
 */
public class APhotoEditViewModel extends BaseViewModel<APhotoEditApiService> {
    /**
     * Channel sent with the work and share requests, the same value PhotoEditPicShareViewModel
     * sends.
     */
    private static final int CHANNEL_CODE = 2;

    /**
     * Each event holder is created lazily by its getter, so always go through the getter, since
     * the field may still be null.
     */
    private SingleLiveEvent<WorksInfoDto> worksInfoData;
    private SingleLiveEvent<PicShareInfoDto> shareData;
    private SingleLiveEvent<PhotoEditCheckParamsDto> checkStatus;
    private SingleLiveEvent<Boolean> draftStatus;
    private SingleLiveEvent<Boolean> loadingStatus;
    private SingleLiveEvent<PageFormatDto> pageFormatData;

    /**
     * Must be set through setWorkId before tryLoadData runs.
     */
    public int workId;

    /**
     * The last template query, kept so fetchModelInfo(int) can repeat it with another acrossPage.
     */
    private boolean hasModelQuery;
    /**
     * Cached arguments of the last full fetchModelInfo call. acrossPage is not among them, so each
     * repeat uses the type it is given.
     */
    private int pageWidth, pageHeight, pageType, formatId, pageNumber;
    private float bookRidgeWidth, bordure, grooveWidth;
    private String tempCode;

    public APhotoEditViewModel(@NonNull Application application) {
        super(application);
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    @Override
    protected void tryLoadData() {
        // Calls super first, then fetches the work. The id must already be set, or 0 is sent.
        super.tryLoadData();
        fetchWorksInfo();
    }

    private void fetchWorksInfo() {
        // Shows the overlay through loadingStatus, and both callbacks clear it before anything
        // else.
        showCustomLoading();
        getApiService().getWorkInfo(workId, CHANNEL_CODE).enqueue(new Callback<PhotoEditApiResponse<WorksInfoDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<WorksInfoDto>> call, @NonNull Response<PhotoEditApiResponse<WorksInfoDto>> response) {
                hideCustomLoading();
                PhotoEditApiResponse<WorksInfoDto> body = response.body();
                // A response without a body or without data only shows a toast; Retrofit's body()
                // is null for an HTTP error. worksInfoData is then not posted, so later saves
                // return without doing anything.
                if (body != null && body.data != null) {
                    getWorksInfoData().postValue(body.data);
                } else {
                    toast("作品数据为空");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<WorksInfoDto>> call, @NonNull Throwable t) {
                hideCustomLoading();
                handleException(t);
            }
        });
    }

    /**
     * Repeats the last template query with acrossPage replaced by type (1 single, 2 double). Does
     * nothing before the first query.
     */
    public void fetchModelInfo(int type) {
        // For example, a query made with acrossPage 1 followed by fetchModelInfo(2) sends the same
        // size, type, ridge, bordure, groove, format, page number and tempCode with acrossPage 2.
        if (hasModelQuery) {
            fetchModelInfo(pageWidth, pageHeight, type, pageType, bookRidgeWidth, bordure, grooveWidth, formatId, pageNumber, tempCode);
        }
    }

    /**
     * Loads the templates that fit a page. A failed or empty answer posts null, which the editor
     * shows as "no templates".
     */
    public void fetchModelInfo(int pageWidth, int pageHeight, int acrossPage, int pageType, float bookRidgeWidth, float bordure, float grooveWidth, int formatId, int pageNumber, String tempCode) {
        // The fields are cached before the request goes out, so a repeat works even when this
        // request fails.
        hasModelQuery = true;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageType = pageType;
        this.bookRidgeWidth = bookRidgeWidth;
        this.bordure = bordure;
        this.grooveWidth = grooveWidth;
        this.formatId = formatId;
        this.pageNumber = pageNumber;
        this.tempCode = tempCode;
        // Shows no overlay; the answer arrives only through pageFormatData.
        getApiService().getPageFormat(pageWidth, pageHeight, acrossPage, pageType, bookRidgeWidth, bordure, grooveWidth, formatId, pageNumber, tempCode)
                .enqueue(new Callback<PhotoEditApiResponse<PageFormatDto>>() {
                    @Override
                    public void onResponse(@NonNull Call<PhotoEditApiResponse<PageFormatDto>> call, @NonNull Response<PhotoEditApiResponse<PageFormatDto>> response) {
                        PhotoEditApiResponse<PageFormatDto> body = response.body();
                        getPageFormatData().postValue(body != null ? body.data : null);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PhotoEditApiResponse<PageFormatDto>> call, @NonNull Throwable t) {
                        handleException(t);
                        // Posting null after the error means an observer waiting on pageFormatData
                        // hears back even on failure.
                        getPageFormatData().postValue(null);
                    }
                });
    }

    /**
     * Saves the loaded work as it is now edited. The editor overlay stays up after success, so the
     * callback must call hideCustomLoading or go on with another request; a failure hides it.
     *
     * @param isShowSuccess toast "保存成功" once saved
     */
    public void doUpdate(ValueChangedCallback<WorksInfoDto> callback, boolean isShowSuccess) {
        // Sends the value last posted to worksInfoData as a whole. Before the work has loaded, the
        // method returns without showing the overlay or calling back.
        WorksInfoDto worksInfo = getWorksInfoData().getValue();
        if (worksInfo == null) return;
        showCustomLoading();
        getApiService().update(genBody(worksInfo)).enqueue(new Callback<PhotoEditApiResponse<Object>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Response<PhotoEditApiResponse<Object>> response) {
                // Any non-null body counts as saved, and Retrofit gives a null body for non-2xx
                // answers, so those take the failure branch. The callback receives the same object
                // that was sent.
                if (response.body() != null) {
                    if (isShowSuccess) toast("保存成功");
                    callback.valueChanged(worksInfo);
                } else {
                    hideCustomLoading();
                    toast("保存失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Throwable t) {
                hideCustomLoading();
                handleException(t);
            }
        });
    }

    /**
     * Saves the work as a draft; draftStatus then carries isFinish, and true closes the editor.
     */
    public void saveDraft(boolean isFinish) {
        // The continuation hides the overlay itself, because doUpdate leaves it up on success. The
        // save toast shows here because isShowSuccess is true.
        doUpdate(worksInfoDto -> {
            hideCustomLoading();
            getDraftStatus().postValue(isFinish);
        }, true);
    }

    /**
     * Saves, asks the server to check the work, then posts the check messages to checkStatus. An
     * empty checkList means the work passed.
     */
    public void submit() {
        // isShowSuccess is false, so no save toast appears before the check result. The overlay
        // stays up through save, check and message fetch: each failing step hides it, and
        // fetchCheckMessage hides it at the end.
        doUpdate(worksInfoDto -> {
            PhotoEditCheckParamsDto params = new PhotoEditCheckParamsDto();
            // Only worksId is set on the check request body.
            params.worksId = workId;
            getApiService().check(genBody(params)).enqueue(new Callback<PhotoEditApiResponse<Object>>() {
                @Override
                public void onResponse(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Response<PhotoEditApiResponse<Object>> response) {
                    // Any HTTP response, successful or not, leads on to reading the messages.
                    fetchCheckMessage();
                }

                @Override
                public void onFailure(@NonNull Call<PhotoEditApiResponse<Object>> call, @NonNull Throwable t) {
                    hideCustomLoading();
                    handleException(t);
                }
            });
        }, false);
    }

    private void fetchCheckMessage() {
        getApiService().checkMessage(workId).enqueue(new Callback<PhotoEditApiResponse<PhotoEditCheckParamsDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<PhotoEditCheckParamsDto>> call, @NonNull Response<PhotoEditApiResponse<PhotoEditCheckParamsDto>> response) {
                hideCustomLoading();
                PhotoEditApiResponse<PhotoEditCheckParamsDto> body = response.body();
                if (body == null) {
                    toast("数据为空");
                    return;
                }
                // A body without data becomes an empty dto, so observers always get a non-null
                // object that carries the id.
                PhotoEditCheckParamsDto data = body.data != null ? body.data : new PhotoEditCheckParamsDto();
                // The check screens open the submit page with this id.
                data.worksId = workId;
                getCheckStatus().postValue(data);
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<PhotoEditCheckParamsDto>> call, @NonNull Throwable t) {
                hideCustomLoading();
                handleException(t);
            }
        });
    }

    public void fetchShareInfo() {
        // The request body is a map holding worksId and channelCode, passed through genBody.
        HashMap<String, Object> params = new HashMap<>();
        params.put("worksId", workId);
        params.put("channelCode", CHANNEL_CODE);
        // Uses the base loading dialog here, not loadingStatus, and both callbacks hide it first.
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

    private void showCustomLoading() {
        // Uses postValue so the overlay can be toggled from any thread; observers receive the
        // value on the main thread.
        getLoadingStatus().postValue(true);
    }

    /**
     * Public because doUpdate's callers must end the overlay themselves after a successful save.
     */
    public void hideCustomLoading() {
        getLoadingStatus().postValue(false);
    }

    public SingleLiveEvent<WorksInfoDto> getWorksInfoData() {
        if (worksInfoData == null) {
            worksInfoData = new SingleLiveEvent<>();
        }
        return worksInfoData;
    }

    public SingleLiveEvent<PicShareInfoDto> getShareData() {
        if (shareData == null) {
            shareData = new SingleLiveEvent<>();
        }
        return shareData;
    }

    public SingleLiveEvent<PhotoEditCheckParamsDto> getCheckStatus() {
        if (checkStatus == null) {
            checkStatus = new SingleLiveEvent<>();
        }
        return checkStatus;
    }

    public SingleLiveEvent<Boolean> getDraftStatus() {
        if (draftStatus == null) {
            draftStatus = new SingleLiveEvent<>();
        }
        return draftStatus;
    }

    public SingleLiveEvent<Boolean> getLoadingStatus() {
        if (loadingStatus == null) {
            loadingStatus = new SingleLiveEvent<>();
        }
        return loadingStatus;
    }

    public SingleLiveEvent<PageFormatDto> getPageFormatData() {
        if (pageFormatData == null) {
            pageFormatData = new SingleLiveEvent<>();
        }
        return pageFormatData;
    }
}
