package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

/** Body of an installment order: the commodity, the number of periods, the source and the points used. */
public class StagOrderBody {
    private String commodityCode;
    private int periods;
    private int source;
    private List<Integer> pointIds;

    public StagOrderBody(String commodityCode, int periods, int source, List<Integer> pointIds) {
        this.commodityCode = commodityCode;
        this.periods = periods;
        this.source = source;
        this.pointIds = pointIds;
    }
}
