/*
 * Holds three counts for the user's page, kept as text.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * “我的”页面计数：收藏数、举报数、足迹数（字符串）。
 */
public class electCountVoS {
    private String joCollectionCount;
    private String joReportsCount;
    private String joTracksCount;

    /**
     * The counts are returned unparsed, and a missing count reads as "" rather than "0", so
     * numeric parsing needs a guard.
     */
    public String getJoCollectionCount() {
        return joCollectionCount == null ? "" : joCollectionCount;
    }

    public String getJoReportsCount() {
        return joReportsCount == null ? "" : joReportsCount;
    }

    public String getJoTracksCount() {
        return joTracksCount == null ? "" : joTracksCount;
    }
}
