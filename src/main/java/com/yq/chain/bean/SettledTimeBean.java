/*
 * Wraps a single text value, data, which is returned unchanged and stays null until filled.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class SettledTimeBean extends BaseBean<SettledTimeBean> implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
