package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Body of a failed call: {success:false, error:{code, message, details}}.
 */
public class ErrorBean extends BaseBean<ErrorBean> implements Serializable {
    private Child error;

    public Child getError() {
        return error;
    }

    public class Child implements Serializable {
        private String details;

        public String getDetails() {
            return details;
        }
    }
}
