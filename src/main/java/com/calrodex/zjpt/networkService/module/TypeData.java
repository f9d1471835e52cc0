/*
 * Mutable tab descriptor built locally through setters; its getters return "" for unset values.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 职位状态页签：typeName 为页签名，ctypeId 为状态值（"-1" 表示全部）。
 */
public class TypeData {
    private String typeName;
    private String ctypeId;

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * An unset id reads as "", which is not the same as the "-1" value for all states.
     */
    public String getCtypeId() {
        return ctypeId == null ? "" : ctypeId;
    }

    public void setCtypeId(String ctypeId) {
        this.ctypeId = ctypeId;
    }
}
