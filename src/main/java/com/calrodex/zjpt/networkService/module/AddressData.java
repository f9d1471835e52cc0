/*
 * Gives a page of address results, where a missing records list reads as an empty list.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址分页数据：current 为当前页，pages 为总页数，records 为本页记录。
 */
public class AddressData {
    private int current;
    private int pages;
    private List<AddressItem> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<AddressItem> getRecords() {
        // The empty list is created once and kept, so later calls return the same object and
        // additions stick.
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }
}
