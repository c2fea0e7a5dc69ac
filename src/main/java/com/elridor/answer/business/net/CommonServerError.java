package com.elridor.answer.business.net;

/**
 * A refused or failed request: the envelope's code and msg, and the whole reply body as the
 * localized message (null when no reply came).
 */
public class CommonServerError extends Exception {
    private final int code;
    private final String msg;
    private final String body;

    public CommonServerError(int code, String msg, String body) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getLocalizedMessage() {
        return body;
    }
}
