/*
 * Holds one rider's identity record: ID, gender, age, name, ID card number, the expiry dates of
 * the ID card and health certificate, and five image paths. It is Serializable and only stores and
 * returns values. None of the dates or paths are parsed or checked, and the getters return the
 * stored values as they are. Fields are set through the twelve-argument constructor or one setter
 * each, and toString prints them all.
 */
package com.jalbetec.android.beans;

import java.io.Serializable;

/**
 * 骑手实体类
 *
 */
public class RiderInfo implements Serializable{
    /**
     * A primitive long, so an unset ID reads as 0 rather than null.
     */
    private long id; // 骑手id
    /**
     * Kept as a raw int code; no mapping to a gender value happens here.
     */
    private int riderGender;// 骑手性别
    /**
     * Stored as given; nothing keeps it in step with the ID card number or limits its range.
     */
    private int riderAge;// 骑手年龄
    private String riderName;// 骑手姓名
    private String riderIdCardNo; // 骑手身份证号
    /**
     * Both expiry dates are plain strings. Their format is whatever the caller supplies, and no
     * comparison with the current date happens here.
     */
    private String idCardExpireDate; // 证件过期时间
    private String healthCertificateExpireDate; //健康证过期时间

    private String riderIdCardFrontPath; //身份证人面像URL
    private String riderIdCardBackPath; //身份证国徽面URL
    private String riderIdCardHandPath; //手持身份证URL
    /**
     * Like the three paths above, stored as a plain string with no check that it points to
     * anything.
     */
    private String riderFacePath;
    private String riderHealthPath;

    /**
     * Sets all twelve fields in declaration order. The last nine parameters are Strings, so
     * swapping any two, such as the front and back ID card paths, compiles and silently stores the
     * wrong value.
     */
    public RiderInfo(long id, int riderGender, int riderAge,
                     String riderName, String riderIdCardNo,
                     String idCardExpireDate, String healthCertificateExpireDate,
                     String riderIdCardFrontPath, String riderIdCardBackPath,
                     String riderIdCardHandPath, String riderFacePath, String riderHealthPath) {
        this.id = id;
        this.riderGender = riderGender;
        this.riderAge = riderAge;
        this.riderName = riderName;
        this.riderIdCardNo = riderIdCardNo;
        this.idCardExpireDate = idCardExpireDate;
        this.healthCertificateExpireDate = healthCertificateExpireDate;
        this.riderIdCardFrontPath = riderIdCardFrontPath;
        this.riderIdCardBackPath = riderIdCardBackPath;
        this.riderIdCardHandPath = riderIdCardHandPath;
        this.riderFacePath = riderFacePath;
        this.riderHealthPath = riderHealthPath;
    }

    /**
     * Leaves the numbers at 0 and every string null until setters run. It has to be declared
     * explicitly, because declaring the full constructor removes the implicit no-argument one.
     */
    public RiderInfo() {}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRiderGender() {
        return riderGender;
    }

    public void setRiderGender(int riderGender) {
        this.riderGender = riderGender;
    }

    public String getRiderIdCardFrontPath() {
        return riderIdCardFrontPath;
    }

    public void setRiderIdCardFrontPath(String riderIdCardFrontPath) {
        this.riderIdCardFrontPath = riderIdCardFrontPath;
    }

    public String getRiderIdCardBackPath() {
        return riderIdCardBackPath;
    }

    public void setRiderIdCardBackPath(String riderIdCardBackPath) {
        this.riderIdCardBackPath = riderIdCardBackPath;
    }

    public String getRiderIdCardHandPath() {
        return riderIdCardHandPath;
    }

    public void setRiderIdCardHandPath(String riderIdCardHandPath) {
        this.riderIdCardHandPath = riderIdCardHandPath;
    }

    public String getRiderFacePath() {
        return riderFacePath;
    }

    public void setRiderFacePath(String riderFacePath) {
        this.riderFacePath = riderFacePath;
    }

    public String getRiderHealthPath() {
        return riderHealthPath;
    }

    public void setRiderHealthPath(String riderHealthPath) {
        this.riderHealthPath = riderHealthPath;
    }

    public int getRiderAge() {
        return this.riderAge;
    }

    public void setRiderAge(int riderAge) {
        this.riderAge = riderAge;
    }

    public String getRiderName() {
        return this.riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderIdCardNo() {
        return this.riderIdCardNo;
    }

    public void setRiderIdCardNo(String riderIdCardNo) {
        this.riderIdCardNo = riderIdCardNo;
    }

    public String getIdCardExpireDate() {
        return this.idCardExpireDate;
    }

    public void setIdCardExpireDate(String idCardExpireDate) {
        this.idCardExpireDate = idCardExpireDate;
    }

    public String getHealthCertificateExpireDate() {
        return healthCertificateExpireDate;
    }

    public void setHealthCertificateExpireDate(String healthCertificateExpireDate) {
        this.healthCertificateExpireDate = healthCertificateExpireDate;
    }

    /**
     * Writes out every field, including the ID card number and all image paths, with strings in
     * single quotes and numbers bare.
     */
    @Override
    public String toString() {
        return "RiderInfo{" +
                "id=" + id +
                ", riderGender=" + riderGender +
                ", riderAge=" + riderAge +
                ", riderName='" + riderName + '\'' +
                ", riderIdCardNo='" + riderIdCardNo + '\'' +
                ", idCardExpireDate='" + idCardExpireDate + '\'' +
                ", healthCertificateExpireDate='" + healthCertificateExpireDate + '\'' +
                ", riderIdCardFrontPath='" + riderIdCardFrontPath + '\'' +
                ", riderIdCardBackPath='" + riderIdCardBackPath + '\'' +
                ", riderIdCardHandPath='" + riderIdCardHandPath + '\'' +
                ", riderFacePath='" + riderFacePath + '\'' +
                ", riderHealthPath='" + riderHealthPath + '\'' +
                '}';
    }
}
