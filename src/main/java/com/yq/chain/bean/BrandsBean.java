/*
 * Holds the brand list. The envelope's result is the list itself, so getResult() returns id and
 * name rows with no paging total.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class BrandsBean extends BaseBean<List<BrandsBean.Child>> implements Serializable {
    public class Child implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
