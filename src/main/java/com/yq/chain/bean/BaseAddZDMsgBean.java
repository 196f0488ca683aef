package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Answer of saving a store or dealer: code "1" means done, data carries the saved id.
 */
public class BaseAddZDMsgBean extends BaseBean<BaseAddZDMsgBean> implements Serializable {
    private String code;
    private String message;
    private Child data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Child getData() {
        return data;
    }

    public class Child implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
