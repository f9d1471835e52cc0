/*
 * Bundles a position, its enterprise and its highlight list for one detail reply. The two nested
 * objects are returned as parsed and may be null, while the highlight list is created empty on
 * first access and then kept.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位详情 data 的主体：职位、企业、亮点列表与当前用户的收藏状态（collectionStatus）。
 */
public class PositionDetailedInformationVo {
    /**
     * This is a primitive int, so an absent key leaves it at 0.
     */
    private int collectionStatus;
    private JoPositionVo joPositionVo;
    private JoAccountEnterpriseVo joAccountEnterpriseVo;
    private List<JoBrightSpotList> joBrightSpotList;

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public JoPositionVo getJoPositionVo() {
        return joPositionVo;
    }

    public JoAccountEnterpriseVo getJoAccountEnterpriseVo() {
        return joAccountEnterpriseVo;
    }

    public List<JoBrightSpotList> getJoBrightSpotList() {
        if (joBrightSpotList == null) {
            joBrightSpotList = new ArrayList<>();
        }
        return joBrightSpotList;
    }
}
