/*
 * Collects company account and profile values through setters only. With no getters, the private
 * fields can only be read by reflection when the object is serialized. A fresh instance has every
 * field null, and each setter just overwrites its field. One instance can therefore be filled with
 * only the fields a given request needs.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 企业注册、信息修改与认证提交的请求体，只用 setter 填值，由 Gson 序列化；未设置的字段不会出现在 JSON 中。
 */
public class JoAccountEnterprise {
    private String corporationType;
    private String corporationName;
    private String corporationNumber;
    private String loginName;
    private String password;
    private String phone;
    private String legalPersonName;
    private String legalPersonCard;
    private String industryField;
    private String unitNature;
    private String contacts;
    private String contactNumber;
    private String phoneStatus;
    private String mail;
    private String website;
    private String companySize;
    /**
     * province through community, with detailedAddress, share their names with the code fields of
     * AddressItem, so values read from a chosen AddressItem can be passed straight to these
     * setters.
     */
    private String province;
    private String city;
    private String zone;
    private String street;
    private String community;
    private String detailedAddress;
    private String logo;
    private String introduce;

    /**
     * No setter checks or converts its argument; null and empty strings are stored as given, and
     * so is the password.
     */
    public void setCorporationType(String corporationType) {
        this.corporationType = corporationType;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setCorporationNumber(String corporationNumber) {
        this.corporationNumber = corporationNumber;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public void setLegalPersonCard(String legalPersonCard) {
        this.legalPersonCard = legalPersonCard;
    }

    public void setIndustryField(String industryField) {
        this.industryField = industryField;
    }

    public void setUnitNature(String unitNature) {
        this.unitNature = unitNature;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
