/*
 * Gson model for the reply of the plate lookup. Fragment_four.handleReply parses the whole reply
 * into it and reads the license, vin6, standard and rlzl values from the nested content object. It
 * shows them and stores them in the "text" preferences. The nested types mirror the JSON nesting:
 * reply, then content, then a list of records.
 */
package com.example.changepf.home;

import java.util.List;

public class Bean_getGp {

    private String result;
    private String message;
    private ContentBean content;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Object under the reply's "content" key. When it parses to null, handleReply treats the
     * lookup as having no record.
     */
    public static class ContentBean {

        private String license;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * Stored by handleReply under the preference key "fvin" and shown in the tipVin8 view.
         */
        private String vin6;
        /**
         * Emission stage as a digit string. handleReply maps "1" to "6" onto Roman numerals and
         * parses it with Integer.parseInt, so a non-numeric value ends that method in its catch.
         */
        private String standard;
        private String rlzl;
        private String isDeep;
        private List<ListDataBean> listData;

        public String getVin6() {
            return vin6;
        }

        public void setVin6(String vin6) {
            this.vin6 = vin6;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getRlzl() {
            return rlzl;
        }

        public void setRlzl(String rlzl) {
            this.rlzl = rlzl;
        }

        public String getIsDeep() {
            return isDeep;
        }

        public void setIsDeep(String isDeep) {
            this.isDeep = isDeep;
        }

        public List<ListDataBean> getListData() {
            return listData;
        }

        public void setListData(List<ListDataBean> listData) {
            this.listData = listData;
        }

        /**
         * Record type for listData. Its field names are upper case because a default Gson maps
         * JSON keys to field names exactly, so the keys must be "LICENSE", "TSTIME" and so on.
         */
        public static class ListDataBean {

            private String LICENSE;
            private String TSTIME;
            private String RESULT;
            private String TYPE;
            /**
             * A primitive double, so a reply without "RT" leaves it at 0.0 rather than null.
             */
            private double RT;

            public String getLICENSE() {
                return LICENSE;
            }

            public void setLICENSE(String LICENSE) {
                this.LICENSE = LICENSE;
            }

            public String getTSTIME() {
                return TSTIME;
            }

            public void setTSTIME(String TSTIME) {
                this.TSTIME = TSTIME;
            }

            public String getRESULT() {
                return RESULT;
            }

            public void setRESULT(String RESULT) {
                this.RESULT = RESULT;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public double getRT() {
                return RT;
            }

            public void setRT(double RT) {
                this.RT = RT;
            }
        }
    }
}
