/*
 * Keeps one row of a job list as 24 strings and moves it through an Android Parcel; the fields run
 * from the posting summary and company name to location, requirement labels and report or feedback
 * details. writeToParcel and the protected Parcel constructor walk the fields in declaration
 * order, and Android reaches the constructor through CREATOR. A row parcels every field even when
 * its list supplies only some, so each unused field costs one null entry.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职位列表中的一条（首页、搜索、足迹、收藏、举报列表共用）。可放进 Bundle，故实现 Parcelable。
 * String 字段为 null 时 getter 返回 ""。
 */
public class JobAllListItemList implements Parcelable {
    private String id;
    private String name;
    private String minSalaryStr;
    private String maxSalaryStr;
    private String salaryUnitName;
    private String operateTime;
    private String publishTime;
    private String corporationName;
    /**
     * community, street and city sit beside communityName and streetName as separate fields;
     * nothing copies between them, so a caller reading only one of a pair sees "" whenever the
     * data filled the other.
     */
    private String community;
    private String street;
    private String city;
    /**
     * Likewise natureName, workingLifeName and degreeName are kept apart from workNatureName,
     * workingLivesName and educationRequirementName; each getter reads only its own field.
     */
    private String natureName;
    private String workingLifeName;
    private String degreeName;
    private String status;
    /**
     * reson, reportTime, feedbackTime and feedbackInfo are plain text like the rest; rows that
     * never receive them still write four null markers into the Parcel.
     */
    private String reson;
    private String reportTime;
    private String feedbackTime;
    private String feedbackInfo;
    private String communityName;
    private String streetName;
    private String workNatureName;
    private String workingLivesName;
    private String educationRequirementName;

    public JobAllListItemList() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMinSalaryStr() {
        // With both salary strings missing, getMinSalaryStr() + "-" + getMaxSalaryStr() gives "-",
        // so hiding an empty range is up to the caller.
        return minSalaryStr == null ? "" : minSalaryStr;
    }

    public String getMaxSalaryStr() {
        return maxSalaryStr == null ? "" : maxSalaryStr;
    }

    public String getSalaryUnitName() {
        return salaryUnitName == null ? "" : salaryUnitName;
    }

    public String getOperateTime() {
        return operateTime == null ? "" : operateTime;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
    }

    public String getCorporationName() {
        return corporationName == null ? "" : corporationName;
    }

    public String getCommunity() {
        return community == null ? "" : community;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getNatureName() {
        return natureName == null ? "" : natureName;
    }

    public String getWorkingLifeName() {
        return workingLifeName == null ? "" : workingLifeName;
    }

    public String getDegreeName() {
        return degreeName == null ? "" : degreeName;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getReson() {
        return reson == null ? "" : reson;
    }

    public String getReportTime() {
        return reportTime == null ? "" : reportTime;
    }

    public String getFeedbackTime() {
        return feedbackTime == null ? "" : feedbackTime;
    }

    public String getFeedbackInfo() {
        return feedbackInfo == null ? "" : feedbackInfo;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public String getStreetName() {
        return streetName == null ? "" : streetName;
    }

    public String getWorkNatureName() {
        return workNatureName == null ? "" : workNatureName;
    }

    public String getWorkingLivesName() {
        return workingLivesName == null ? "" : workingLivesName;
    }

    public String getEducationRequirementName() {
        return educationRequirementName == null ? "" : educationRequirementName;
    }

    @Override
    public int describeContents() {
        // 0 fits here because no file descriptors are written, only strings.
        return 0;
    }

    /**
     * 写入顺序即 JobAllListItemList(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so missing fields stay null
        // across the Parcel and only the getters turn them into "".
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.minSalaryStr);
        dest.writeString(this.maxSalaryStr);
        dest.writeString(this.salaryUnitName);
        dest.writeString(this.operateTime);
        dest.writeString(this.publishTime);
        dest.writeString(this.corporationName);
        dest.writeString(this.community);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.natureName);
        dest.writeString(this.workingLifeName);
        dest.writeString(this.degreeName);
        dest.writeString(this.status);
        dest.writeString(this.reson);
        dest.writeString(this.reportTime);
        dest.writeString(this.feedbackTime);
        dest.writeString(this.feedbackInfo);
        dest.writeString(this.communityName);
        dest.writeString(this.streetName);
        dest.writeString(this.workNatureName);
        dest.writeString(this.workingLivesName);
        dest.writeString(this.educationRequirementName);
    }

    /**
     * Code outside this package that is not a subclass must go through CREATOR to rebuild a row.
     */
    protected JobAllListItemList(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.minSalaryStr = in.readString();
        this.maxSalaryStr = in.readString();
        this.salaryUnitName = in.readString();
        this.operateTime = in.readString();
        this.publishTime = in.readString();
        this.corporationName = in.readString();
        this.community = in.readString();
        this.street = in.readString();
        this.city = in.readString();
        this.natureName = in.readString();
        this.workingLifeName = in.readString();
        this.degreeName = in.readString();
        // Positions alone decide the mapping: status gets the 15th string written. Writing a new
        // field anywhere before status without reading it here would put that value into status
        // and shift every later field by one.
        this.status = in.readString();
        this.reson = in.readString();
        this.reportTime = in.readString();
        this.feedbackTime = in.readString();
        this.feedbackInfo = in.readString();
        this.communityName = in.readString();
        this.streetName = in.readString();
        this.workNatureName = in.readString();
        this.workingLivesName = in.readString();
        this.educationRequirementName = in.readString();
    }

    /**
     * Android reads this field by the exact name CREATOR when a row is taken out of a Bundle;
     * renaming it or removing static stops unparceling.
     */
    public static final Parcelable.Creator<JobAllListItemList> CREATOR = new Parcelable.Creator<JobAllListItemList>() {
        @Override
        public JobAllListItemList createFromParcel(Parcel source) {
            return new JobAllListItemList(source);
        }

        @Override
        public JobAllListItemList[] newArray(int size) {
            // Allocates only; all slots start null until the reader fills them.
            return new JobAllListItemList[size];
        }
    };
}
