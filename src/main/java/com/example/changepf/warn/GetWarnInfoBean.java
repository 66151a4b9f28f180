package com.example.changepf.warn;

import java.util.List;

/**
 * Gson model of the Veh/GetWarnInfo reply: the door, time and photos of one warning in data[].
 * Field names are the JSON keys, capitalised as the server sends them.
 */
public class GetWarnInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String DoorName;
        private String InOutTime;
        private String Image1;
        private String Image2;

        public String getDoorName() {
            return DoorName;
        }

        public String getInOutTime() {
            return InOutTime;
        }

        public String getImage1() {
            return Image1;
        }

        public String getImage2() {
            return Image2;
        }
    }
}
