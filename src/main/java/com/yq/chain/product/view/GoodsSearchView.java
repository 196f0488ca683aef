/*
 * Callbacks through which the presenter delivers category options, brand options and product
 * results to the search screen; in GoodsSearchActivity, loadData type 1 replaces the results and
 * other values append.
 */
package com.yq.chain.product.view;

import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface GoodsSearchView extends BaseView {
    public void loadProductCategoriesDatas(List<ProductCategoriesBean.Child> ls);

    public void loadAllBrandsDatas(List<BrandsBean.Child> ls);

    public void loadData(int type, List<ProductChildBean> data);
}
