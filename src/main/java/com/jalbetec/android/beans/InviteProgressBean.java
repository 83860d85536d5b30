/*
 * Holds one invitee's name, an integer read from "inviteReduce", and a list of
 * InviteProgressTaskBean built from the "inviteProgressVo" array, all filled in one constructor
 * pass.
 */
package com.jalbetec.android.beans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class  InviteProgressBean {

    private String inviteeName;
    private List<InviteProgressTaskBean> taskBeanList;
    private Integer inviteReduce;

    public InviteProgressBean(JSONObject object) {
        this.inviteeName = object.optString("inviteeName");
        // optInt gives 0 for a missing key, so this boxed field is null only after
        // setInviteReduce(null).
        this.inviteReduce = object.optInt("inviteReduce");

        JSONArray inviteProgressVo = object.optJSONArray("inviteProgressVo");
        // The list is created before the check, so it is empty, not null, when the array is
        // missing or empty.
        this.taskBeanList = new ArrayList<>();
        if(inviteProgressVo != null && inviteProgressVo.length()>0){
            for (int i = 0; i < inviteProgressVo.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed straight to InviteProgressTaskBean. Every element adds one entry, in
                // array order.
                JSONObject object1 = inviteProgressVo.optJSONObject(i);
                InviteProgressTaskBean inviteProgressTaskBean = new InviteProgressTaskBean(object1);
                taskBeanList.add(inviteProgressTaskBean);
            }
        }
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public List<InviteProgressTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<InviteProgressTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }

    public Integer getInviteReduce() {
        return inviteReduce;
    }

    public void setInviteReduce(Integer inviteReduce) {
        this.inviteReduce = inviteReduce;
    }

    @Override
    public String toString() {
        return "InviteProgressBean{" +
                "inviteeName='" + inviteeName + '\'' +
                ", taskBeanList=" + taskBeanList +
                ", inviteReduce=" + inviteReduce +
                '}';
    }
}
