/*
 * Pairs a dicKey with its display name and carries the pair through an Android Parcel, writing
 * dicKey first and jobHighlightsName second, which the Parcel constructor reads back in the same
 * order via CREATOR.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职位亮点（福利加分项）：dicKey 为字典值，jobHighlightsName 为显示名。实现 Parcelable。
 */
public class JoBrightSpotList implements Parcelable {
    private String dicKey;
    private String jobHighlightsName;

    public JoBrightSpotList() {
    }

    public String getDicKey() {
        return dicKey == null ? "" : dicKey;
    }

    public String getJobHighlightsName() {
        return jobHighlightsName == null ? "" : jobHighlightsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入顺序即 JoBrightSpotList(Parcel) 的读取顺序，两边必须一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dicKey is written as null and read back as null; only getDicKey turns it into "",
        // so two items both missing a key report the same key.
        dest.writeString(this.dicKey);
        dest.writeString(this.jobHighlightsName);
    }

    protected JoBrightSpotList(Parcel in) {
        this.dicKey = in.readString();
        this.jobHighlightsName = in.readString();
    }

    public static final Parcelable.Creator<JoBrightSpotList> CREATOR = new Parcelable.Creator<JoBrightSpotList>() {
        @Override
        public JoBrightSpotList createFromParcel(Parcel source) {
            return new JoBrightSpotList(source);
        }

        @Override
        public JoBrightSpotList[] newArray(int size) {
            return new JoBrightSpotList[size];
        }
    };
}
