/*
 * Keeps one company account's profile as 36 strings plus a list of file entries, readable through
 * getters. It moves between screens by Java serialization, which writes the whole object graph,
 * including fileList and each of its elements. Every string getter is null-guarded, and
 * getFileList creates and keeps an empty list on first call, so reading a fresh or partial object
 * never yields null.
 */
package com.calrodex.zjpt.networkService.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业账号信息（企业登录 member_info，以及 getById 返回的 page）。
 * 通过 Bundle.putSerializable 在页面间传递，故实现 Serializable。String 字段为 null 时 getter 返回 ""。
 */
public class LoginQYInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets copies written before a field was added or removed still
     * deserialize: added fields come back null, so their getters return "", and data for removed
     * fields is skipped. Changing this number makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String phone;
    private String hxName;
    private String hxPassword;
    /**
     * logoUrl and logo are separate fields and nothing here derives one from the other, so either
     * can be "" while the other is set.
     */
    private String logoUrl;
    private String logo;
    private String corporationName;
    private String corporationNumber;
    private String corporationType;
    private String corporationTypeName;
    private String authTime;
    private String unitNature;
    private String unitNatureName;
    private String legalPersonName;
    private String legalPersonCard;
    private String industryField;
    private String industryFieldName;
    private String contacts;
    private String contactNumber;
    private String phoneStatus;
    private String mail;
    private String website;
    private String companySize;
    private String companySizeName;
    private String detailedAddress;
    private String introduce;
    /**
     * Each location level is a field pair such as province and provinceName, stored and serialized
     * independently, so a filled name does not imply a filled partner.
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
    /**
     * Java serialization writes this list with its elements, so every element must itself be
     * Serializable or writing the object throws NotSerializableException; a null list is written
     * as null.
     */
    private List<FileList> fileList;

    public String getId() {
        // With id null, "id=" + getId() gives "id=" rather than "id=null"; a missing id and an
        // empty one cannot be told apart.
        return id == null ? "" : id;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getHxName() {
        return hxName == null ? "" : hxName;
    }

    public String getHxPassword() {
        return hxPassword == null ? "" : hxPassword;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getCorporationName() {
        return corporationName == null ? "" : corporationName;
    }

    public String getCorporationNumber() {
        return corporationNumber == null ? "" : corporationNumber;
    }

    public String getCorporationType() {
        return corporationType == null ? "" : corporationType;
    }

    public String getCorporationTypeName() {
        return corporationTypeName == null ? "" : corporationTypeName;
    }

    public String getAuthTime() {
        return authTime == null ? "" : authTime;
    }

    public String getUnitNature() {
        return unitNature == null ? "" : unitNature;
    }

    public String getUnitNatureName() {
        return unitNatureName == null ? "" : unitNatureName;
    }

    public String getLegalPersonName() {
        return legalPersonName == null ? "" : legalPersonName;
    }

    public String getLegalPersonCard() {
        return legalPersonCard == null ? "" : legalPersonCard;
    }

    public String getIndustryField() {
        return industryField == null ? "" : industryField;
    }

    public String getIndustryFieldName() {
        return industryFieldName == null ? "" : industryFieldName;
    }

    public String getContacts() {
        return contacts == null ? "" : contacts;
    }

    public String getContactNumber() {
        return contactNumber == null ? "" : contactNumber;
    }

    public String getPhoneStatus() {
        return phoneStatus == null ? "" : phoneStatus;
    }

    public String getMail() {
        return mail == null ? "" : mail;
    }

    public String getWebsite() {
        return website == null ? "" : website;
    }

    public String getCompanySize() {
        return companySize == null ? "" : companySize;
    }

    public String getCompanySizeName() {
        return companySizeName == null ? "" : companySizeName;
    }

    public String getDetailedAddress() {
        return detailedAddress == null ? "" : detailedAddress;
    }

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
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

    public List<FileList> getFileList() {
        // Creating the list here changes the object: after one call, a later serialization writes
        // an empty ArrayList instead of null. Each call returns that same instance, so elements
        // added through it stay on the object.
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }
}
