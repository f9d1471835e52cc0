/*
 * Compares items by name and value through the null-safe getters, so a null field equals an empty
 * one.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 字典项：itemName 为显示名，itemValue 为值。equals/hashCode 按 itemName 与 itemValue 比较，
 * 供 List.indexOf 查找已选项。
 */
public class HouseholdType {
    private String itemName;
    private String itemValue;

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public String getItemValue() {
        return itemValue == null ? "" : itemValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HouseholdType that = (HouseholdType) o;
        return getItemName().equals(that.getItemName()) && getItemValue().equals(that.getItemValue());
    }

    @Override
    public int hashCode() {
        // Hashes the same getter values that equals compares, so equal items share a hash; for
        // example, name "A" and value "1" give 31*65+49 = 2064.
        return 31 * getItemName().hashCode() + getItemValue().hashCode();
    }
}
