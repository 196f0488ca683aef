package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Store channels as a two-level tree: each node has a label, a value and its children.
 * select is the screen's own mark and is not sent by the server.
 */
public class ChannalBean extends BaseBean<List<ChannalBean.Child>> implements Serializable {
    public static class Child implements Serializable {
        private String label;
        private String value;
        private List<Child> children;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
