package com.example.changepf.home_serch;

/**
 * Gson model of the DoLogin reply: result, errorMsg, data.userid.
 */
public class Bean_login {
    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userid;

        public String getUserid() {
            return userid;
        }
    }
}
