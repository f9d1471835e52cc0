/*
 * getPage returns the parsed company object, or null when it is absent, while a missing changeId
 * reads as empty.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * getById 的 data：page 为企业信息，changeId 为待审核变更申请的 id。
 */
public class GetQYData {
    private LoginQYInfo page;
    private String changeId;

    public LoginQYInfo getPage() {
        return page;
    }

    public String getChangeId() {
        return changeId == null ? "" : changeId;
    }
}
