package com.client.ytkorean.netschool.module.netBody;

import java.util.List;

public class StagOrderBody {

    public StagOrderBody(String commodityCode, int periods, int source, List<Integer> pointIds) {
    }
}
