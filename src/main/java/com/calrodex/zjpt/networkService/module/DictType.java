/*
 * Holds one category node: six server strings, where null reads as empty, and two selection flags
 * changed through setters. Parcel carries all eight fields, six strings then the two flags, so a
 * node passed through a Bundle keeps its selection state.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行业类别 / 职位类别节点：coding 为编码，pcode 为上级编码，grade 为层级，sn 为排序号（数字字符串）。
 * misOnick、misLiftOnick 是本地选中状态。实现 Parcelable。String 字段为 null 时 getter 返回 ""。
 */
public class DictType implements Parcelable {
    private String id;
    private String name;
    private String coding;
    private String pcode;
    private String grade;
    private String sn;
    private boolean misOnick;
    private boolean misLiftOnick;

    public DictType() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCoding() {
        return coding == null ? "" : coding;
    }

    public String getPcode() {
        return pcode == null ? "" : pcode;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    /**
     * sn is text, so sorting by it directly compares characters: "10" sorts before "9".
     */
    public String getSn() {
        return sn == null ? "" : sn;
    }

    public boolean isMisOnick() {
        return misOnick;
    }

    /**
     * Only the two flags have setters; the six strings are filled by deserialization or the Parcel
     * constructor.
     */
    public void setMisOnick(boolean misOnick) {
        this.misOnick = misOnick;
    }

    public boolean isMisLiftOnick() {
        return misLiftOnick;
    }

    public void setMisLiftOnick(boolean misLiftOnick) {
        this.misLiftOnick = misLiftOnick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入顺序即 DictType(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coding);
        dest.writeString(this.pcode);
        dest.writeString(this.grade);
        dest.writeString(this.sn);
        // Each flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.misOnick ? (byte) 1 : (byte) 0);
        dest.writeByte(this.misLiftOnick ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order, six strings then two bytes; changing the order on one side only puts
     * values into the wrong fields.
     */
    protected DictType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.coding = in.readString();
        this.pcode = in.readString();
        this.grade = in.readString();
        this.sn = in.readString();
        this.misOnick = in.readByte() != 0;
        this.misLiftOnick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DictType> CREATOR = new Parcelable.Creator<DictType>() {
        @Override
        public DictType createFromParcel(Parcel source) {
            return new DictType(source);
        }

        @Override
        public DictType[] newArray(int size) {
            return new DictType[size];
        }
    };
}
