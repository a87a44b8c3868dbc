/*
 * Callback interface through which a caller receives an updated ProductBean.
 */
package com.yc.photomall.function.goods.callback;

import com.yc.photomall.function.goods.bean.ProductBean;

public interface ProductCallBack {
    void updateProduct(ProductBean bean);
}
