/*
 * One region entry that can be parsed from a reply and passed between Android components as a
 * Parcelable. The select flag is plain local state, changed through setSelect and carried through
 * the parcel along with the other fields.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 区域（省、市、区、街道、社区）。levelExt 为层级，select 为本地勾选状态。实现 Parcelable。
 * String 字段为 null 时 getter 返回 ""。
 */
public class SelectCity implements Parcelable {
    private String id;
    private String name;
    private String levelExt;
    private boolean select;

    /**
     * A public no-argument constructor, which reflective parsers such as Gson can use.
     */
    public SelectCity() {
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getLevelExt() {
        return levelExt == null ? "" : levelExt;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入顺序即 SelectCity(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.levelExt);
        // The flag is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected SelectCity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.levelExt = in.readString();
        // Any non-zero byte reads back as true.
        this.select = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<SelectCity> CREATOR = new Parcelable.Creator<SelectCity>() {
        @Override
        public SelectCity createFromParcel(Parcel source) {
            return new SelectCity(source);
        }

        @Override
        public SelectCity[] newArray(int size) {
            return new SelectCity[size];
        }
    };
}
