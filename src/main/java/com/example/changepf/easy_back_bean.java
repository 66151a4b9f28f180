package com.example.changepf;

/**
 * Gson model of a plain reply: "result" ("success"/"fail") and "message".
 */
public class easy_back_bean {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
