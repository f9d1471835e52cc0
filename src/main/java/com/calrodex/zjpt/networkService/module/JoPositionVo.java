/*
 * Keeps one job posting as 40 strings and moves it between screens through an Android Parcel:
 * writeToParcel flattens the fields in declaration order, and the protected Parcel constructor
 * reads them back in that order. CREATOR is how Android reaches that constructor. No code here
 * parses, converts or combines values; salaries, counts and times stay text, and each getter hands
 * back its field unchanged apart from the null guard.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职位详情。可放进 Bundle，故实现 Parcelable。String 字段为 null 时 getter 返回 ""。
 */
public class JoPositionVo implements Parcelable {
    private String id;
    private String name;
    private String status;
    private String industryType;
    private String industryTypeName;
    private String jobType;
    private String jobTypeName;
    private String label;
    private String nature;
    private String workNatureName;
    /**
     * recruitingNumbers is text, not a number; getRecruitingNumbers returns "" when absent and
     * Integer.parseInt("") throws NumberFormatException, so a caller doing arithmetic must check
     * for empty first.
     */
    private String recruitingNumbers;
    private String degree;
    private String educationRequirementName;
    private String workingLife;
    private String workingLivesName;
    /**
     * minSalary/maxSalary and minSalaryStr/maxSalaryStr are independent fields; nothing keeps them
     * consistent, so one pair can be filled while the other is empty.
     */
    private String minSalary;
    private String maxSalary;
    private String minSalaryStr;
    private String maxSalaryStr;
    /**
     * Value and name travel as separate fields, such as salaryUnit with salaryUnitName or degree
     * with educationRequirementName, so either side of a pair can be "" while its partner has
     * text.
     */
    private String salaryUnit;
    private String salaryUnitName;
    private String describe;
    private String requirements;
    private String remark;
    /**
     * The five time fields are strings in whatever format the sender chose; comparing them as
     * strings follows time order only when all use one fixed-width layout.
     */
    private String publishTime;
    private String approvalTime;
    private String refreshTime;
    private String offTime;
    private String operateTime;
    /**
     * Location is kept as five field pairs plus detailedAddress, each written and read on its own;
     * a missing city leaves province, zone, street and community untouched.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String zone;
    private String zoneName;
    private String street;
    private String streetName;
    private String community;
    private String communityName;
    private String detailedAddress;

    /**
     * Leaves all 40 fields null; in this class only the Parcel constructor assigns them.
     */
    public JoPositionVo() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        // getName returns "" for a posting parceled without a name, so an empty title can mean the
        // field was never set.
        return name == null ? "" : name;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getIndustryType() {
        return industryType == null ? "" : industryType;
    }

    public String getIndustryTypeName() {
        return industryTypeName == null ? "" : industryTypeName;
    }

    public String getJobType() {
        return jobType == null ? "" : jobType;
    }

    public String getJobTypeName() {
        return jobTypeName == null ? "" : jobTypeName;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getNature() {
        return nature == null ? "" : nature;
    }

    public String getWorkNatureName() {
        return workNatureName == null ? "" : workNatureName;
    }

    public String getRecruitingNumbers() {
        return recruitingNumbers == null ? "" : recruitingNumbers;
    }

    public String getDegree() {
        return degree == null ? "" : degree;
    }

    public String getEducationRequirementName() {
        return educationRequirementName == null ? "" : educationRequirementName;
    }

    public String getWorkingLife() {
        return workingLife == null ? "" : workingLife;
    }

    public String getWorkingLivesName() {
        return workingLivesName == null ? "" : workingLivesName;
    }

    public String getMinSalary() {
        return minSalary == null ? "" : minSalary;
    }

    public String getMaxSalary() {
        return maxSalary == null ? "" : maxSalary;
    }

    public String getMinSalaryStr() {
        // Joining getMinSalaryStr() + "-" + getMaxSalaryStr() when both fields are missing gives
        // "-", not "null-null", so a caller must test for "" itself to hide an empty range.
        return minSalaryStr == null ? "" : minSalaryStr;
    }

    public String getMaxSalaryStr() {
        return maxSalaryStr == null ? "" : maxSalaryStr;
    }

    public String getSalaryUnit() {
        return salaryUnit == null ? "" : salaryUnit;
    }

    public String getSalaryUnitName() {
        return salaryUnitName == null ? "" : salaryUnitName;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getRequirements() {
        return requirements == null ? "" : requirements;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
    }

    public String getApprovalTime() {
        return approvalTime == null ? "" : approvalTime;
    }

    public String getRefreshTime() {
        return refreshTime == null ? "" : refreshTime;
    }

    public String getOffTime() {
        return offTime == null ? "" : offTime;
    }

    public String getOperateTime() {
        return operateTime == null ? "" : operateTime;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getZone() {
        return zone == null ? "" : zone;
    }

    public String getZoneName() {
        return zoneName == null ? "" : zoneName;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getStreetName() {
        return streetName == null ? "" : streetName;
    }

    public String getCommunity() {
        return community == null ? "" : community;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public String getDetailedAddress() {
        return detailedAddress == null ? "" : detailedAddress;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values, which holds since every field
        // is a String.
        return 0;
    }

    /**
     * 写入顺序即 JoPositionVo(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString takes null and readString gives null back, so a field absent before
        // parceling is still null afterward and its getter still returns "".
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeString(this.industryType);
        dest.writeString(this.industryTypeName);
        dest.writeString(this.jobType);
        dest.writeString(this.jobTypeName);
        dest.writeString(this.label);
        dest.writeString(this.nature);
        dest.writeString(this.workNatureName);
        dest.writeString(this.recruitingNumbers);
        dest.writeString(this.degree);
        dest.writeString(this.educationRequirementName);
        dest.writeString(this.workingLife);
        dest.writeString(this.workingLivesName);
        // Worked case: writing one extra string here between workingLivesName and minSalary
        // without reading it in the constructor would put it into minSalary, move the minSalary
        // value into maxSalary, and shift every later field by one, leaving the detailedAddress
        // value unread.
        dest.writeString(this.minSalary);
        dest.writeString(this.maxSalary);
        dest.writeString(this.minSalaryStr);
        dest.writeString(this.maxSalaryStr);
        dest.writeString(this.salaryUnit);
        dest.writeString(this.salaryUnitName);
        dest.writeString(this.describe);
        dest.writeString(this.requirements);
        dest.writeString(this.remark);
        dest.writeString(this.publishTime);
        dest.writeString(this.approvalTime);
        dest.writeString(this.refreshTime);
        dest.writeString(this.offTime);
        dest.writeString(this.operateTime);
        dest.writeString(this.province);
        dest.writeString(this.provinceName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.zone);
        dest.writeString(this.zoneName);
        dest.writeString(this.street);
        dest.writeString(this.streetName);
        dest.writeString(this.community);
        dest.writeString(this.communityName);
        dest.writeString(this.detailedAddress);
    }

    /**
     * Code outside this package that is not a subclass cannot reach this constructor and rebuilds
     * instances through CREATOR.
     */
    protected JoPositionVo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.industryType = in.readString();
        this.industryTypeName = in.readString();
        this.jobType = in.readString();
        this.jobTypeName = in.readString();
        this.label = in.readString();
        this.nature = in.readString();
        this.workNatureName = in.readString();
        this.recruitingNumbers = in.readString();
        this.degree = in.readString();
        this.educationRequirementName = in.readString();
        this.workingLife = in.readString();
        this.workingLivesName = in.readString();
        // The Parcel carries no field names, only positions: minSalary is filled because it is the
        // 16th readString call, matching the 16th writeString above.
        this.minSalary = in.readString();
        this.maxSalary = in.readString();
        this.minSalaryStr = in.readString();
        this.maxSalaryStr = in.readString();
        this.salaryUnit = in.readString();
        this.salaryUnitName = in.readString();
        this.describe = in.readString();
        this.requirements = in.readString();
        this.remark = in.readString();
        this.publishTime = in.readString();
        this.approvalTime = in.readString();
        this.refreshTime = in.readString();
        this.offTime = in.readString();
        this.operateTime = in.readString();
        this.province = in.readString();
        this.provinceName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.zone = in.readString();
        this.zoneName = in.readString();
        this.street = in.readString();
        this.streetName = in.readString();
        this.community = in.readString();
        this.communityName = in.readString();
        this.detailedAddress = in.readString();
    }

    /**
     * Android finds this public static final field by the exact name CREATOR when reading the
     * object from a Bundle; renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<JoPositionVo> CREATOR = new Parcelable.Creator<JoPositionVo>() {
        @Override
        public JoPositionVo createFromParcel(Parcel source) {
            return new JoPositionVo(source);
        }

        @Override
        public JoPositionVo[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the reader fills the
            // slots.
            return new JoPositionVo[size];
        }
    };
}
