/*
 * Merges a newly chosen product list into an earlier one so repeated picks add up rather than
 * replace each other. Products match by product id, and inside a matched product the unit entries
 * match by unit id together with sale type key. A matched entry takes the new quantity and price,
 * and anything unmatched is appended. The earlier list is changed in place and returned.
 */
package com.yq.chain.utils;

import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;

import java.util.List;

public class AddGoodsUtils {
    /**
     * 方案1： 每次点开添加商品那里，不清空，  默认单位的数量都是0.将数据合并。用最新添加的数据和以前的数据合并。
     */
    public static List<ProductChildBean> coalitionHeBingData(List<ProductChildBean> oldTmpLists, List<ProductChildBean> tmpLists) {
        //如果以前的数据为空 就直接返回传过来的数据
        if (oldTmpLists.size() == 0) {
            // Here the new list object itself comes back, so callers must use the return value.
            return tmpLists;
        }
        //以前的数据不为空
        for (ProductChildBean bean : tmpLists) {
            //这个标识代表的数据在以前的数据中存不存在。
            boolean isExist = false;
            for (int j = 0; j < oldTmpLists.size(); j++) {
                //判断id一致，代表以前已经添加过了。
                if (bean.getProductId().equals(oldTmpLists.get(j).getProductId())) {
                    List<ProductUnitMapsBean> maps = bean.getProductUnitMaps();//最新的单位maps
                    List<ProductUnitMapsBean> oldMaps = oldTmpLists.get(j).getProductUnitMaps();//以前的单位maps
                    for (ProductUnitMapsBean beanMap : maps) {
                        boolean isExist1 = false;
                        for (int k = 0; k < oldMaps.size(); k++) {
                            //如果单位和销售方式都一致--------代表以前已经添加过了。-----》把最新的数据替换掉以前的数据
                            if (beanMap.getProductUnitId().equals(oldMaps.get(k).getProductUnitId()) && beanMap.getProductSaleTypeKey().equals(oldMaps.get(k).getProductSaleTypeKey())) {
                                //进行替换操作
                                int sh = beanMap.getGoodsNum();
                                // The quantity is replaced, not added: an old entry at quantity 2
                                // and a new one with the same unit and sale type at 5 end at 5.
                                oldTmpLists.get(j).getProductUnitMaps().get(k).setGoodsNum(sh);
                                oldTmpLists.get(j).getProductUnitMaps().get(k).setSalePrice(beanMap.getSalePrice());
                                isExist1 = true;
                                break;
                            } else {
                                isExist1 = false;
                            }
                        }
                        if (!isExist1) { //代表以前的商品里面没有相同单位和销售方式的数据，直接添加
                            oldTmpLists.get(j).getProductUnitMaps().add(beanMap);
                        }
                    }
                    isExist = true; //代表以前的就存在，不需要再添加

                }
            }
            //如果以前的没有 数据  就直接把当前的数据添加到以前的数据中。
            if (!isExist) {
                // A product appended here can be matched by later items of the same call that
                // carry its id.
                oldTmpLists.add(bean);
            }
        }
        return oldTmpLists;
    }

}
