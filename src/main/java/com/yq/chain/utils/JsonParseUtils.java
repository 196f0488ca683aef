/*
 * Converts a JSON reply that holds a success flag and a list of label/value/key entries into
 * selection items. It returns an empty list for empty input, an unsuccessful reply, a missing list
 * or a parse error.
 */
package com.yq.chain.utils;

import com.google.gson.Gson;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.EnumBean;

import java.util.ArrayList;
import java.util.List;

public class JsonParseUtils {
    /**
     * 解析字典类型
     */
    public static List<BaseSelectBean> parseJsonEnumItems(String result) {
        Gson gson = new Gson();
        List<BaseSelectBean> items = new ArrayList<BaseSelectBean>();
        try {
            if (!StringUtils.isEmpty(result)) {
                EnumBean catelogBeans = gson.fromJson(result, EnumBean.class);
                if (catelogBeans != null && catelogBeans.isSuccess()) {
                    List<EnumBean.Child> catelogBean = catelogBeans.getResult();
                    if (catelogBean != null) {
                        try {
                            // The inner catch stops at the first entry that throws but keeps the
                            // items built before it. For example, a null third entry yields a list
                            // of two items.
                            for (int i = 0; i < catelogBean.size(); i++) {
                                EnumBean.Child mCosDstatisticsBean = catelogBean.get(i);
                                BaseSelectBean baseBean = new BaseSelectBean(mCosDstatisticsBean.getLabel(), mCosDstatisticsBean.getValue(),mCosDstatisticsBean.getKey());
                                items.add(baseBean);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return items;
    }

}
