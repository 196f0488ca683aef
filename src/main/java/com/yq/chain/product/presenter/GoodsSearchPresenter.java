/*
 * Holds the current search filters and page counter for the goods search screen, requests data
 * through GoodsSearchModle, and pushes results to GoodsSearchView. Setting keywords, category or
 * brand stores the value and reloads from page 1. initData separately fetches the category and
 * brand lists. loadMore requests the page held in pageInex, which only advances after a page with
 * items arrives. All state is plain fields mutated from the callbacks.
 */
package com.yq.chain.product.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.product.modle.GoodsSearchModle;
import com.yq.chain.product.modle.GoodsSearchModleImpl;
import com.yq.chain.product.view.GoodsSearchView;
import com.yq.chain.utils.Utils;

public class GoodsSearchPresenter {
    private GoodsSearchModle modle;
    private GoodsSearchView view;
    private String keyWords="";
    private String productCategoryId="";
    private String productBrandId="";
    private String warehouseId="";
    /**
     * Next page to request, starting at 1. It advances only after a successful page and resets to
     * 1 in loadData().
     */
    private int pageInex=1;
    public GoodsSearchPresenter(GoodsSearchView view) {
        this.view = view;
        modle=new GoodsSearchModleImpl();
    }

    /**
     * Unlike the other setters, this does not trigger a reload. The new warehouse only applies to
     * the next loadData or loadMore call.
     */
    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
        loadData();
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
        loadData();
    }

    public void setProductBrandId(String productBrandId) {
        this.productBrandId = productBrandId;
        loadData();
    }


    public void initData(){
        // The two requests run independently, so categories and brands may reach the view in
        // either order, or one without the other.
        modle.getProductCategories(new BaseJsonCallback<ProductCategoriesBean>() {
            @Override
            public void onSuccess(Response<ProductCategoriesBean> response) {
                try {
                    ProductCategoriesBean b=response.body();
                    if(b!=null&&b.isSuccess()) {
                        view.loadProductCategoriesDatas(b.getResult());
                    }
                }catch (Exception e){

                }
            }
        });
        modle.getAllBrands(new BaseJsonCallback<BrandsBean>() {
            @Override
            public void onSuccess(Response<BrandsBean> response) {
                try {
                    BrandsBean b=response.body();
                    if(b!=null&&b.isSuccess()) {
                        view.loadAllBrandsDatas(b.getResult());
                    }
                }catch (Exception e){

                }
            }
        });
    }

    public void loadData(int p){
        // Page p maps to a skip count of (p-1)*15. For example, p=3 skips 30 rows and asks for
        // rows 31 to 45.
        modle.loadData((p-1)*15,keyWords,productCategoryId,productBrandId,warehouseId, new BaseJsonCallback<ProductBean>() {
            @Override
            public void onSuccess(Response<ProductBean> response) {
                try {
                    ProductBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        ProductBean b=bean.getResult();
                        // The page is treated as empty when there is no result, or when the page
                        // count that Utils.getPageTotal derives from TotalCount is below p.
                        if(b==null||(Utils.getPageTotal(b.getTotalCount())<p)){
                            if(p==1){
                                // On page 1 the view still receives the (possibly null) item list,
                                // so it can replace what it showed before; later pages only show a
                                // message.
                                view.loadData(pageInex, b!=null ? b.getItems() : null);
                                view.showMsg("暂无数据");
                            }else
                                view.showMsg("暂无更多数据");
                        }else{
                            // The view receives the pageInex value current at callback time. It is
                            // then incremented, so the next loadMore asks for the following page.
                            view.loadData(pageInex,b.getItems());
                            pageInex++;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // view.destory is called from onFinish rather than from onSuccess, so it does not
            // depend on the success branch above.
            @Override
            public void onFinish() {
                super.onFinish();
                view.destory();
            }
        });
    }

    /**
     * Starts a fresh search from page 1. The setters call this after changing a filter.
     */
    public void loadData(){
        pageInex=1;
        loadData(pageInex);
    }
    public void loadMore(){
        loadData(pageInex);
    }
}
