package com.example.changepf.home_serch;

/**
 * Body of SaveImg2: the work order id and the photo as Base64 (field names are the JSON keys).
 */
public class Bean_add_cheshen {
    private String workid;
    private String img2base64;

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    public void setImg2base64(String img2base64) {
        this.img2base64 = img2base64;
    }
}
