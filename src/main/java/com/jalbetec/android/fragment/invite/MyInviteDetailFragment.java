/*
 * Lists invitees vertically, each with a reduction amount and up to six task slots showing
 * progress, reward and status. setJsonArray turns each array element into an InviteProgressBean
 * and appends it to beanList, which is the same list object the inner adapter holds, so new rows
 * appear once the adapter is notified. Data may arrive before the view exists: the beans then wait
 * in beanList, and the adapter built in initView wraps them. Data that arrives later makes
 * initData notify the live adapter. Each bind hides all six slots, then fills the slot a task's
 * sort selects, choosing texts, colours, panels and bar drawable from its completion code.
 */
package com.jalbetec.android.fragment.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.InviteProgressBean;
import com.jalbetec.android.beans.InviteProgressTaskBean;
import com.jalbetec.android.databinding.FragmentMyInviteDetailBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The binding type given here is the one onCreateViewBinding returns and the one getBind() is
 * assigned to in onViewCreated.
 */
public class MyInviteDetailFragment extends BaseFragment<FragmentMyInviteDetailBinding> {
    /**
     * Cached from getBind() in onViewCreated. initView reads rv and sr through it, so it is null
     * until the view has been created.
     */
    private FragmentMyInviteDetailBinding bind;
    /**
     * Holds the array from the latest setJsonArray call. initData reads only this field, so each
     * call parses just the array it was given.
     */
    private JSONArray jsonArray;
    /**
     * Shared row data: the adapter keeps this exact list object, so initData's additions reach the
     * list on screen without a new adapter. This class only appends entries and never removes any,
     * so a second setJsonArray call adds its rows after the first call's rows.
     */
    private List<InviteProgressBean> beanList = new ArrayList<>();
    /**
     * Created in initView and null before that, which is why initData checks it before notifying.
     */
    private InviteDetailAdapter inviteDetailAdapter;

    /**
     * The superclass call runs first, then the binding is cached, and only then is initView
     * called, because initView dereferences bind.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initView, which uses bind.rv and bind.sr immediately.
        bind = getBind();
        initView();
    }

    /**
     * Inflates the layout with the fragment's own inflater and does not attach it to a parent. The
     * inflater and container passed in are not used.
     */
    @Override
    protected FragmentMyInviteDetailBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyInviteDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets up the list once per view: gives rv a vertical layout manager and an adapter over
     * beanList, and turns off refresh and load-more on sr.
     */
    private void initView(){
        // Uses the activity as context. The orientation is vertical and not reversed, so position
        // 0 is at the top.
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Both flags are off, and in this class rows are added only through setJsonArray.
        bind.sr.setEnableRefresh(false);
        bind.sr.setEnableLoadMore(false);
        // The adapter gets the same beanList reference, not a copy, so rows parsed earlier by
        // setJsonArray are already in it.
        inviteDetailAdapter = new InviteDetailAdapter(beanList);
        bind.rv.setAdapter(inviteDetailAdapter);
        // Covers data that arrived before the view existed. When beanList is empty there is
        // nothing to redraw, so the notify is skipped.
        if (beanList != null && beanList.size() > 0) {
            inviteDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for row data, and it may be called before the view exists. For example, if it is
     * called with three objects before onViewCreated, beanList holds three beans and the adapter
     * that initView builds later shows three rows.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        // initData runs within this call, so when the view already exists the new rows are redrawn
        // before this method returns.
        initData();
    }

    /**
     * Parses jsonArray into beans appended to the end of beanList, then refreshes the list if the
     * adapter exists.
     */
    private void initData() {
        // beanList starts as an empty ArrayList, so this branch only matters if the field has been
        // set to null.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // A null or empty array adds nothing and skips the notify, leaving any rows already in
        // beanList unchanged on screen.
        if (jsonArray == null || jsonArray.length() == 0) return;
        // The array is not changed inside the loop, so each index from 0 to length() - 1 is
        // visited exactly once, in order.
        for (int i= 0; i < jsonArray.length(); i++) {
            // optJSONObject returns null for an element that is not a JSON object, and that null
            // is passed to the bean constructor as it is.
            JSONObject object = jsonArray.optJSONObject(i);
            // Beans are added in array order after any existing rows. For example, two earlier
            // rows plus a three-element array put element 0 at position 2 and element 2 at
            // position 4.
            InviteProgressBean bean = new InviteProgressBean(object);
            beanList.add(bean);
        }
        // notifyDataSetChanged redraws every row. Without a notify, the adapter gives the list no
        // sign that its data grew.
        if (inviteDetailAdapter != null) {
            inviteDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Declared as an inner class so that binding can use the fragment's getResources() and
     * getContext(). Colours and drawables therefore come from the fragment, and binding depends on
     * the fragment having a context. Each row shows one InviteProgressBean.
     */
    class InviteDetailAdapter extends RecyclerView.Adapter<InviteDetailAdapter.InviteDetailHolder> {
        /**
         * Same object as the fragment's beanList. Both getItemCount and onBindViewHolder read it,
         * so its size has to match what the list was last told.
         */
        private final List<InviteProgressBean> inviteDetailList;

        /**
         * Stores the reference only. The list is neither copied nor checked for null here.
         */
        public InviteDetailAdapter(List<InviteProgressBean> inviteDetailList) {
            this.inviteDetailList = inviteDetailList;
        }

        @NonNull
        @Override
        public InviteDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses item_my_invite_detail. The parent is passed so the row gets the
            // parent's layout params, but attachToRoot is false because RecyclerView attaches the
            // row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_invite_detail, parent, false);
            return new InviteDetailHolder(view);
        }

        /**
         * Binds one invitee: the name and reduction amount at the top, then up to six task slots.
         * Holders are recycled between rows, so each field this method shows is either overwritten
         * or hidden again on every bind.
         */
        @Override
        public void onBindViewHolder(@NonNull InviteDetailHolder holder, int position) {
            // position is supplied by RecyclerView and lies within 0 to getItemCount() - 1 for the
            // list size it was last told about.
            InviteProgressBean inviteBean = inviteDetailList.get(position);
            // Amounts are divided by 100 in double arithmetic and printed using Double's string
            // form. For example, 250 becomes 2.5 and 1500 becomes 15.0, shown as "2.5" and "15.0".
            Double inviteMoney = inviteBean.getInviteReduce() / 100d; // 被邀约减免金额
            String inviteeName = inviteBean.getInviteeName(); // 被邀约人名称

            // An empty name or the literal text "null" shows as blank. The else branch clears any
            // name a recycled holder still displays.
            if(!TextUtils.isEmpty(inviteeName) && !TextUtils.equals(inviteeName, "null")){
                holder.taskPeopleName.setText(inviteeName);
            }else{
                holder.taskPeopleName.setText("");
            }
            // Printed without the currency suffix that the task rewards below carry.
            holder.taskMoney.setText(inviteMoney + "");
            // The task list is iterated directly, so it must not be null. Its order does not
            // decide which slot a task uses, because sort picks the slot.
            List<InviteProgressTaskBean> taskBeanList = inviteBean.getTaskBeanList();
            // A task writes only into the slot its sort names. Slots no task in this list names
            // stay hidden.
            holder.task1.setVisibility(View.GONE);
            // The reset must happen on every bind: a holder reused from a row with more tasks
            // would otherwise still show that row's extra slots.
            holder.task2.setVisibility(View.GONE);
            holder.task3.setVisibility(View.GONE);
            holder.task4.setVisibility(View.GONE);
            holder.task5.setVisibility(View.GONE);
            holder.task6.setVisibility(View.GONE);
            // Tasks are handled in list order. If two tasks share a sort, the later one overwrites
            // the slot, so the last one wins.
            for (int j = 0; j < taskBeanList.size(); j++) {
                InviteProgressTaskBean taskBean = taskBeanList.get(j);
                // Scaled like the invitee amount: 500 gives 5.0, which is displayed as "5.0元".
                Double rewardMoney = taskBean.getRewardInvitee() / 100.0;  // 任务获得奖励
                String rewardName = taskBean.getTaskName(); // 任务名称
                String startTime = taskBean.getTaskStartTime(); // 任务开始时间
                String endTime = taskBean.getTaskEndTime(); // 任务结束时间
                // These boxed counts are concatenated into text, so a null shows as the word
                // "null". The subtraction in the in-progress branch unboxes both, so that branch
                // needs them non-null.
                Integer completedOrder = taskBean.getCompletedOrder(); // 任务已完成单量
                Integer isComplete = taskBean.getIsComplete(); // 任务是否完成 0 是 1 否
                Integer registerAfterOrder = taskBean.getRegisterAfterOrder(); // 任务所需单量
                Integer sort = taskBean.getSort(); // 任务序号
                // Switching on the boxed sort unboxes it, so sort must not be null. Values outside
                // 1 to 6 match no case, and that task is not displayed.
                switch (sort) {
                    // Slot 1. Cases 2 to 6 repeat this block line for line against their own
                    // slot's views, so a change made here has to be made in each of them.
                    case 1:
                        holder.taskName1.setText(rewardName);
                        // Shows done over required, e.g. "2" here and "/5" below for two of five
                        // orders.
                        holder.taskNum1.setText(completedOrder + "");
                        holder.taskCount1.setText("/" + registerAfterOrder);
                        // The time range is written only when both ends are present; otherwise the
                        // view is cleared.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime1.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime1.setText("");
                        }
                        // The slot is made visible before its status is filled. The status switch
                        // below only toggles the panels inside the slot.
                        holder.task1.setVisibility(View.VISIBLE);
                        // isComplete picks one of three panel sets: 0 shows llCom, 1 shows llUnCom
                        // and 2 shows llOverTime, and each branch hides the other two. Any other
                        // value leaves the panels, status text and bar as the previous bind set
                        // them, and a null value cannot be unboxed for the switch.
                        switch (isComplete) {
                            // Completed: the bar is set to 100 whatever the counts are, and only
                            // the earned-reward line is filled.
                            case 0: // 是
                                holder.taskStatus1.setText("已获得");
                                // getColor with a null theme resolves the plain colour resource
                                // without applying theme attributes.
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney1.setText(rewardMoney + "元");
                                holder.llCom1.setVisibility(View.VISIBLE);
                                holder.llUnCom1.setVisibility(View.GONE);
                                holder.llOverTime1.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                // The drawable is set before the progress on every bind, because a
                                // recycled slot may still carry the grey drawable from an expired
                                // task.
                                holder.progressBar1.setProgress(100);
                                break;
                            // In progress: the remaining count is required minus done, e.g. 5 - 2
                            // = 3 orders left, shown together with the reward still to be earned.
                            case 1: // 否
                                holder.taskStatus1.setText("进行中");
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                // Java evaluates left to right, so the subtraction runs before the
                                // concatenation with "". Required 5 and done 2 print "3".
                                holder.taskUnComUnm1.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney1.setText(rewardMoney + "元");
                                holder.llCom1.setVisibility(View.GONE);
                                holder.llUnCom1.setVisibility(View.VISIBLE);
                                holder.llOverTime1.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    // The null check covers only the bar: if either count is null,
                                    // the bar keeps its earlier drawable and progress. Multiplying
                                    // by 1.0 makes the division floating-point, where integer
                                    // division would give 0 for any count below the target. For
                                    // example, 2 of 5 gives 0.4, so progress is 40, and 1 of 3
                                    // gives 0.333..., which the int cast truncates to 33.
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    // A required count of 0 divides by 0.0 without throwing. The
                                    // result is Infinity, or NaN when completedOrder is also 0,
                                    // and the int cast turns these into Integer.MAX_VALUE or 0.
                                    // ProgressBar clamps any value above its maximum, so 6 of 5
                                    // (120) is drawn as full.
                                    holder.progressBar1.setProgress((int) (percent * 100));
                                }
                                break;
                            // Expired: neither reward text is set and only llOverTime is shown.
                            // The bar keeps the partial percentage, so 3 of 5 still shows 60.
                            case 2: // 已过期
                                holder.taskStatus1.setText("未获得");
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom1.setVisibility(View.GONE);
                                holder.llUnCom1.setVisibility(View.GONE);
                                holder.llOverTime1.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    // The grey drawable replaces invite_progressbar here, which is
                                    // why the other two branches set their drawable back on every
                                    // bind.
                                    holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar1.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        // Ends the slot-1 case. Without it, execution would fall through and also
                        // write slot 2's views.
                        break;
                    // Slot 2: the same steps as slot 1, applied to the views found under task2.
                    case 2:
                        holder.taskName2.setText(rewardName);
                        holder.taskNum2.setText(completedOrder + "");
                        holder.taskCount2.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime2.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime2.setText("");
                        }
                        holder.task2.setVisibility(View.VISIBLE);
                        switch (isComplete) {
                            case 0: // 是
                                holder.taskStatus2.setText("已获得");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney2.setText(rewardMoney + "元");
                                holder.llCom2.setVisibility(View.VISIBLE);
                                holder.llUnCom2.setVisibility(View.GONE);
                                holder.llOverTime2.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar2.setProgress(100);
                                break;
                            case 1: // 否
                                holder.taskStatus2.setText("进行中");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm2.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney2.setText(rewardMoney + "元");
                                holder.llCom2.setVisibility(View.GONE);
                                holder.llUnCom2.setVisibility(View.VISIBLE);
                                holder.llOverTime2.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar2.setProgress((int) (percent * 100));
                                }
                                break;
                            case 2: // 已过期
                                holder.taskStatus2.setText("未获得");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom2.setVisibility(View.GONE);
                                holder.llUnCom2.setVisibility(View.GONE);
                                holder.llOverTime2.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar2.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 3. Its name, counts, time range, percent and reward all come from this
                    // one task, and no values are carried over from other slots.
                    case 3:
                        holder.taskName3.setText(rewardName);
                        holder.taskNum3.setText(completedOrder + "");
                        holder.taskCount3.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime3.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime3.setText("");
                        }
                        holder.task3.setVisibility(View.VISIBLE);
                        switch (isComplete) {
                            case 0: // 是
                                holder.taskStatus3.setText("已获得");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney3.setText(rewardMoney + "元");
                                holder.llCom3.setVisibility(View.VISIBLE);
                                holder.llUnCom3.setVisibility(View.GONE);
                                holder.llOverTime3.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar3.setProgress(100);
                                break;
                            case 1: // 否
                                holder.taskStatus3.setText("进行中");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm3.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney3.setText(rewardMoney + "元");
                                holder.llCom3.setVisibility(View.GONE);
                                holder.llUnCom3.setVisibility(View.VISIBLE);
                                holder.llOverTime3.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar3.setProgress((int) (percent * 100));
                                }
                                break;
                            case 2: // 已过期
                                holder.taskStatus3.setText("未获得");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom3.setVisibility(View.GONE);
                                holder.llUnCom3.setVisibility(View.GONE);
                                holder.llOverTime3.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar3.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 4, bound on the task4 views exactly as slot 1 is bound.
                    case 4:
                        holder.taskName4.setText(rewardName);
                        holder.taskNum4.setText(completedOrder + "");
                        holder.taskCount4.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime4.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime4.setText("");
                        }
                        holder.task4.setVisibility(View.VISIBLE);

                        switch (isComplete) {
                            case 0: // 是
                                holder.taskStatus4.setText("已获得");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney4.setText(rewardMoney + "元");
                                holder.llCom4.setVisibility(View.VISIBLE);
                                holder.llUnCom4.setVisibility(View.GONE);
                                holder.llOverTime4.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar4.setProgress(100);
                                break;
                            case 1: // 否
                                holder.taskStatus4.setText("进行中");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm4.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney4.setText(rewardMoney + "元");
                                holder.llCom4.setVisibility(View.GONE);
                                holder.llUnCom4.setVisibility(View.VISIBLE);
                                holder.llOverTime4.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar4.setProgress((int) (percent * 100));
                                }
                                break;
                            case 2: // 已过期
                                holder.taskStatus4.setText("未获得");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom4.setVisibility(View.GONE);
                                holder.llUnCom4.setVisibility(View.GONE);
                                holder.llOverTime4.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar4.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 5, bound on the task5 views exactly as slot 1 is bound.
                    case 5:
                        holder.taskName5.setText(rewardName);
                        holder.taskNum5.setText(completedOrder + "");
                        holder.taskCount5.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime5.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime5.setText("");
                        }
                        holder.task5.setVisibility(View.VISIBLE);
                        switch (isComplete) {
                            case 0: // 是
                                holder.taskStatus5.setText("已获得");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney5.setText(rewardMoney + "元");
                                holder.llCom5.setVisibility(View.VISIBLE);
                                holder.llUnCom5.setVisibility(View.GONE);
                                holder.llOverTime5.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar5.setProgress(100);
                                break;
                            case 1: // 否
                                holder.taskStatus5.setText("进行中");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm5.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney5.setText(rewardMoney + "元");
                                holder.llCom5.setVisibility(View.GONE);
                                holder.llUnCom5.setVisibility(View.VISIBLE);
                                holder.llOverTime5.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar5.setProgress((int) (percent * 100));
                                }
                                break;
                            case 2: // 已过期
                                holder.taskStatus5.setText("未获得");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom5.setVisibility(View.GONE);
                                holder.llUnCom5.setVisibility(View.GONE);
                                holder.llOverTime5.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar5.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 6 is the last one: the holder, the slot resets and this switch all
                    // cover sorts 1 to 6 only.
                    case 6:
                        holder.taskName6.setText(rewardName);
                        holder.taskNum6.setText(completedOrder + "");
                        holder.taskCount6.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime6.setText(TimeUtil.conventionFormat(startTime)+ "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime6.setText("");
                        }
                        holder.task6.setVisibility(View.VISIBLE);
                        switch (isComplete) {
                            case 0: // 是
                                holder.taskStatus6.setText("已获得");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney6.setText(rewardMoney + "元");
                                holder.llCom6.setVisibility(View.VISIBLE);
                                holder.llUnCom6.setVisibility(View.GONE);
                                holder.llOverTime6.setVisibility(View.GONE);
                                // 设置进度
                                holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar6.setProgress(100);
                                break;
                            case 1: // 否
                                holder.taskStatus6.setText("进行中");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm6.setText(registerAfterOrder - completedOrder + "");
                                holder.taskUnComMoney6.setText(rewardMoney + "元");
                                holder.llCom6.setVisibility(View.GONE);
                                holder.llUnCom6.setVisibility(View.VISIBLE);
                                holder.llOverTime6.setVisibility(View.GONE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar6.setProgress((int) (percent * 100));
                                }
                                break;
                            case 2: // 已过期
                                holder.taskStatus6.setText("未获得");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom6.setVisibility(View.GONE);
                                holder.llUnCom6.setVisibility(View.GONE);
                                holder.llOverTime6.setVisibility(View.VISIBLE);
                                // 设置进度
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double percent = completedOrder / (registerAfterOrder * 1.0);
                                    holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar6.setProgress((int) (percent * 100));
                                }
                                break;
                        }
                        break;
                }
            }
        }

        /**
         * The row count is the shared list's current size, which grows only through initData.
         */
        @Override
        public int getItemCount() {
            return inviteDetailList.size();
        }

        /**
         * Caches every view a row binds, so onBindViewHolder does no lookups. It holds six groups
         * of thirteen views, one group per slot, plus the two header texts.
         */
        class InviteDetailHolder extends RecyclerView.ViewHolder {
            /**
             * Slot container. The slot's other twelve views are looked up inside it, and its
             * visibility shows or hides the whole slot.
             */
            private View task1;
            private TextView taskName1;
            private TextView taskNum1;
            private TextView taskCount1;
            private TextView taskTime1;
            private TextView taskStatus1;
            /**
             * taskComMoney shows the reward in the completed panel and taskUnComMoney shows the
             * same amount in the in-progress panel. taskUnComUnm holds the remaining order count.
             */
            private TextView taskComMoney1;
            private TextView taskUnComUnm1;
            private TextView taskUnComMoney1;
            /**
             * After a bind with isComplete 0, 1 or 2, exactly one of these three panels is
             * visible.
             */
            private LinearLayout llCom1;
            private LinearLayout llUnCom1;
            private LinearLayout llOverTime1;
            /**
             * Receives invite_progressbar for completed or in-progress tasks and
             * invite_grey_progressbar for expired ones.
             */
            private ProgressBar progressBar1;

            private View task2;
            private TextView taskName2;
            private TextView taskNum2;
            private TextView taskCount2;
            private TextView taskTime2;
            private TextView taskStatus2;
            private TextView taskComMoney2;
            private TextView taskUnComUnm2;
            private TextView taskUnComMoney2;
            private LinearLayout llCom2;
            private LinearLayout llUnCom2;
            private LinearLayout llOverTime2;
            private ProgressBar progressBar2;

            private View task3;
            private TextView taskName3;
            private TextView taskNum3;
            private TextView taskCount3;
            private TextView taskTime3;
            private TextView taskStatus3;
            private TextView taskComMoney3;
            private TextView taskUnComUnm3;
            private TextView taskUnComMoney3;
            private LinearLayout llCom3;
            private LinearLayout llUnCom3;
            private LinearLayout llOverTime3;
            private ProgressBar progressBar3;

            private View task4;
            private TextView taskName4;
            private TextView taskNum4;
            private TextView taskCount4;
            private TextView taskTime4;
            private TextView taskStatus4;
            private TextView taskComMoney4;
            private TextView taskUnComUnm4;
            private TextView taskUnComMoney4;
            private LinearLayout llCom4;
            private LinearLayout llUnCom4;
            private LinearLayout llOverTime4;
            private ProgressBar progressBar4;

            private View task5;
            private TextView taskName5;
            private TextView taskNum5;
            private TextView taskCount5;
            private TextView taskTime5;
            private TextView taskStatus5;
            private TextView taskComMoney5;
            private TextView taskUnComUnm5;
            private TextView taskUnComMoney5;
            private LinearLayout llCom5;
            private LinearLayout llUnCom5;
            private LinearLayout llOverTime5;
            private ProgressBar progressBar5;

            private View task6;
            private TextView taskName6;
            private TextView taskNum6;
            private TextView taskCount6;
            private TextView taskTime6;
            private TextView taskStatus6;
            private TextView taskComMoney6;
            private TextView taskUnComUnm6;
            private TextView taskUnComMoney6;
            private LinearLayout llCom6;
            private LinearLayout llUnCom6;
            private LinearLayout llOverTime6;
            private ProgressBar progressBar6;

            /**
             * Row header views, filled from the invitee name and the reduction amount.
             */
            private TextView taskPeopleName;
            private TextView taskMoney;

            /**
             * Runs once for each holder RecyclerView creates, not on every bind, so these lookups
             * are paid only when a new row view is made.
             */
            public InviteDetailHolder(@NonNull View view) {
                super(view);
                // Each slot container is found by its own id in the row. The child ids below
                // repeat in every slot, so they are searched inside the slot container to get that
                // slot's copy rather than the first match in the row.
                task1 = view.findViewById(R.id.task1);
                taskName1 = task1.findViewById(R.id.tv_task_name);
                taskNum1 = task1.findViewById(R.id.tv_task_num);
                taskCount1 = task1.findViewById(R.id.tv_task_count);
                taskTime1 = task1.findViewById(R.id.tv_task_time);
                taskStatus1 = task1.findViewById(R.id.tv_task_status);
                taskComMoney1 = task1.findViewById(R.id.tv_task_com_money);
                taskUnComUnm1 = task1.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney1 = task1.findViewById(R.id.tv_task_uncom_money);
                llCom1 = task1.findViewById(R.id.ll_com);
                llUnCom1 = task1.findViewById(R.id.ll_unCom);
                llOverTime1 = task1.findViewById(R.id.ll_over_time);
                progressBar1 = task1.findViewById(R.id.progressBar);

                // Same child ids as slot 1, searched only within task2.
                task2 = view.findViewById(R.id.task2);
                taskName2 = task2.findViewById(R.id.tv_task_name);
                taskNum2 = task2.findViewById(R.id.tv_task_num);
                taskCount2 = task2.findViewById(R.id.tv_task_count);
                taskTime2 = task2.findViewById(R.id.tv_task_time);
                taskStatus2 = task2.findViewById(R.id.tv_task_status);
                taskComMoney2 = task2.findViewById(R.id.tv_task_com_money);
                taskUnComUnm2 = task2.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney2 = task2.findViewById(R.id.tv_task_uncom_money);
                llCom2 = task2.findViewById(R.id.ll_com);
                llUnCom2 = task2.findViewById(R.id.ll_unCom);
                llOverTime2 = task2.findViewById(R.id.ll_over_time);
                progressBar2 = task2.findViewById(R.id.progressBar);

                task3 = view.findViewById(R.id.task3);
                taskName3 = task3.findViewById(R.id.tv_task_name);
                taskNum3 = task3.findViewById(R.id.tv_task_num);
                taskCount3 = task3.findViewById(R.id.tv_task_count);
                taskTime3 = task3.findViewById(R.id.tv_task_time);
                taskStatus3 = task3.findViewById(R.id.tv_task_status);
                taskComMoney3 = task3.findViewById(R.id.tv_task_com_money);
                taskUnComUnm3 = task3.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney3 = task3.findViewById(R.id.tv_task_uncom_money);
                llCom3 = task3.findViewById(R.id.ll_com);
                llUnCom3 = task3.findViewById(R.id.ll_unCom);
                llOverTime3 = task3.findViewById(R.id.ll_over_time);
                progressBar3 = task3.findViewById(R.id.progressBar);

                task4 = view.findViewById(R.id.task4);
                taskName4 = task4.findViewById(R.id.tv_task_name);
                taskNum4 = task4.findViewById(R.id.tv_task_num);
                taskCount4 = task4.findViewById(R.id.tv_task_count);
                taskTime4 = task4.findViewById(R.id.tv_task_time);
                taskStatus4 = task4.findViewById(R.id.tv_task_status);
                taskComMoney4 = task4.findViewById(R.id.tv_task_com_money);
                taskUnComUnm4 = task4.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney4 = task4.findViewById(R.id.tv_task_uncom_money);
                llCom4 = task4.findViewById(R.id.ll_com);
                llUnCom4 = task4.findViewById(R.id.ll_unCom);
                llOverTime4 = task4.findViewById(R.id.ll_over_time);
                progressBar4 = task4.findViewById(R.id.progressBar);

                task5 = view.findViewById(R.id.task5);
                taskName5 = task5.findViewById(R.id.tv_task_name);
                taskNum5 = task5.findViewById(R.id.tv_task_num);
                taskCount5 = task5.findViewById(R.id.tv_task_count);
                taskTime5 = task5.findViewById(R.id.tv_task_time);
                taskStatus5 = task5.findViewById(R.id.tv_task_status);
                taskComMoney5 = task5.findViewById(R.id.tv_task_com_money);
                taskUnComUnm5 = task5.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney5 = task5.findViewById(R.id.tv_task_uncom_money);
                llCom5 = task5.findViewById(R.id.ll_com);
                llUnCom5 = task5.findViewById(R.id.ll_unCom);
                llOverTime5 = task5.findViewById(R.id.ll_over_time);
                progressBar5 = task5.findViewById(R.id.progressBar);

                // The last slot container. Its children are looked up like those of the other
                // five.
                task6 = view.findViewById(R.id.task6);
                taskName6 = task6.findViewById(R.id.tv_task_name);
                taskNum6 = task6.findViewById(R.id.tv_task_num);
                taskCount6 = task6.findViewById(R.id.tv_task_count);
                taskTime6 = task6.findViewById(R.id.tv_task_time);
                taskStatus6 = task6.findViewById(R.id.tv_task_status);
                taskComMoney6 = task6.findViewById(R.id.tv_task_com_money);
                taskUnComUnm6 = task6.findViewById(R.id.tv_task_uncom_num);
                taskUnComMoney6 = task6.findViewById(R.id.tv_task_uncom_money);
                llCom6 = task6.findViewById(R.id.ll_com);
                llUnCom6 = task6.findViewById(R.id.ll_unCom);
                llOverTime6 = task6.findViewById(R.id.ll_over_time);
                progressBar6 = task6.findViewById(R.id.progressBar);

                // These two are searched on the whole row rather than inside a slot container.
                taskPeopleName = view.findViewById(R.id.tv_task_people_name);
                taskMoney = view.findViewById(R.id.tv_task_money);
            }
        }
    }
}
