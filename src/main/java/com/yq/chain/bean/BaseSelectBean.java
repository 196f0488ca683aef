package com.yq.chain.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * One choice of a pick list: name is shown, code is the id or key sent to the server, desc an
 * optional second value. select marks the chosen row on screen.
 */
public class BaseSelectBean implements Serializable, IPickerViewData {
    private String name;
    private String code;
    private String desc;
    private boolean select;

    public BaseSelectBean() {
    }

    public BaseSelectBean(String name, String code, String desc) {
        this.name = name;
        this.code = code;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
