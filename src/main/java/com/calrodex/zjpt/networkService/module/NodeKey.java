/*
 * Write-only request body: the one field is set and then serialized to JSON.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 字典查询请求体：{"nodeKey": ...}。
 */
public class NodeKey {
    private String nodeKey;

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }
}
