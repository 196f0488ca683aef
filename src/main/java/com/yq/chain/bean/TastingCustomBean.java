/*
 * Pairs a name with a phone string. Both are set once in the constructor and have no setters.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class TastingCustomBean implements Serializable {
    private String name;
    private String tel;

    public TastingCustomBean(String name, String tel) {
        this.name = name;
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }
}
