/*
 * Models the reply of the SearchWork request made by CheckInfo_activity: a result string, an
 * errorMsg string and one DataBean describing the vehicle. The activity fills it with Gson, which
 * matches JSON keys to field names, so these upper-case names must match the reply's keys exactly.
 * The activity then parses the data's STATUS as an int to choose between a blocking popup and the
 * tabbed pages, and hands the whole bean to each page fragment.
 */
package com.example.changepf.home_serch;

public class Bean_get_statusWithUpdata {

    private String result;
    /**
     * A single object, not a list; if the reply lacks it, getData() returns null and the
     * activity's call to getSTATUS throws, which its catch turns into opening the pages.
     */
    private DataBean data;
    private String errorMsg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static class DataBean {

        private String LICENSETYPE;
        private String VEHICLEMODEL;
        /**
         * IME1, IMG2 and IMG4 are separate fields, each filled only from a key with exactly that
         * name.
         */
        private String IME1;
        private String LICENSE;
        private String OWNER;
        private String FDJXH;
        private String VIN;
        private String MDATE;
        /**
         * VIN8 and VIN are stored side by side with no link between them.
         */
        private String VIN8;
        private String ID;
        private String USETYPE;
        private String ADDRESS;
        private String IMG2;
        private String IMG4;
        /**
         * STATUS holds a number as text; CheckInfo_activity runs Integer.parseInt on it, so an
         * empty or non-numeric value throws there, and the values 10 and 4 keep the pages from
         * opening.
         */
        private String STATUS;
        private String VEHICLETYPE;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLICENSETYPE() {
            return LICENSETYPE;
        }

        public void setLICENSETYPE(String LICENSETYPE) {
            this.LICENSETYPE = LICENSETYPE;
        }

        public String getLICENSE() {
            return LICENSE;
        }

        public void setLICENSE(String LICENSE) {
            this.LICENSE = LICENSE;
        }

        public String getIME1() {
            return IME1;
        }

        public void setIME1(String IME1) {
            this.IME1 = IME1;
        }

        public String getIMG2() {
            return IMG2;
        }

        public void setIMG2(String IMG2) {
            this.IMG2 = IMG2;
        }

        public String getIMG4() {
            return IMG4;
        }

        public void setIMG4(String IMG4) {
            this.IMG4 = IMG4;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getVEHICLETYPE() {
            return VEHICLETYPE;
        }

        public void setVEHICLETYPE(String VEHICLETYPE) {
            this.VEHICLETYPE = VEHICLETYPE;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getUSETYPE() {
            return USETYPE;
        }

        public void setUSETYPE(String USETYPE) {
            this.USETYPE = USETYPE;
        }

        public String getVEHICLEMODEL() {
            return VEHICLEMODEL;
        }

        public void setVEHICLEMODEL(String VEHICLEMODEL) {
            this.VEHICLEMODEL = VEHICLEMODEL;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getVIN8() {
            return VIN8;
        }

        public void setVIN8(String VIN8) {
            this.VIN8 = VIN8;
        }

        public String getMDATE() {
            return MDATE;
        }

        public void setMDATE(String MDATE) {
            this.MDATE = MDATE;
        }

        public String getFDJXH() {
            return FDJXH;
        }

        public void setFDJXH(String FDJXH) {
            this.FDJXH = FDJXH;
        }
    }
}
