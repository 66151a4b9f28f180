package com.example.changepf.home;

/**
 * Gson model of the replies that answer with data.type (IsHasAuthor, IsUploadVeh,
 * IsScanXingShiZheng).
 */
public class Bean_is_update {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
