/*
 * Callbacks a presenter uses to hand data to the warehouse list screen: picker options for
 * categories, brands and warehouses, and the list rows themselves.
 */
package com.yq.chain.home.view;

import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface WarehouseListView extends BaseView {

    void loadProductCategoriesDatas(List<ProductCategoriesBean.Child> datas);

    void loadAllBrandsDatas(List<BrandsBean.Child> datas);

    void loadWarehousesDatas(List<WarehousesBean.Child> datas);

    /**
     * isRefrush 1 replaces the current rows and any other value appends, as WarehouseListActivity
     * handles it.
     */
    void loadData(int isRefrush, List<WarehouseListBean.Child> datas);
}
