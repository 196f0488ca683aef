/*
 * Holds an enumeration answer. getResult() is a flat list of key, label and value rows, all
 * strings, with no paging or nesting.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class EnumBean extends BaseBean<List<EnumBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String key;
        private String label;
        private String value;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
