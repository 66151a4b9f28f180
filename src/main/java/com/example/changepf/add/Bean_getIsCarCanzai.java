/*
 * Holds one parsed response: a result string, a message string and a list of ContentBean records,
 * each record being a flat set of private fields with one getter and one setter apiece and no
 * logic of its own. Callers fill an instance through the setters and read it back through the
 * getters. Nothing is validated, converted or copied on the way in or out. Numeric fields are
 * primitive doubles, text fields are Strings and several fields are typed Object, so what a caller
 * gets back for an unset or odd value depends on which of those three kinds the field is.
 */
package com.example.changepf.add;

import java.util.List;

/**
 * Top-level envelope; its three fields are independent of each other, so setting one never changes
 * another, and an instance with nothing set returns null from every getter.
 */
public class Bean_getIsCarCanzai
{
    /**
     * Stored as plain text; null until setResult is called, and getResult does no check, so
     * callers must handle null themselves.
     */
    private String result;
    private String message;
    /**
     * May be null (never set) or an empty list, and a caller that iterates it must treat those two
     * cases differently.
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

    /**
     * Returns the very list reference that was stored, so changes a caller makes to the returned
     * list are visible through this object and to every other holder of that reference.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the caller's list reference as is, not a copy; later edits to that list by the caller
     * show up here too.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One record of the content list. Being a static nested class, it holds no reference to an
     * enclosing Bean_getIsCarCanzai and can be created on its own with new
     * Bean_getIsCarCanzai.ContentBean(). Every accessor is a direct read or write, with no derived
     * values, defaults or cross-field rules.
     */
    public static class ContentBean {
        /**
         * Primitive double, so an unset ID reads as 0.0 rather than null, and a caller cannot tell
         * an ID that was never set from one set to 0. A whole number such as 12 comes back as
         * 12.0, so turning it into text gives "12.0" unless the caller casts or formats it first.
         */
        private double ID;
        private String DATA_TYPE;
        private String LICENSETYPE;
        private String LICENSE;
        private String VEHICLEMODEL;
        private String SB;
        private String VIN;
        private String SCQYMC;
        private String FDJXH;
        private String ENGINEMANUF;
        private String FDJBH;
        /**
         * FDJPL and the other double fields follow the same rule as ID: unset means 0.0, never
         * null.
         */
        private double FDJPL;
        private double ENGINESPEED;
        private double ENGINEPOWER;
        private String VEHICLETYPE;
        private String USETYPE;
        /**
         * REGISTERDATE, MDATE and CREATETIME are Strings, not date types, so no parsing or format
         * check happens here, and comparing them is textual unless the caller parses them first.
         */
        private String REGISTERDATE;
        private String MDATE;
        private String OWNER;
        private String PHONE;
        private String ADDRESS;
        private String STANDARD;
        private String GEAR;
        private String AIRIN;
        private String FUELTYPE;
        private String FUELSUPPLY;
        private String DRIVEMODE;
        private double GVM;
        private double RM;
        private String EGR;
        private String TG;
        private String HCL;
        private String HCLTYPE;
        private String DK;
        /**
         * ODOMETER and CYLINDERS, like the other doubles, accept fractional values; nothing here
         * rounds them, so a value set as 6 comes back as 6.0.
         */
        private double ODOMETER;
        private double CYLINDERS;
        private String OBD;
        private String ESP;
        private String LICENSECODE;
        private String CREATETIME;
        /**
         * Typed Object, unlike the neighbouring String fields, so getCREATEUSER can return any
         * type that was stored, or null; callers must check the runtime type before casting.
         */
        private Object CREATEUSER;
        private String FUELSPEC;
        private String SEATING;
        private String VIN6;
        /**
         * The Object fields from ISHASSYCH to BATTERYCAPACITY follow the same rule as CREATEUSER:
         * whatever object was set is handed back unchanged, and reading one as a String needs a
         * type check, or toString on a non-null value.
         */
        private Object ISHASSYCH;
        private Object SYCHMODEL;
        private Object ISHASDPF;
        private Object DPFMODEL;
        private Object ISHASSCR;
        private Object SCRMODEL;
        private Object DDJMODEL;
        private Object CZZZMODEL;
        private Object BATTERYCAPACITY;
        /**
         * Nothing in this class ties STANDARDT to STANDARD, FUELTYPET to FUELTYPE, USETYPET to
         * USETYPE or CLLXT to CLLX, so each field of such a pair must be set separately and may
         * disagree with the other.
         */
        private String CLLX;
        private String STANDARDT;
        private String FUELTYPET;
        private String USETYPET;
        private String CLLXT;

        public double getID() {
            return ID;
        }

        /**
         * Accepts any double, including negative values, NaN and infinities, without a check.
         */
        public void setID(double ID) {
            this.ID = ID;
        }

        public String getDATA_TYPE() {
            return DATA_TYPE;
        }

        public void setDATA_TYPE(String DATA_TYPE) {
            this.DATA_TYPE = DATA_TYPE;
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

        public String getVEHICLEMODEL() {
            return VEHICLEMODEL;
        }

        public void setVEHICLEMODEL(String VEHICLEMODEL) {
            this.VEHICLEMODEL = VEHICLEMODEL;
        }

        public String getSB() {
            return SB;
        }

        public void setSB(String SB) {
            this.SB = SB;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getSCQYMC() {
            return SCQYMC;
        }

        public void setSCQYMC(String SCQYMC) {
            this.SCQYMC = SCQYMC;
        }

        public String getFDJXH() {
            return FDJXH;
        }

        public void setFDJXH(String FDJXH) {
            this.FDJXH = FDJXH;
        }

        public String getENGINEMANUF() {
            return ENGINEMANUF;
        }

        public void setENGINEMANUF(String ENGINEMANUF) {
            this.ENGINEMANUF = ENGINEMANUF;
        }

        public String getFDJBH() {
            return FDJBH;
        }

        public void setFDJBH(String FDJBH) {
            this.FDJBH = FDJBH;
        }

        public double getFDJPL() {
            return FDJPL;
        }

        public void setFDJPL(double FDJPL) {
            this.FDJPL = FDJPL;
        }

        public double getENGINESPEED() {
            return ENGINESPEED;
        }

        public void setENGINESPEED(double ENGINESPEED) {
            this.ENGINESPEED = ENGINESPEED;
        }

        public double getENGINEPOWER() {
            return ENGINEPOWER;
        }

        public void setENGINEPOWER(double ENGINEPOWER) {
            this.ENGINEPOWER = ENGINEPOWER;
        }

        public String getVEHICLETYPE() {
            return VEHICLETYPE;
        }

        public void setVEHICLETYPE(String VEHICLETYPE) {
            this.VEHICLETYPE = VEHICLETYPE;
        }

        public String getUSETYPE() {
            return USETYPE;
        }

        public void setUSETYPE(String USETYPE) {
            this.USETYPE = USETYPE;
        }

        public String getREGISTERDATE() {
            return REGISTERDATE;
        }

        public void setREGISTERDATE(String REGISTERDATE) {
            this.REGISTERDATE = REGISTERDATE;
        }

        public String getMDATE() {
            return MDATE;
        }

        public void setMDATE(String MDATE) {
            this.MDATE = MDATE;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSTANDARD() {
            return STANDARD;
        }

        public void setSTANDARD(String STANDARD) {
            this.STANDARD = STANDARD;
        }

        public String getGEAR() {
            return GEAR;
        }

        public void setGEAR(String GEAR) {
            this.GEAR = GEAR;
        }

        public String getAIRIN() {
            return AIRIN;
        }

        public void setAIRIN(String AIRIN) {
            this.AIRIN = AIRIN;
        }

        public String getFUELTYPE() {
            return FUELTYPE;
        }

        public void setFUELTYPE(String FUELTYPE) {
            this.FUELTYPE = FUELTYPE;
        }

        public String getFUELSUPPLY() {
            return FUELSUPPLY;
        }

        public void setFUELSUPPLY(String FUELSUPPLY) {
            this.FUELSUPPLY = FUELSUPPLY;
        }

        public String getDRIVEMODE() {
            return DRIVEMODE;
        }

        public void setDRIVEMODE(String DRIVEMODE) {
            this.DRIVEMODE = DRIVEMODE;
        }

        public double getGVM() {
            return GVM;
        }

        public void setGVM(double GVM) {
            this.GVM = GVM;
        }

        public double getRM() {
            return RM;
        }

        public void setRM(double RM) {
            this.RM = RM;
        }

        public String getEGR() {
            return EGR;
        }

        public void setEGR(String EGR) {
            this.EGR = EGR;
        }

        public String getTG() {
            return TG;
        }

        public void setTG(String TG) {
            this.TG = TG;
        }

        public String getHCL() {
            return HCL;
        }

        public void setHCL(String HCL) {
            this.HCL = HCL;
        }

        public String getHCLTYPE() {
            return HCLTYPE;
        }

        public void setHCLTYPE(String HCLTYPE) {
            this.HCLTYPE = HCLTYPE;
        }

        public String getDK() {
            return DK;
        }

        public void setDK(String DK) {
            this.DK = DK;
        }

        public double getODOMETER() {
            return ODOMETER;
        }

        public void setODOMETER(double ODOMETER) {
            this.ODOMETER = ODOMETER;
        }

        public double getCYLINDERS() {
            return CYLINDERS;
        }

        public void setCYLINDERS(double CYLINDERS) {
            this.CYLINDERS = CYLINDERS;
        }

        public String getOBD() {
            return OBD;
        }

        public void setOBD(String OBD) {
            this.OBD = OBD;
        }

        public String getESP() {
            return ESP;
        }

        public void setESP(String ESP) {
            this.ESP = ESP;
        }

        public String getLICENSECODE() {
            return LICENSECODE;
        }

        public void setLICENSECODE(String LICENSECODE) {
            this.LICENSECODE = LICENSECODE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        /**
         * Returns the stored Object as is; a wrong cast by the caller fails with
         * ClassCastException at the call site, not here.
         */
        public Object getCREATEUSER() {
            return CREATEUSER;
        }

        public void setCREATEUSER(Object CREATEUSER) {
            this.CREATEUSER = CREATEUSER;
        }

        public String getFUELSPEC() {
            return FUELSPEC;
        }

        public void setFUELSPEC(String FUELSPEC) {
            this.FUELSPEC = FUELSPEC;
        }

        public String getSEATING() {
            return SEATING;
        }

        public void setSEATING(String SEATING) {
            this.SEATING = SEATING;
        }

        public String getVIN6() {
            return VIN6;
        }

        public void setVIN6(String VIN6) {
            this.VIN6 = VIN6;
        }

        public Object getISHASSYCH() {
            return ISHASSYCH;
        }

        public void setISHASSYCH(Object ISHASSYCH) {
            this.ISHASSYCH = ISHASSYCH;
        }

        public Object getSYCHMODEL() {
            return SYCHMODEL;
        }

        public void setSYCHMODEL(Object SYCHMODEL) {
            this.SYCHMODEL = SYCHMODEL;
        }

        public Object getISHASDPF() {
            return ISHASDPF;
        }

        public void setISHASDPF(Object ISHASDPF) {
            this.ISHASDPF = ISHASDPF;
        }

        public Object getDPFMODEL() {
            return DPFMODEL;
        }

        public void setDPFMODEL(Object DPFMODEL) {
            this.DPFMODEL = DPFMODEL;
        }

        public Object getISHASSCR() {
            return ISHASSCR;
        }

        public void setISHASSCR(Object ISHASSCR) {
            this.ISHASSCR = ISHASSCR;
        }

        public Object getSCRMODEL() {
            return SCRMODEL;
        }

        public void setSCRMODEL(Object SCRMODEL) {
            this.SCRMODEL = SCRMODEL;
        }

        public Object getDDJMODEL() {
            return DDJMODEL;
        }

        public void setDDJMODEL(Object DDJMODEL) {
            this.DDJMODEL = DDJMODEL;
        }

        public Object getCZZZMODEL() {
            return CZZZMODEL;
        }

        public void setCZZZMODEL(Object CZZZMODEL) {
            this.CZZZMODEL = CZZZMODEL;
        }

        public Object getBATTERYCAPACITY() {
            return BATTERYCAPACITY;
        }

        public void setBATTERYCAPACITY(Object BATTERYCAPACITY) {
            this.BATTERYCAPACITY = BATTERYCAPACITY;
        }

        public String getCLLX() {
            return CLLX;
        }

        public void setCLLX(String CLLX) {
            this.CLLX = CLLX;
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

        public String getUSETYPET() {
            return USETYPET;
        }

        public void setUSETYPET(String USETYPET) {
            this.USETYPET = USETYPET;
        }

        public String getCLLXT() {
            return CLLXT;
        }

        /**
         * As with every setter in this class, a null argument is stored and later returned as null
         * without error.
         */
        public void setCLLXT(String CLLXT) {
            this.CLLXT = CLLXT;
        }
    }
}
