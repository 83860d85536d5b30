/*
 * Describes answering a team invite, carrying the team id as a plain annotated field, the token as
 * a bearer value and a fixed address.
 */
package com.jalbetec.android.request.rider;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

public class RiderProcessInviteRequest extends AbstractRequest {
    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/teamInfo/riderProcessInvite";

    @RequestName(isHead = true)
    private String Authorization;

    @RequestName
    private long riderTeamId;

    @RequestName(isPath = true)
    private String path;


    /**
     * The team id is kept as a long field rather than placed in the address; a token "abc" gives
     * "Bearer abc".
     */
    public RiderProcessInviteRequest(String token, long riderTeamId) {
        Authorization = "Bearer " + token;
        this.riderTeamId = riderTeamId;
        path = "https://rider-api.example" + url;
    }


}
