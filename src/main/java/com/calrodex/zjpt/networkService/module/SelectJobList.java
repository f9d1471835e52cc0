/*
 * One position in an enterprise's own list, parsed from a page of records. All twelve fields are
 * text and are read through getters that turn null into "", so display code can bind them
 * directly.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 企业自己的职位列表中的一条。String 字段为 null 时 getter 返回 ""。
 */
public class SelectJobList {
    private String id;
    private String status;
    private String name;
    private String minSalaryStr;
    private String maxSalaryStr;
    private String salaryUnitName;
    private String communityName;
    private String streetName;
    private String workNatureName;
    private String workingLivesName;
    private String educationRequirementName;
    private String operateTime;

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * The status is raw text, and because null reads as "", comparing it with a status value never
     * throws.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Salary bounds stay as the strings received, and nothing here parses or formats them, so a
     * missing bound shows as an empty string.
     */
    public String getMinSalaryStr() {
        return minSalaryStr == null ? "" : minSalaryStr;
    }

    public String getMaxSalaryStr() {
        return maxSalaryStr == null ? "" : maxSalaryStr;
    }

    public String getSalaryUnitName() {
        return salaryUnitName == null ? "" : salaryUnitName;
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

    /**
     * The operate time is returned unparsed.
     */
    public String getOperateTime() {
        return operateTime == null ? "" : operateTime;
    }
}
