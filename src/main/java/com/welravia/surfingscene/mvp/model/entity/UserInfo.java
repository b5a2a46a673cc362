/*
 * Holds one user's profile as a plain serializable bean: identity, contact, rating counts and
 * status fields, plus a Company and an ExtInfo held by reference. Values go in only through the
 * setters and come out through the getters, with no checks or conversion on either side, so
 * whatever a caller stores is returned unchanged. The class and both nested types implement
 * Serializable, so the whole object graph can be written with Java serialization. toString builds
 * a one-line summary that hides two sensitive fields and inlines the company's own summary.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

/**
 * Every field keeps its Java default (0, 0.0 or null) until a setter runs, so an unset count reads
 * as 0 and cannot be told apart from a real zero.
 */
public class UserInfo implements Serializable {
    private int compInfoId;
    private String empNumber;
    private String idCard;
    /**
     * numBad, numComment and numGood are ints here, while Company keeps its matching counts as
     * Strings, so moving a value between the two needs explicit parsing or formatting.
     */
    private int numBad;
    private int numComment;
    private String updateTime;
    private String valid;
    private String password;
    /**
     * praiseRate is stored exactly as given; this class neither limits its range nor derives it
     * from numGood and numBad.
     */
    private double praiseRate;
    private String empPhone;
    /**
     * creatTime is a long while updateTime is a String, so the two timestamps cannot be compared
     * without converting one of them first.
     */
    private long creatTime;
    private int numGood;
    private String empStatus;
    private String empName;
    /**
     * The getter hands back this same Company object rather than a copy, so changes made through
     * it also change the company seen by this UserInfo.
     */
    private Company company;
    private int empId;
    private int serviceNumber;
    private String stuid;
    /**
     * ext is not part of toString, so its level and picture never show up in the printed summary.
     */
    private ExtInfo ext;

    public int getCompInfoId() {
        return compInfoId;
    }

    public Company getCompany() {
        return company;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpNumber() {
        return empNumber;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public String getEmpStatus() {
        return empStatus;
    }

    public ExtInfo getExt() {
        return ext;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getNumBad() {
        return numBad;
    }

    public int getNumComment() {
        return numComment;
    }

    public int getNumGood() {
        return numGood;
    }

    /**
     * The getter returns the value as stored; only toString masks it.
     */
    public String getPassword() {
        return password;
    }

    public double getPraiseRate() {
        return praiseRate;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public String getStuid() {
        return stuid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getValid() {
        return valid;
    }

    public void setCompInfoId(int compInfoId) {
        this.compInfoId = compInfoId;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpNumber(String empNumber) {
        this.empNumber = empNumber;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public void setEmpStatus(String empStatus) {
        this.empStatus = empStatus;
    }

    public void setExt(ExtInfo ext) {
        this.ext = ext;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNumBad(int numBad) {
        this.numBad = numBad;
    }

    public void setNumComment(int numComment) {
        this.numComment = numComment;
    }

    public void setNumGood(int numGood) {
        this.numGood = numGood;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPraiseRate(double praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setStuid(String stuid) {
        this.stuid = stuid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // The two masked fields print as the bare word null when unset and as '***' when set,
        // whatever their content, so a stored password of any length shows as password='***'.
        // company is printed through Company.toString, or as null if unset. stuid and ext are left
        // out of the output.
        return "UserInfo{" +
                "empId=" + empId +
                ", serviceNumber=" + serviceNumber +
                ", compInfoId=" + compInfoId +
                ", empNumber='" + empNumber + '\'' +
                ", idCard=" + (idCard == null ? "null" : "'***'") +
                ", numBad=" + numBad +
                ", numComment=" + numComment +
                ", updateTime='" + updateTime + '\'' +
                ", valid='" + valid + '\'' +
                ", password=" + (password == null ? "null" : "'***'") +
                ", praiseRate=" + praiseRate +
                ", empPhone='" + empPhone + '\'' +
                ", creatTime=" + creatTime +
                ", numGood=" + numGood +
                ", empStatus='" + empStatus + '\'' +
                ", empName='" + empName + '\'' +
                ", company=" + company +
                '}';
    }

    /**
     * Must stay Serializable because UserInfo holds a field of this type; serializing a UserInfo
     * with a non-null ext whose class was not Serializable would throw NotSerializableException.
     * Being static, it carries no hidden link to an enclosing UserInfo and can be built on its
     * own.
     */
    public static class ExtInfo implements Serializable {
        private String empLevel;
        private String headPicture;

        public String getEmpLevel() {
            return empLevel;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public void setEmpLevel(String empLevel) {
            this.empLevel = empLevel;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }
    }

    /**
     * Static and Serializable for the same reason as ExtInfo: it is reached through UserInfo's
     * company field during serialization and can be created without a UserInfo.
     */
    public static class Company implements Serializable {
        private String compArea;
        private String compClassify;
        private int compDetailInfoId;
        private String compFax;
        private String compIsNorm;
        private String compLocation;
        private String compLogo;
        private String compName;
        /**
         * The good, bad and comment counts are Strings here, unlike the int counts on UserInfo, so
         * arithmetic on them needs parsing first.
         */
        private String compNumBad;
        private String compNumComment;
        private String compNumGood;
        private String compPhone;
        /**
         * compPraiseRate and compPraiseStar are stored as given, with no range check or link to
         * the string counts above.
         */
        private double compPraiseRate;
        private double compPraiseStar;
        private String compQq;
        private String compTel;
        private String compWeb;
        /**
         * latitude and longitude are kept as text; a caller doing numeric work must parse them and
         * deal with null or malformed values itself.
         */
        private String latitude;
        private String longitude;
        /**
         * This serviceNumber belongs to the company and is set independently of the serviceNumber
         * on UserInfo; nothing keeps the two in step.
         */
        private int serviceNumber;
        private int typeId;
        private String valid;

        public String getCompArea() {
            return compArea;
        }

        public String getCompClassify() {
            return compClassify;
        }

        public int getCompDetailInfoId() {
            return compDetailInfoId;
        }

        public String getCompFax() {
            return compFax;
        }

        public String getCompIsNorm() {
            return compIsNorm;
        }

        public String getCompLocation() {
            return compLocation;
        }

        public String getCompLogo() {
            return compLogo;
        }

        public String getCompName() {
            return compName;
        }

        public String getCompNumBad() {
            return compNumBad;
        }

        public String getCompNumComment() {
            return compNumComment;
        }

        public String getCompNumGood() {
            return compNumGood;
        }

        public String getCompPhone() {
            return compPhone;
        }

        public double getCompPraiseRate() {
            return compPraiseRate;
        }

        public double getCompPraiseStar() {
            return compPraiseStar;
        }

        public String getCompQq() {
            return compQq;
        }

        public String getCompTel() {
            return compTel;
        }

        public String getCompWeb() {
            return compWeb;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getServiceNumber() {
            return serviceNumber;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getValid() {
            return valid;
        }

        public void setCompArea(String compArea) {
            this.compArea = compArea;
        }

        public void setCompClassify(String compClassify) {
            this.compClassify = compClassify;
        }

        public void setCompDetailInfoId(int compDetailInfoId) {
            this.compDetailInfoId = compDetailInfoId;
        }

        public void setCompFax(String compFax) {
            this.compFax = compFax;
        }

        public void setCompIsNorm(String compIsNorm) {
            this.compIsNorm = compIsNorm;
        }

        public void setCompLocation(String compLocation) {
            this.compLocation = compLocation;
        }

        public void setCompLogo(String compLogo) {
            this.compLogo = compLogo;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public void setCompNumBad(String compNumBad) {
            this.compNumBad = compNumBad;
        }

        public void setCompNumComment(String compNumComment) {
            this.compNumComment = compNumComment;
        }

        public void setCompNumGood(String compNumGood) {
            this.compNumGood = compNumGood;
        }

        public void setCompPhone(String compPhone) {
            this.compPhone = compPhone;
        }

        public void setCompPraiseRate(double compPraiseRate) {
            this.compPraiseRate = compPraiseRate;
        }

        public void setCompPraiseStar(double compPraiseStar) {
            this.compPraiseStar = compPraiseStar;
        }

        public void setCompQq(String compQq) {
            this.compQq = compQq;
        }

        public void setCompTel(String compTel) {
            this.compTel = compTel;
        }

        public void setCompWeb(String compWeb) {
            this.compWeb = compWeb;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setServiceNumber(int serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        @Override
        public String toString() {
            // Numeric fields print bare, while String fields are wrapped in single quotes even
            // when null, so an unset compName prints as compName='null' and looks the same as the
            // literal text null.
            return "Company{" +
                    "compDetailInfoId=" + compDetailInfoId +
                    ", compName='" + compName + '\'' +
                    ", compLogo='" + compLogo + '\'' +
                    ", compLocation='" + compLocation + '\'' +
                    ", compPraiseRate=" + compPraiseRate +
                    ", compPraiseStar=" + compPraiseStar +
                    ", compIsNorm='" + compIsNorm + '\'' +
                    ", compClassify='" + compClassify + '\'' +
                    ", compTel='" + compTel + '\'' +
                    ", compPhone='" + compPhone + '\'' +
                    ", compQq='" + compQq + '\'' +
                    ", compWeb='" + compWeb + '\'' +
                    ", compFax='" + compFax + '\'' +
                    ", serviceNumber=" + serviceNumber +
                    ", typeId=" + typeId +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", valid='" + valid + '\'' +
                    ", compArea='" + compArea + '\'' +
                    ", compNumGood='" + compNumGood + '\'' +
                    ", compNumBad='" + compNumBad + '\'' +
                    ", compNumComment='" + compNumComment + '\'' +
                    '}';
        }
    }
}
