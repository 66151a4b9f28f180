/*
 * Models a reply made of a result string, a message string and a list of ContentBean records, each
 * a flat set of vehicle fields. Callers read result and message to judge the reply and walk
 * content for the records; the class itself checks nothing and keeps each value exactly as set.
 * setContent stores the list reference itself, so later changes to that list show through
 * getContent, and a reply without content leaves it null rather than empty.
 */
package com.example.changepf.home_serch;

import java.util.List;

public class Bean_getPFhomeSelect {

    private String result;
    private String message;
    /**
     * Null until set, so callers iterating it must handle both null and an empty list.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Static nested, so instances need no enclosing Bean_getPFhomeSelect and can be built on their
     * own, one per list element.
     */
    public static class ContentBean {

        /**
         * The only numeric field: it is 0 when never set, so 0 cannot be told apart from a missing
         * ID, and a non-numeric value cannot be stored in it.
         */
        private int ID;
        private String VEHTYPE;
        private String LICENSE;
        private String LICENSETYPE;
        private String VIN;
        private String STANDARD;
        /**
         * STANDARD and STANDARDT are kept separately; nothing here derives one from the other or
         * keeps them in step, and the same holds for FUELTYPE and FUELTYPET.
         */
        private String STANDARDT;
        private String FUELTYPE;
        private String FUELTYPET;
        /**
         * REGISTERDATE and MDATE are plain strings, so no date format is checked or parsed here;
         * any ordering or comparison must parse them first.
         */
        private String REGISTERDATE;
        private String VEHICLEMODEL;
        private String OWNER;
        private String ADDRESS;
        private String USETYPE;
        private String CLLX;
        private String FDJXH;
        private String MDATE;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getVEHTYPE() {
            return VEHTYPE;
        }

        public void setVEHTYPE(String VEHTYPE) {
            this.VEHTYPE = VEHTYPE;
        }

        public String getLICENSE() {
            return LICENSE;
        }

        public void setLICENSE(String LICENSE) {
            this.LICENSE = LICENSE;
        }

        public String getLICENSETYPE() {
            return LICENSETYPE;
        }

        public void setLICENSETYPE(String LICENSETYPE) {
            this.LICENSETYPE = LICENSETYPE;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public void setSTANDARD(String STANDARD) {
            this.STANDARD = STANDARD;
        }

        public String getFUELTYPE() {
            return FUELTYPE;
        }

        public void setFUELTYPE(String FUELTYPE) {
            this.FUELTYPE = FUELTYPE;
        }

        public String getREGISTERDATE() {
            return REGISTERDATE;
        }

        public void setREGISTERDATE(String REGISTERDATE) {
            this.REGISTERDATE = REGISTERDATE;
        }

        public String getVEHICLEMODEL() {
            return VEHICLEMODEL;
        }

        public void setVEHICLEMODEL(String VEHICLEMODEL) {
            this.VEHICLEMODEL = VEHICLEMODEL;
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

        public String getCLLX() {
            return CLLX;
        }

        public void setCLLX(String CLLX) {
            this.CLLX = CLLX;
        }

        public String getFDJXH() {
            return FDJXH;
        }

        public void setFDJXH(String FDJXH) {
            this.FDJXH = FDJXH;
        }

        public String getMDATE() {
            return MDATE;
        }

        public void setMDATE(String MDATE) {
            this.MDATE = MDATE;
        }

        public String getSTANDARDT() {
            return STANDARDT;
        }

        public void setSTANDARDT(String STANDARDT) {
            this.STANDARDT = STANDARDT;
        }

        public String getFUELTYPET() {
            return FUELTYPET;
        }

        public void setFUELTYPET(String FUELTYPET) {
            this.FUELTYPET = FUELTYPET;
        }
    }
}
