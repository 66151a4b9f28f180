package com.example.changepf.home_serch;

/**
 * Gson model of the SaveImg1 reply: data.workid of the new work order.
 */
public class Bean_addxingshizheng_back {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String workid;

        public String getWorkid() {
            return workid;
        }
    }
}
