/*
 * Loads one page at a time of a paged, sorted, keyword-filtered goods list and reports the results
 * through two lazily created events. Callers set the keyword, the sort name and the price
 * direction first, then call goodsList with true for a fresh first page or false for the next
 * page. The page counter is shared state: only a successful response that reports more pages
 * advances it. Each response posts the list to searchListEvent and a paging flag to
 * pullRefreshState.
 */
package com.yc.photomall.function.main.search.viewmodel;

import android.app.Application;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.main.search.api.SearchListApi;
import com.yc.photomall.function.main.search.bean.SearchListBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends BaseLoginViewModel<SearchListApi> {

    @Override
    public MallApp getApplication() {
        return (MallApp) super.getApplication();
    }

    /**
     * Rebuilt from scratch on every goodsList call, so its contents always match the current page,
     * keyword and sort.
     */
    private final Map<String, Object> map = new HashMap<>();//参数 map
    private int page = 1;
    private final int size = 20;
    private String keyword = "";

    private SingleLiveEvent<SearchListBean> searchListEvent;
    private SingleLiveEvent<Boolean> pullRefreshState;

    private String sort = "isHot";
    private String order = "";

    public SearchViewModel(Application application) {
        super(application);
    }

    /**
     * Passing false requests the page after the last successful one, because page was already
     * advanced when that response arrived.
     */
    public void goodsList(boolean isFirst) {
        if (isFirst) {
            page = 1;
        }
        // Clearing matters because each sort adds different keys; without it, switching from
        // "sales" to "isNew" would still send the old sort and order.
        map.clear();
        map.put("page", page);
        map.put("size", size);
        map.put("categoryId", 0);
        map.put("keyword", keyword);
        // The four sort names are mutually exclusive; any other value sends only page, size,
        // categoryId and keyword.
        if (sort.equals("isHot")) {
            map.put("isHot", true);
        }
        if (sort.equals("sales")) {
            map.put("sort", sort);
            map.put("order", "desc");
        }
        if (sort.equals("retail_price")) {
            map.put("sort", sort);
            map.put("order", order);
        }
        if (sort.equals("isNew")) {
            map.put("isNew", true);
        }

        getApiService().goodsList(map).enqueue(new Callback<ApiResponse<SearchListBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<SearchListBean>> call, Response<ApiResponse<SearchListBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    getSearchListEvent().postValue(response.body().data);
                    // With totalPages 3: page 1 becomes 2 and posts true, page 2 becomes 3 and
                    // posts true, page 3 posts false and stays 3.
                    if (response.body().data.totalPages > page) {
                        page++;
                        getPullRefreshState().postValue(true);
                    } else {
                        getPullRefreshState().postValue(false);
                    }
                } else {
                    // Null on the refresh state means no usable data, as distinct from false for
                    // the last page.
                    getPullRefreshState().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<SearchListBean>> call, Throwable t) {
                handleException(t);
                getPullRefreshState().postValue(null);
            }
        });

    }

    public SingleLiveEvent<SearchListBean> getSearchListEvent() {
        if (searchListEvent == null) {
            searchListEvent = new SingleLiveEvent<>();
        }
        return searchListEvent;
    }

    public SingleLiveEvent<Boolean> getPullRefreshState() {
        if (pullRefreshState == null) {
            pullRefreshState = new SingleLiveEvent<>();
        }
        return pullRefreshState;
    }

    public void setKeyword(String keyword) {
        // Input that Tools.isEmpty reports as empty is stored as "", so the map always receives a
        // string.
        this.keyword = Tools.isEmpty(keyword) ? "" : keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Toggles the price direction: "" or "desc" gives "asc", and "asc" gives "desc". It only
     * affects requests made with sort "retail_price".
     */
    public void setPriceOrder() {
        if (order.equals("asc")) {
            order = "desc";
        } else {
            order = "asc";
        }
    }

    /**
     * After a reset, the next setPriceOrder call starts again at "asc".
     */
    public void priceDefault() {
        order = "";
    }

}
