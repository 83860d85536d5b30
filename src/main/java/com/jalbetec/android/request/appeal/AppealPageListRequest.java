/*
 * Requests a page of penalties as a POST whose filters all sit in the query string, so the params
 * map stays empty.
 */
package com.jalbetec.android.request.appeal;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 获得处罚列表
public class AppealPageListRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/penalty/appeal/page/list";

    @RequestName(ignore = true)
    private String time;

    @RequestName(ignore = true)
    private String riderPenaltyTypeEnum;

    @RequestName(ignore = true)
    private String appellate;

    @RequestName(ignore = true)
    private String currentPage;

    @RequestName(ignore = true)
    private String size;

    @RequestName(isPath = true)
    private String path;

    public AppealPageListRequest(String time, String riderPenaltyTypeEnum, String appellate, String currentPage, String size) {
        super();
        // The parameters keep this fixed order, e.g. currentPage 1 and size 20 end the URL with
        // &currentPage=1&size=20. A null argument is written as the text null rather than being
        // dropped.
        path = "https://backend.example" + url + "?" + "time=" + time + "&riderPenaltyTypeEnum=" + riderPenaltyTypeEnum
                + "&appellate=" + appellate + "&currentPage=" + currentPage + "&size=" + size;
    }
}
