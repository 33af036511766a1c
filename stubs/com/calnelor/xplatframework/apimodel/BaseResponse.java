package com.calnelor.xplatframework.apimodel;

/**
 * Stand-in for the maker's API response base (stubs/): a code and a message.
 */
public class BaseResponse {
    public static final String OK = "OK";
    public static final String Fail = "Fail";

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
