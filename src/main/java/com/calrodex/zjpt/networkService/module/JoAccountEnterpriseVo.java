/*
 * Keeps one company's profile as plain strings and moves it between screens through an Android
 * Parcel. writeToParcel flattens the fields one after another, and the protected Parcel
 * constructor rebuilds them in that same sequence. Android reaches that constructor through
 * CREATOR. Outside that constructor no code here assigns a field, so an instance made with the
 * no-arg constructor stays all-null and can only be read, never filled, through this class.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职位详情里的企业信息。作为 extra "joAccountEnterpriseVo" 传给公司详情页，故实现 Parcelable。
 * String 字段为 null 时 getter 返回 ""。
 */
public class JoAccountEnterpriseVo implements Parcelable {
    /**
     * All 23 fields are Strings; a value the sender left out stays null here and through the
     * Parcel, and turns into "" only when its getter is called.
     */
    private String id;
    private String corporationName;
    private String corporationType;
    private String corporateTypeName;
    private String companySizeName;
    private String industryFieldName;
    private String contacts;
    private String contactNumber;
    private String phoneStatus;
    private String mail;
    private String website;
    private String introduce;
    private String status;
    private String hxStatus;
    private String hxName;
    private String hxNicename;
    private String logoUrl;
    /**
     * The address is held as five separate names plus detailedAddress and nothing here joins them;
     * concatenating getProvinceName() and getCityName() with cityName missing gives just the
     * province text, with no placeholder.
     */
    private String provinceName;
    private String cityName;
    private String zoneName;
    private String streetName;
    private String communityName;
    private String detailedAddress;

    public JoAccountEnterpriseVo() {
    }

    public String getId() {
        // With id null, "id=" + getId() yields "id=" instead of "id=null"; the price is that a
        // missing id and an empty one look the same.
        return id == null ? "" : id;
    }

    public String getCorporationName() {
        return corporationName == null ? "" : corporationName;
    }

    public String getCorporationType() {
        return corporationType == null ? "" : corporationType;
    }

    public String getCorporateTypeName() {
        return corporateTypeName == null ? "" : corporateTypeName;
    }

    public String getCompanySizeName() {
        return companySizeName == null ? "" : companySizeName;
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

    public String getIntroduce() {
        return introduce == null ? "" : introduce;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getHxStatus() {
        return hxStatus == null ? "" : hxStatus;
    }

    public String getHxName() {
        return hxName == null ? "" : hxName;
    }

    public String getHxNicename() {
        return hxNicename == null ? "" : hxNicename;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getZoneName() {
        return zoneName == null ? "" : zoneName;
    }

    public String getStreetName() {
        return streetName == null ? "" : streetName;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public String getDetailedAddress() {
        return detailedAddress == null ? "" : detailedAddress;
    }

    @Override
    public int describeContents() {
        // 0 says the flattened data holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    /**
     * 写入顺序即 JoAccountEnterpriseVo(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip as null rather than as "".
        dest.writeString(this.id);
        dest.writeString(this.corporationName);
        dest.writeString(this.corporationType);
        dest.writeString(this.corporateTypeName);
        dest.writeString(this.companySizeName);
        dest.writeString(this.industryFieldName);
        dest.writeString(this.contacts);
        dest.writeString(this.contactNumber);
        dest.writeString(this.phoneStatus);
        dest.writeString(this.mail);
        dest.writeString(this.website);
        // Worked case: a field written here, after website, but not read back in the constructor
        // would land in introduce, push introduce into status, and shift every later field by one
        // position.
        dest.writeString(this.introduce);
        dest.writeString(this.status);
        dest.writeString(this.hxStatus);
        dest.writeString(this.hxName);
        dest.writeString(this.hxNicename);
        dest.writeString(this.logoUrl);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.zoneName);
        dest.writeString(this.streetName);
        dest.writeString(this.communityName);
        dest.writeString(this.detailedAddress);
    }

    /**
     * Code outside this package that is not a subclass cannot call this constructor and goes
     * through CREATOR instead.
     */
    protected JoAccountEnterpriseVo(Parcel in) {
        this.id = in.readString();
        this.corporationName = in.readString();
        this.corporationType = in.readString();
        this.corporateTypeName = in.readString();
        this.companySizeName = in.readString();
        this.industryFieldName = in.readString();
        this.contacts = in.readString();
        this.contactNumber = in.readString();
        this.phoneStatus = in.readString();
        this.mail = in.readString();
        this.website = in.readString();
        this.introduce = in.readString();
        this.status = in.readString();
        this.hxStatus = in.readString();
        this.hxName = in.readString();
        this.hxNicename = in.readString();
        this.logoUrl = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.zoneName = in.readString();
        this.streetName = in.readString();
        this.communityName = in.readString();
        this.detailedAddress = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when rebuilding the
     * object, for example when the extra is read; renaming it or dropping static stops
     * unparceling.
     */
    public static final Parcelable.Creator<JoAccountEnterpriseVo> CREATOR = new Parcelable.Creator<JoAccountEnterpriseVo>() {
        @Override
        public JoAccountEnterpriseVo createFromParcel(Parcel source) {
            return new JoAccountEnterpriseVo(source);
        }

        @Override
        public JoAccountEnterpriseVo[] newArray(int size) {
            // Only allocates the array; every slot starts null until the reader fills it.
            return new JoAccountEnterpriseVo[size];
        }
    };
}
