/*
 * Models a tree for a picker. The bean's type argument is a list of top-level Child nodes, and
 * each node has a label, a value and its own list of children, nested to any depth.
 */
package com.yq.chain.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProCityCunBean extends BaseBean<List<ProCityCunBean.Child>> implements Serializable {
    /**
     * This Child is static nested, unlike the rows in the other beans, so a node can be built
     * without an outer instance; its setters allow building the tree in code.
     */
    public static class Child implements Serializable, IPickerViewData {
        private String label;
        private String value;
        private List<Child> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<Child> getChildren() {
            return children;
        }

        public void setChildren(List<Child> children) {
            this.children = children;
        }

        /**
         * The picker shows label; value is kept but not shown.
         */
        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
