/*
 * Holds one page of job rows with current and pages counters, which read 0 when never set;
 * getRecords creates and keeps an empty list on first call when none exists.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位分页数据：current 为当前页，pages 为总页数，records 为本页记录。
 */
public class JobitemData {
    private int current;
    private int pages;
    private List<JobAllListItemList> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<JobAllListItemList> getRecords() {
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }
}
