/*
 * Loads a paged list of visit routes and deletes routes, reporting to a VisitLuXianListView. The
 * next page number is kept in a field: loadData() restarts at page 1, and loadMore() requests the
 * page after the last one that returned data.
 */
package com.yq.chain.visit.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.modle.VisitLuXianListModle;
import com.yq.chain.visit.modle.VisitLuXianListModleImpl;
import com.yq.chain.visit.view.VisitLuXianListView;

public class VisitLuXianListPresenter {
    /**
     * Raised only when a requested page comes back with data, so repeated loadMore calls past the
     * end keep asking for the same page.
     */
    private int pageInex = 1;//当前页码
    private VisitLuXianListView view;//回调
    private VisitLuXianListModle modle;//数据请求

    public VisitLuXianListPresenter(VisitLuXianListView view) {
        this.view = view;
        modle = new VisitLuXianListModleImpl();
    }

    /**
     * 加载
     */
    public void loadData(final int page) {
        // Offsets are 15 rows per page: page 4 starts at row 45.
        modle.loadData((page - 1) * 15, new BaseJsonCallback<VisitRouteBean>() {
            @Override
            public void onSuccess(Response<VisitRouteBean> response) {
                try {
                    VisitRouteBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        VisitRouteBean data = bean.getResult();
                        // A page has data when Utils.getPageTotal for the total count reaches the
                        // requested page number.
                        if (data != null && Utils.getPageTotal(data.getTotalCount()) >= page) {//有数据
                            pageInex++;
                            view.loadData(bean.getResult());
                        } else if (page == 1) {
                            view.loadData(bean.getResult());
                            view.showMsg("暂无数据");
                        } else {
                            view.showMsg("暂无更多数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called when the request ends, whatever its outcome.
                view.destory();
            }
        });
    }

    /**
     * 加载
     */
    public void loadData() {
        pageInex = 1;
        loadData(pageInex);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        loadData(pageInex);
    }

    /**
     * 删除
     *
     * @param id
     */
    public void deleteRoute(String id) {
        modle.deleteRoute(id, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        BaseMsgBean data = bean.getResult();
                        // Only the result code "1" counts as deleted; unlike the delete handlers
                        // of the other list screens, an exception here, such as a null result, is
                        // only logged and shows no message.
                        if ("1".equals(data.getCode())) {
                            view.showMsg("删除成功");
                            view.deteleSuccess();
                        } else if (!StringUtils.isEmpty(data.getMessage())) {
                            view.showMsg("" + data.getMessage());
                        } else {
                            view.showMsg("删除失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
