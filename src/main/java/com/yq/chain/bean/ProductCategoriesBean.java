/*
 * The type argument is a list of categories, each a Child with an id and a name, both text and
 * read-only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCategoriesBean extends BaseBean<List<ProductCategoriesBean.Child>> implements Serializable {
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
