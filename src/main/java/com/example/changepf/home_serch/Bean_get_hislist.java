/*
 * Models a list reply: a result string, an errorMsg string and a list of DataBean history entries,
 * each a flat set of string fields. Nothing here links result to data, so a reply can carry a
 * result with a null or empty data list and callers check both. References are stored as given and
 * unset fields stay null.
 */
package com.example.changepf.home_serch;

import java.util.List;

public class Bean_get_hislist {

    /**
     * Named errorMsg, like the field in Bean_get_statusWithUpdata, whereas Bean_getPFhomeSelect
     * uses message; a mapper filling these beans by field name only fills the field whose name
     * matches the key.
     */
    private String errorMsg;
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String LICENSETYPE;
        private String CITYNAME;
        private String AREANAME;
        private String OWNER;
        private String COMPANYNAME;
        /**
         * AUDITTIME and CREATETIME are raw strings; sorting them as text only matches time order
         * if every value shares one fixed-width format.
         */
        private String AUDITTIME;
        /**
         * ID is a String here, unlike the int ID in Bean_getPFhomeSelect.ContentBean, so a numeric
         * comparison or sort needs an explicit parse that can fail on non-numeric text.
         */
        private String ID;
        private String LICENSE;
        private String CREATETIME;
        private String ISPEOPLE;
        /**
         * STATUS is text; unlike the status bean, which CheckInfo_activity parses with
         * Integer.parseInt, nothing parses it here.
         */
        private String STATUS;
        private String REQUESTTYPE;
        private String NOWPF;
        /**
         * BEFOREPF and NOWPF are stored independently, with no check that they differ.
         */
        private String BEFOREPF;
        private String SHREMARK;

        public String getLICENSETYPE() {
            return LICENSETYPE;
        }

        public void setLICENSETYPE(String LICENSETYPE) {
            this.LICENSETYPE = LICENSETYPE;
        }

        public String getCITYNAME() {
            return CITYNAME;
        }

        public void setCITYNAME(String CITYNAME) {
            this.CITYNAME = CITYNAME;
        }

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getAUDITTIME() {
            return AUDITTIME;
        }

        public void setAUDITTIME(String AUDITTIME) {
            this.AUDITTIME = AUDITTIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLICENSE() {
            return LICENSE;
        }

        public void setLICENSE(String LICENSE) {
            this.LICENSE = LICENSE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getISPEOPLE() {
            return ISPEOPLE;
        }

        public void setISPEOPLE(String ISPEOPLE) {
            this.ISPEOPLE = ISPEOPLE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getREQUESTTYPE() {
            return REQUESTTYPE;
        }

        public void setREQUESTTYPE(String REQUESTTYPE) {
            this.REQUESTTYPE = REQUESTTYPE;
        }

        public String getNOWPF() {
            return NOWPF;
        }

        public void setNOWPF(String NOWPF) {
            this.NOWPF = NOWPF;
        }

        public String getBEFOREPF() {
            return BEFOREPF;
        }

        public void setBEFOREPF(String BEFOREPF) {
            this.BEFOREPF = BEFOREPF;
        }

        public String getSHREMARK() {
            return SHREMARK;
        }

        public void setSHREMARK(String SHREMARK) {
            this.SHREMARK = SHREMARK;
        }
    }
}
