/*
 * Holds the fee type list. getResult() is the list itself, and each row is an id with its display
 * text in dictValue, with no paging total.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class FeeTypeBean extends BaseBean<List<FeeTypeBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String id;
        private String dictValue;

        public String getId() {
            return id;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
