/*
 * Flattens a nested region tree into three static, index-aligned lists: the top-level entries, the
 * second level under each, and the third level under each second-level entry. Because the lists
 * are static, every instance and caller reads the same data, and each parse replaces what the
 * previous one left.
 */
package com.yq.chain.utils;

import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.bean.ProCityCunBean.Child;

import java.util.ArrayList;
import java.util.List;

public class CityDataHandler {
    private static CityDataHandler handler;

    /**
     * 省数据
     */
    public static List<Child> provinceList = new ArrayList<>();

    /**
     * 市数据
     */
    public static List<List<Child>> cityList = new ArrayList<>();

    /**
     * 区数据
     */
    public static List<List<List<Child>>> cuntryList = new ArrayList<>();

    public static CityDataHandler getIntanase() {

        if (handler == null) {
            return new CityDataHandler();

        }
        return handler;

    }

    /**
     * @param bean 城市数据
     */
    public void parseCityData(ProCityCunBean bean) {
        // The lists are cleared before the input check, so a null or empty bean leaves all three
        // lists empty rather than holding old data.
        provinceList.clear();
        cityList.clear();
        cuntryList.clear();
        // Results are built in these locals and copied into the static lists only after the loop
        // completes.
        List<List<List<Child>>> ls = new ArrayList<>(); //区的数据
        List<Child> s = new ArrayList<>(); // 省的数据
        List<List<Child>> b = new ArrayList<>(); //市的数据

        LogUtils.d("开始解析地区数据11111111111");
        if (bean == null || bean.getResult() == null || bean.getResult().size() == 0) {
            return;
        }

        LogUtils.d("开始解析地区数据3333333333333333333333333");
        List<ProCityCunBean.Child> tmpCityData = bean.getResult();
        for (int i = 0; i < tmpCityData.size(); i++) { //第一层级
            List<List<Child>> ls1 = new ArrayList<>();
            List<ProCityCunBean.Child> b1 = new ArrayList<>();


            if (null != tmpCityData.get(i).getChildren() && tmpCityData.get(i).getChildren().size() > 0) {
                List<ProCityCunBean.Child> tmpXianData = tmpCityData.get(i).getChildren();
                for (int j = 0; j < tmpXianData.size(); j++) {
                    List<ProCityCunBean.Child> b2 = new ArrayList<>();
                    //用来判断一下，第三层中有没有第四层----》如直辖市             北京市0  北京市1 北京市2 ，北京市3 -----》没有第四层

                    if (tmpXianData.get(j).getChildren() != null && tmpXianData.get(j).getChildren().size() > 0) { //给有第四层的都添加数据
                        List<ProCityCunBean.Child> tmpXiangData = tmpXianData.get(j).getChildren();
                        for (int k = 0; k < tmpXiangData.size(); k++) {

                            b2.add(tmpXiangData.get(k));

                        }
                    } else { //那第四层没有数据的就单独处理一下
                        // A second-level entry with no children stands in as its own only
                        // third-level item, so cuntryList.get(i).get(j) exists for every j in
                        // cityList.get(i). For example, two children, the first with three
                        // children of its own and the second with none, give cityList.get(i) two
                        // items and cuntryList.get(i) the lists [three items] and [second child].
                        b2.add(tmpXianData.get(j));

                    }
                    ls1.add(b2);
                    b1.add(tmpXianData.get(j));

                }

            } else { // 第3层级没有数据的就单独处理一下
                // A top-level entry with no children is repeated as its own single second-level
                // and third-level item, keeping all three lists the same length.
                List<ProCityCunBean.Child> b2 = new ArrayList<>();
                b2.add(tmpCityData.get(i));

                ls1.add(b2);
                b1.add(tmpCityData.get(i));

            }

            ls.add(ls1);
            b.add(b1);
            s.add(tmpCityData.get(i));

        }
        LogUtils.d("解析完成地区数据");

        provinceList.addAll(s);
        cityList.addAll(b);
        cuntryList.addAll(ls);

    }
}
