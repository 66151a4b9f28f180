/*
 * Holds a warning-list reply: a result status, an error message and a list of records. Each record
 * is a set of vehicle and warning strings that can be sent through a Parcel. The Parcel
 * constructor reads the strings in exactly the order writeToParcel writes them. Adding, removing
 * or reordering a record field therefore means changing both methods in step, or every later field
 * shifts into the wrong place.
 */
package com.example.changepf.warn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetWarnListBean {

    private String errorMsg;
    private String result;
    /**
     * Stays null until setData is called or a mapper fills it, and getData returns it as it is.
     */
    private List<GetWarnListBean.dataBean> data;
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<GetWarnListBean.dataBean> getData() {
        return data;
    }

    public void setData(List<GetWarnListBean.dataBean> data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The only declared constructor takes a Parcel and is protected. Outside this package and
     * subclasses, records therefore come from CREATOR or from a mapper that bypasses constructors.
     */
    public static class dataBean implements Parcelable{

        private String warnID;
        private String carNum;
        private String Vin;
        private String carColor;
        private String carType;
        private String carTypeCode;
        private String warnTime;
        private String imageUrl;
        private String carArea;
        private String PFType;
        private String Yuanyin;
        private String PFTypeCode;
        private String inOut;
        private String inOutTime;

        /**
         * Reads fourteen strings in write order. A null written by writeString reads back as null,
         * so unset fields survive the round trip.
         */
        protected dataBean(Parcel in) {
            warnID = in.readString();
            carNum = in.readString();
            Vin = in.readString();
            carColor = in.readString();
            carType = in.readString();
            carTypeCode = in.readString();
            warnTime = in.readString();
            imageUrl = in.readString();
            carArea = in.readString();
            PFType = in.readString();
            Yuanyin = in.readString();
            // PFTypeCode is carried through the Parcel like the other fields but has no getter or
            // setter in this class.
            PFTypeCode = in.readString();
            inOut = in.readString();
            inOutTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract the Parcel constructor follows, with warnID first and
            // inOutTime last.
            dest.writeString(warnID);
            dest.writeString(carNum);
            dest.writeString(Vin);
            dest.writeString(carColor);
            dest.writeString(carType);
            dest.writeString(carTypeCode);
            dest.writeString(warnTime);
            dest.writeString(imageUrl);
            dest.writeString(carArea);
            dest.writeString(PFType);
            dest.writeString(Yuanyin);
            dest.writeString(PFTypeCode);
            dest.writeString(inOut);
            dest.writeString(inOutTime);
        }

        /**
         * Android rebuilds records from a Parcel through this public static final field, which
         * must be named CREATOR.
         */
        public static final Creator<dataBean> CREATOR = new Creator<dataBean>() {
            @Override
            public dataBean createFromParcel(Parcel in) {
                return new dataBean(in);
            }

            @Override
            public dataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework fills when
                // it unparcels a typed array.
                return new dataBean[size];
            }
        };

        public String getWarnID() {
            return warnID;
        }

        public void setWarnID(String warnID) {
            this.warnID = warnID;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getVin() {
            return Vin;
        }

        public void setVin(String Vin) {
            this.Vin = Vin;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarTypeCode() {
            return carTypeCode;
        }

        public void setCarTypeCode(String carTypeCode) {
            this.carTypeCode = carTypeCode;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(String warnTime) {
            this.warnTime = warnTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCarArea() {
            return carArea;
        }

        public void setCarArea(String carArea) {
            this.carArea = carArea;
        }

        public String getPFType() {
            return PFType;
        }

        public void setPFType(String PFType) {
            this.PFType = PFType;
        }

        public String getYuanyin() {
            return Yuanyin;
        }

        public void setYuanyin(String Yuanyin) {
            this.Yuanyin = Yuanyin;
        }

        public String getInOut() {
            return inOut;
        }

        public void setInOut(String inOut) {
            this.inOut = inOut;
        }

        public String getInOutTime() {
            return inOutTime;
        }

        public void setInOutTime(String inOutTime) {
            this.inOutTime = inOutTime;
        }
        @Override
        public int describeContents() {
            // Zero, because the record holds only strings and no file descriptors.
            return 0;
        }

    }
}
