/*
 * Describes a paged lookup of the riders in one team, with the team id and paging values carried
 * in the query string of the address and the token as a bearer value.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class QueryRiderByTeamIdRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/teamInfo/queryRiderByTeamId";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName(isPath = true)
    private String path;

    /**
     * These three fields are flagged ignore, and the constructor does not fill them in; their
     * values reach the address only through the query string built from the constructor's
     * arguments.
     */
    @RequestName(ignore = true)
    private long riderTeamId;
    @RequestName(ignore = true)
    private int current;
    @RequestName(ignore = true)
    private int size;


    public QueryRiderByTeamIdRequest(String token, long riderTeamId, int current, int size) {
        Authorization = "Bearer " + token;
        // For example, riderTeamId 7, current 1 and size 20 append
        // "?riderTeamId=7&current=1&size=20".
        path = "https://rider-api.example" + url + "?riderTeamId=" + riderTeamId + "&current=" + current + "&size=" + size;
    }
}
