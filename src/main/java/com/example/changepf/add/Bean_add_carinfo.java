/*
 * Holds a user id together with one vehicle record as plain data. Every field is private and
 * reached through a getter and setter pair that stores or returns the value unchanged, with no
 * checks, defaults or conversions. The nested VehInfoBean repeats each field name in its accessor
 * names, upper case included.
 */
package com.example.changepf.add;

/**
 * No constructor is declared, so the implicit no-argument one leaves userID and vehInfo null until
 * their setters run.
 */
public class Bean_add_carinfo {

    private String userID;
    private VehInfoBean vehInfo;

    public String getUserID() {
        return userID;
    }

    /**
     * The parameter is capitalised but assigns the lower-case field; any string, null included, is
     * kept as given.
     */
    public void setUserID(String UserID) {
        this.userID = UserID;
    }

    public VehInfoBean getVehInfo() {
        return vehInfo;
    }

    /**
     * Stores the reference itself, so later changes made to that VehInfoBean show through this
     * object.
     */
    public void setVehInfo(VehInfoBean VehInfo) {
        this.vehInfo = VehInfo;
    }

    /**
     * Static, so it can be created on its own without an enclosing Bean_add_carinfo instance.
     */
    public static class VehInfoBean {

        /**
         * String fields start as null and change only through their setters.
         */
        private String ADDRESS;
        /**
         * AL, GVM, TM and UM are primitive ints that start at 0, so an unset value reads back as 0
         * and cannot be told apart from a real 0.
         */
        private int AL;
        private String AREANAME;
        private String CITYNAME;
        private String COMPANYNAME;
        private String CREATETIME;
        private String FDJBH;
        private String FILENO;
        private String FUELTYPE;
        private int GVM;
        private String LICENSE;
        private String LICENSETYPE;
        private String OVERALLDIMENSIOn;
        private String OWNER;
        private String REGISTERDATE;
        private String REMARK;
        private String SB;
        private String SEATING;
        private String STANDARD;
        private int TM;
        private int UM;
        /**
         * URL1 to URL5 are five separate string fields, each with its own accessor pair rather
         * than a shared list; a sixth would need a new field and pair.
         */
        private String URL1;
        private String URL2;
        private String URL3;
        private String URL4;
        private String URL5;
        private String USETYPE;
        private String VEHICLEMODEL;
        private String VEHICLETYPE;
        private String VIN;
        private String VIN6;
        private String UPLOADPERSONNAME;
        private String VEHID;
        private String VEHTYPE;

        /**
         * Accessors follow the field names letter for letter: VIN6 is read by getVIN6 and written
         * by setVIN6.
         */
        public String getVIN6() {
            return VIN6;
        }

        public void setVIN6(String VIN6) {
            this.VIN6 = VIN6;
        }

        public String getLICENSETYPE() {
            return LICENSETYPE;
        }

        public void setLICENSETYPE(String LICENSETYPE) {
            this.LICENSETYPE = LICENSETYPE;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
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

        public String getUPLOADPERSONNAME() {
            return UPLOADPERSONNAME;
        }

        public void setUPLOADPERSONNAME(String UPLOADPERSONNAME) {
            this.UPLOADPERSONNAME = UPLOADPERSONNAME;
        }

        public String getURL4() {
            return URL4;
        }

        public void setURL4(String URL4) {
            this.URL4 = URL4;
        }

        public String getURL5() {
            return URL5;
        }

        public void setURL5(String URL5) {
            this.URL5 = URL5;
        }

        public String getVEHID() {
            return VEHID;
        }

        public void setVEHID(String VEHID) {
            this.VEHID = VEHID;
        }

        public String getVEHTYPE() {
            return VEHTYPE;
        }

        public void setVEHTYPE(String VEHTYPE) {
            this.VEHTYPE = VEHTYPE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        /**
         * Returns the int as stored, which is 0 when setAL was never called.
         */
        public int getAL() {
            return AL;
        }

        public void setAL(int AL) {
            this.AL = AL;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getFDJBH() {
            return FDJBH;
        }

        public void setFDJBH(String FDJBH) {
            this.FDJBH = FDJBH;
        }

        public String getFILENO() {
            return FILENO;
        }

        public void setFILENO(String FILENO) {
            this.FILENO = FILENO;
        }

        public String getFUELTYPE() {
            return FUELTYPE;
        }

        public void setFUELTYPE(String FUELTYPE) {
            this.FUELTYPE = FUELTYPE;
        }

        public int getGVM() {
            return GVM;
        }

        public void setGVM(int GVM) {
            this.GVM = GVM;
        }

        public String getLICENSE() {
            return LICENSE;
        }

        public void setLICENSE(String LICENSE) {
            this.LICENSE = LICENSE;
        }

        /**
         * Keeps the field's casing exactly, so callers must use getOVERALLDIMENSIOn as spelled.
         */
        public String getOVERALLDIMENSIOn() {
            return OVERALLDIMENSIOn;
        }

        public void setOVERALLDIMENSIOn(String OVERALLDIMENSIOn) {
            this.OVERALLDIMENSIOn = OVERALLDIMENSIOn;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getREGISTERDATE() {
            return REGISTERDATE;
        }

        public void setREGISTERDATE(String REGISTERDATE) {
            this.REGISTERDATE = REGISTERDATE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getSB() {
            return SB;
        }

        public void setSB(String SB) {
            this.SB = SB;
        }

        public String getSEATING() {
            return SEATING;
        }

        public void setSEATING(String SEATING) {
            this.SEATING = SEATING;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public void setSTANDARD(String STANDARD) {
            this.STANDARD = STANDARD;
        }

        public int getTM() {
            return TM;
        }

        public void setTM(int TM) {
            this.TM = TM;
        }

        public int getUM() {
            return UM;
        }

        /**
         * Any int is accepted, negatives included; there is no range check.
         */
        public void setUM(int UM) {
            this.UM = UM;
        }

        public String getURL1() {
            return URL1;
        }

        public void setURL1(String URL1) {
            this.URL1 = URL1;
        }

        public String getURL2() {
            return URL2;
        }

        public void setURL2(String URL2) {
            this.URL2 = URL2;
        }

        public String getURL3() {
            return URL3;
        }

        public void setURL3(String URL3) {
            this.URL3 = URL3;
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

        public String getVEHICLETYPE() {
            return VEHICLETYPE;
        }

        public void setVEHICLETYPE(String VEHICLETYPE) {
            this.VEHICLETYPE = VEHICLETYPE;
        }

        public String getVIN() {
            return VIN;
        }

        /**
         * Stored as given, with no length or format check.
         */
        public void setVIN(String VIN) {
            this.VIN = VIN;
        }
    }
}
