/*
 * Holds one vehicle-and-user record as plain strings behind getter and setter pairs, with no
 * validation, conversion or defaults, so every field stays null until its setter runs. Setters
 * store the given reference as it is and getters return it unchanged. If an instance is mapped to
 * JSON by a field-name based library such as Gson, as CheckInfo_activity does with its reply bean,
 * the upper-case field names are the keys, so renaming a field changes the data sent or read.
 */
package com.example.changepf.home_serch;

public class Bean_add_xingshizheng {
    private String MDATE;
    private String userid;
    /**
     * Stores the image content as one string; nothing here encodes it, decodes it or limits its
     * size.
     */
    private String img1base64;
    private String FDJXH;
    /**
     * VIN8 and VIN are independent fields; setting one never changes the other.
     */
    private String VIN8;
    private String VIN;
    private String USETYPE;
    private String LICENSE;
    private String ADDRESS;
    private String OWNER;


    private String VEHICLETYPE;
    private String VEHICLEMODEL;
    private String BEFOREPF;

    public String getBEFOREPF() {
        return BEFOREPF;
    }

    public void setBEFOREPF(String BEFOREPF) {
        this.BEFOREPF = BEFOREPF;
    }



    public String getVIN8() {
        return VIN8;
    }

    public void setVIN8(String VIN8) {
        this.VIN8 = VIN8;
    }


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getImg1base64() {
        return img1base64;
    }

    public void setImg1base64(String img1base64) {
        this.img1base64 = img1base64;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

  public String getUSETYPE() {
        return USETYPE;
    }

    public void setUSETYPE(String USETYPE) {
        this.USETYPE = USETYPE;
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


    public String getVEHICLETYPE() {
        return VEHICLETYPE;
    }

    public void setVEHICLETYPE(String VEHICLETYPE) {
        this.VEHICLETYPE = VEHICLETYPE;
    }

    public String getVEHICLEMODEL() {
        return VEHICLEMODEL;
    }

    public void setVEHICLEMODEL(String VEHICLEMODEL) {
        this.VEHICLEMODEL = VEHICLEMODEL;
    }
}
