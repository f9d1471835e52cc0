/*
 * Holds one permission entry: id, URL and name strings plus an int resource id. Each string getter
 * turns a null field into "", so callers never receive null from them; resId stays 0 until set.
 */
package com.calrodex.zjpt.networkService.module;

public class AppPermissionChilds {
    private String ID;
    private String URL;
    private String NAME;
    private int resId;

    public String getID() {
        return ID == null ? "" : ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getURL() {
        return URL == null ? "" : URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getNAME() {
        return NAME == null ? "" : NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
