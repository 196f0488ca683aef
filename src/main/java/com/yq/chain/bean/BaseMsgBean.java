package com.yq.chain.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of a save, delete or status call: result {code, message}, code "1" means done.
 * The envelope's error arrives as an object ({code, message, details}) or as text; it is kept as
 * whatever Gson read, and getError() hands it back as JSON text either way.
 */
public class BaseMsgBean extends BaseBean<BaseMsgBean> implements Serializable {
    private String code;
    private String message;
    private Object error;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no error; the text itself when the server sent text; otherwise the
     * error object written back as JSON, e.g. {"message":"...","details":"..."}.
     */
    public String getError() {
        if (error == null) {
            return null;
        }
        if (error instanceof String) {
            return (String) error;
        }
        return new Gson().toJson(error);
    }
}
