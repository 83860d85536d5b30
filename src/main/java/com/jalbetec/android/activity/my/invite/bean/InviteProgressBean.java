/*
 * Parses one invitee's progress from a JSON object. The constructor reads the name and the
 * reduction amount, then turns each element of the "inviteProgressVo" array into an
 * InviteProgressTaskBean kept in taskBeanList. toString prints the list through each task's own
 * toString.
 */
package com.jalbetec.android.activity.my.invite.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户邀请进度信息详情
 */
public class InviteProgressBean {

    //被邀请人名字
    private String inviteeName;

    //任务List
    private List<InviteProgressTaskBean> taskBeanList ;

    //邀请人减免金额
    private Integer inviteReduce;

    public InviteProgressBean(JSONObject jsonObject) {

        inviteeName = jsonObject.optString("inviteeName");

        // optInt returns 0 for a missing or non-numeric value, so inviteReduce is never null after
        // construction.
        inviteReduce = jsonObject.optInt("inviteReduce");

        JSONArray taskJsonArray = jsonObject.optJSONArray("inviteProgressVo");

        // The list is created before the length check, so a missing or empty array still leaves an
        // empty list, not null.
        taskBeanList = new ArrayList<>();

        if(taskJsonArray != null && taskJsonArray.length() > 0){


            for (int i = 0;i < taskJsonArray.length(); i++){

                // The task constructor reads fields with no null check, so each array element must
                // be a JSON object.
                JSONObject jsonObject1 = taskJsonArray.optJSONObject(i);

                InviteProgressTaskBean inviteProgressTaskBean = new InviteProgressTaskBean(jsonObject1);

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
