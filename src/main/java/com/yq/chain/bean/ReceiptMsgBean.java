/*
 * Holds a result code and a message as text, read-only here and null until filled from outside the
 * class.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class ReceiptMsgBean extends BaseBean<ReceiptMsgBean> implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
