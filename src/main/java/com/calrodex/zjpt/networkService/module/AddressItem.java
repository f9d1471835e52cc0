/*
 * Holds one work address with a code and a name for each region level from province to community.
 * Getters turn null into an empty string, while the Parcelable methods move the raw fields. A null
 * therefore survives a Parcel round trip and still reads as empty.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业工作地址。isDefault 为 "1" 表示默认地址。可放进 Bundle，故实现 Parcelable。
 * String 字段为 null 时 getter 返回 ""。
 */
public class AddressItem implements Parcelable {
    private String id;
    private String addressName;
    private String isDefault;
    private String detailedAddress;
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
     * Leaves every field null, so each getter returns an empty string until deserialization or the
     * Parcel constructor fills the fields.
     */
    public AddressItem() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAddressName() {
        return addressName == null ? "" : addressName;
    }

    /**
     * A null flag reads as empty, so a check such as getIsDefault().equals("1") is simply false
     * for it.
     */
    public String getIsDefault() {
        return isDefault == null ? "" : isDefault;
    }

    public String getDetailedAddress() {
        return detailedAddress == null ? "" : detailedAddress;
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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * 写入顺序即 AddressItem(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields need no check.
        dest.writeString(this.id);
        dest.writeString(this.addressName);
        dest.writeString(this.isDefault);
        dest.writeString(this.detailedAddress);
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
    }

    /**
     * Reads the fourteen strings in write order; a field added on one side only shifts every later
     * value into the wrong field.
     */
    protected AddressItem(Parcel in) {
        this.id = in.readString();
        this.addressName = in.readString();
        this.isDefault = in.readString();
        this.detailedAddress = in.readString();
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
    }

    /**
     * Parcel rebuilds AddressItem objects, for example from a Bundle, through this public static
     * CREATOR field.
     */
    public static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel source) {
            return new AddressItem(source);
        }

        @Override
        public AddressItem[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new AddressItem[size];
        }
    };
}
