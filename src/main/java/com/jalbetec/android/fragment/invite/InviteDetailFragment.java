/*
 * Shows a list of invite records, where each row has the invitee's name, an amount, and up to six
 * task slots with counts, dates, status and a progress bar. onViewCreated runs initView, which
 * creates an empty list and hands that same list object to the adapter. setJsonArray then runs
 * initData, which turns each element of the array into an InviteProgressBean, appends it to the
 * shared list and notifies the adapter. The RecyclerView then calls onBindViewHolder, which places
 * each task in a slot chosen by its sort value and styles it by its status. Call setJsonArray only
 * after the view has been created.
 */
package com.jalbetec.android.fragment.invite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.InviteProgressBean;
import com.jalbetec.android.beans.InviteProgressTaskBean;
import com.jalbetec.android.databinding.FragmentInviteDetailBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment whose list changes only through setJsonArray, because initView turns off both
 * pull-to-refresh and load-more on the refresh container.
 */
public class InviteDetailFragment extends BaseFragment<FragmentInviteDetailBinding> {
    /**
     * Binding cached from getBind in onViewCreated. It is null until then, so initView and every
     * other view access must run after that point.
     */
    private FragmentInviteDetailBinding bind;
    /**
     * Array most recently passed to setJsonArray. initData is the only reader, and it is kept so
     * initData can work without parameters.
     */
    private JSONArray jsonArray;
    /**
     * The very list object given to the adapter's constructor, so adding to it is how new rows
     * reach the adapter. Replacing this field with a new list would not change what the adapter
     * shows.
     */
    private List<InviteProgressBean> beanList;
    /**
     * Created in initView, so it stays null until the view exists. initData calls
     * notifyDataSetChanged on it whenever the array is non-empty.
     */
    private InviteDetailAdapter inviteDetailAdapter;

    @Override
    protected FragmentInviteDetailBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates through the fragment's own getLayoutInflater, with no parent, and ignores both
        // parameters. The root therefore gets no layout params from a container at inflation time.
        return FragmentInviteDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBind is read after super.onViewCreated so the base class has finished its own setup
        // first. The binding must be stored before initView, which dereferences it right away.
        bind = getBind();

        initView();
    }

    private void initView() {
        // Vertical and not reversed, so the first bean in the list is drawn at the top.
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Both gestures are disabled, so the container never starts a refresh or a load-more that
        // this fragment has no handler for.
        bind.sr.setEnableRefresh(false);
        bind.sr.setEnableLoadMore(false);
        // The list is created before the adapter because the adapter keeps this reference for
        // good. Any list that initData created earlier is dropped here in favour of a fresh empty
        // one.
        beanList = new ArrayList<>();
        inviteDetailAdapter = new InviteDetailAdapter(beanList);
        bind.rv.setAdapter(inviteDetailAdapter);
    }

    /**
     * Public entry point for data. It must be called after onViewCreated whenever the array has
     * elements, because initData then calls notifyDataSetChanged on inviteDetailAdapter, which
     * initView creates.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        // initData appends and never clears. Calling setJsonArray twice with the same two-element
        // array leaves four rows, two of them duplicates.
        initData();
    }

    private void initData() {
        // Covers the case where initData runs before initView, for example with an empty array.
        // initView will later replace this list anyway.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // A null or empty array leaves the list untouched and sends no notification, so rows added
        // earlier stay on screen.
        if (jsonArray != null && jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject returns null instead of throwing when an element is not a
                // JSONObject. That null is passed unchanged to the InviteProgressBean constructor.
                JSONObject object = jsonArray.optJSONObject(i);
                InviteProgressBean bean = new InviteProgressBean(object);
                // Rows keep the array's order: index 0 becomes the first row after any existing
                // rows.
                beanList.add(bean);
                // Runs once per appended element, so an array of three entries tells the
                // RecyclerView three times that the whole data set changed.
                inviteDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inner, non-static adapter. Its getResources and getContext calls resolve through the
     * enclosing fragment, so binding relies on that fragment still being attached.
     */
    class InviteDetailAdapter extends RecyclerView.Adapter<InviteDetailAdapter.InviteDetailHolder> {
        /**
         * Shared with the fragment's beanList. The adapter never copies it, so getItemCount and
         * binding always reflect what initData has appended.
         */
        private final List<InviteProgressBean> inviteDetailList;

        public InviteDetailAdapter(List<InviteProgressBean> inviteDetailList) {
            this.inviteDetailList = inviteDetailList;
        }

        @NonNull
        @Override
        public InviteDetailAdapter.InviteDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only so the item root gets proper layout params. attachToRoot
            // is false because the RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_detail, parent, false);
            return new InviteDetailHolder(view);
        }

        @SuppressLint({"ResourceType", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull InviteDetailAdapter.InviteDetailHolder holder, int position) {
            InviteProgressBean bean = inviteDetailList.get(position);
            // Divides by 100.0 to get a floating result. For example, an inviteReduce of 1550
            // gives 15.5, and 1500 gives 15.0.
            Double inviteMoney = bean.getInviteReduce() / 100.0;
            String inviteeName = bean.getInviteeName();
            // Falls back to the fixed placeholder label when the name is empty or is the literal
            // text "null", a form a missing JSON value can take once converted to a string.
            if (!TextUtils.isEmpty(inviteeName) && !TextUtils.equals(inviteeName, "null")) {
                holder.taskPeopleName.setText(inviteeName);
            } else {
                holder.taskPeopleName.setText("骑手未实名");
            }
            // Concatenating a Double uses its default string form, so 15.5 shows as "15.5" and
            // 15.0 shows as "15.0", with no fixed number of decimals.
            holder.taskMoney.setText(inviteMoney + "");

            // Hiding all six slots first matters because a recycled holder may still show slots
            // from the row it last displayed. Without this step, a row with two tasks could show a
            // third slot left over from another bean.
            holder.task1.setVisibility(View.GONE);
            holder.task2.setVisibility(View.GONE);
            holder.task3.setVisibility(View.GONE);
            holder.task4.setVisibility(View.GONE);
            holder.task5.setVisibility(View.GONE);
            holder.task6.setVisibility(View.GONE);
            // Tasks are handled in list order. If two tasks share a sort value, the later one
            // overwrites the earlier one's slot.
            List<InviteProgressTaskBean> taskBeanList = bean.getTaskBeanList();
            for (int i = 0; i < taskBeanList.size(); i++) {
                InviteProgressTaskBean inviteProgressTaskBean = taskBeanList.get(i);

                // Same scaling as the row amount: a rewardInviter of 800 becomes 8.0, which shows
                // as "8.0元".
                Double rewardInviter = inviteProgressTaskBean.getRewardInviter() / 100.0;
                String taskName = inviteProgressTaskBean.getTaskName();
                String startTime = inviteProgressTaskBean.getTaskStartTime();
                String endTime = inviteProgressTaskBean.getTaskEndTime();
                // These three counts are boxed Integers. They are unboxed by the subtraction in
                // the in-progress branch and by switch(status), while the null checks further down
                // guard only the progress ratio.
                Integer completedOrder = inviteProgressTaskBean.getCompletedOrder();
                Integer status = inviteProgressTaskBean.getIsComplete();
                Integer registerAfterOrder = inviteProgressTaskBean.getRegisterAfterOrder();

                // The sort value picks one of six fixed slots. A task whose sort value is outside
                // 1 to 6 matches no case, so its slot stays hidden and nothing in the row mentions
                // it.
                switch (inviteProgressTaskBean.getSort()) {
                    // Slot 1. Every case below repeats these steps on its own set of views, so any
                    // change to the slot logic has to be made in all six cases.
                    case 1:
                        holder.taskName1.setText(taskName);
                        // The count and its target go into two adjacent views: 3 completed out of
                        // 10 shows as "3" followed by "/10".
                        holder.taskNum1.setText(completedOrder + "");
                        holder.taskCount1.setText("/" + registerAfterOrder);
                        // The time range is written only when both ends are present. Otherwise the
                        // view is cleared.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime1.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime1.setText("");
                        }
                        // Every slot is hidden before the loop and made visible here only when a
                        // task fills it.
                        holder.task1.setVisibility(View.VISIBLE);
                        // 任务状态（0:已完成 1:未完成 2:已逾期)
                        switch (status) {
                            // Completed: only the earned-money panel is shown, and the bar is set
                            // to a fixed 100 instead of being computed from the counts.
                            case 0:
                                holder.taskStatus1.setText("已获得");
                                // getColor with a theme argument is the API 23 form. Passing null
                                // resolves the color without theme attributes.
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney1.setText(rewardInviter + "元");
                                holder.llCom1.setVisibility(View.VISIBLE);
                                holder.llUnCom1.setVisibility(View.GONE);
                                holder.llOverTime1.setVisibility(View.GONE);
                                // The drawable is set again on every bind because a recycled
                                // holder may still carry the grey drawable from an expired task.
                                holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar1.setProgress(100);
                                break;
                            // In progress: shows how many orders remain and the reward still to be
                            // earned. The two other panels are hidden so that only one of the
                            // three ever shows.
                            case 1:
                                holder.taskStatus1.setText("进行中");
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                // Remaining = target minus completed: a target of 10 with 3
                                // completed shows "7".
                                holder.taskUnComUnm1.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney1.setText(rewardInviter + "元");
                                holder.llCom1.setVisibility(View.GONE);
                                holder.llUnCom1.setVisibility(View.VISIBLE);
                                holder.llOverTime1.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    // Multiplying by 1.0 forces floating division. Without it, 3 /
                                    // 10 would be 0 in integer arithmetic.
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    // Scaled to a percentage and truncated by the int cast: 2 of 3
                                    // gives 0.666..., so the progress is 66.
                                    holder.progressBar1.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            // Expired: only the overtime panel is shown, and no money text is
                            // written, so the money views keep their previous text while hidden.
                            case 2:
                                holder.taskStatus1.setText("未获得");
                                holder.taskStatus1.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom1.setVisibility(View.GONE);
                                holder.llUnCom1.setVisibility(View.GONE);
                                holder.llOverTime1.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    // Uses the same ratio as the in-progress branch but the grey
                                    // drawable, so an expired task with 4 of 5 done shows a grey
                                    // bar at 80.
                                    holder.progressBar1.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar1.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 2, filled by a task whose sort value is 2, with the same steps as slot
                    // 1.
                    case 2:
                        holder.taskName2.setText(taskName);
                        holder.taskNum2.setText(completedOrder + "");
                        holder.taskCount2.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime2.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime2.setText("");
                        }
                        holder.task2.setVisibility(View.VISIBLE);
                        switch (status) {
                            case 0:
                                holder.taskStatus2.setText("已获得");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney2.setText(rewardInviter + "元");
                                holder.llCom2.setVisibility(View.VISIBLE);
                                holder.llUnCom2.setVisibility(View.GONE);
                                holder.llOverTime2.setVisibility(View.GONE);
                                holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                // Fixed at 100 even when the completed count is below the target,
                                // so a finished task always draws a full bar.
                                holder.progressBar2.setProgress(100);
                                break;
                            case 1:
                                holder.taskStatus2.setText("进行中");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                // The remaining count can go negative if completed exceeds the
                                // target: 12 completed of 10 shows "-2".
                                holder.taskUnComUnm2.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney2.setText(rewardInviter + "元");
                                holder.llCom2.setVisibility(View.GONE);
                                holder.llUnCom2.setVisibility(View.VISIBLE);
                                holder.llOverTime2.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    // When the target is 0, dividing by 0.0 gives Infinity, or NaN
                                    // for 0 / 0. The int cast turns these into Integer.MAX_VALUE
                                    // and 0, and ProgressBar clamps values above its maximum.
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar2.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            case 2:
                                holder.taskStatus2.setText("未获得");
                                holder.taskStatus2.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom2.setVisibility(View.GONE);
                                holder.llUnCom2.setVisibility(View.GONE);
                                holder.llOverTime2.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar2.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar2.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 3, filled by a task whose sort value is 3, with the same steps as slot
                    // 1.
                    case 3:
                        holder.taskName3.setText(taskName);
                        holder.taskNum3.setText(completedOrder + "");
                        holder.taskCount3.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime3.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime3.setText("");
                        }
                        // Slot 3 is made visible before its status is styled, so it also shows for
                        // a status outside 0 to 2, with the previous panels left in place.
                        holder.task3.setVisibility(View.VISIBLE);
                        switch (status) {
                            case 0:
                                holder.taskStatus3.setText("已获得");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney3.setText(rewardInviter + "元");
                                holder.llCom3.setVisibility(View.VISIBLE);
                                holder.llUnCom3.setVisibility(View.GONE);
                                holder.llOverTime3.setVisibility(View.GONE);
                                holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar3.setProgress(100);
                                break;
                            case 1:
                                holder.taskStatus3.setText("进行中");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm3.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney3.setText(rewardInviter + "元");
                                holder.llCom3.setVisibility(View.GONE);
                                holder.llUnCom3.setVisibility(View.VISIBLE);
                                holder.llOverTime3.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar3.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            case 2:
                                holder.taskStatus3.setText("未获得");
                                holder.taskStatus3.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom3.setVisibility(View.GONE);
                                holder.llUnCom3.setVisibility(View.GONE);
                                holder.llOverTime3.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar3.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar3.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 4, filled by a task whose sort value is 4, with the same steps as slot
                    // 1.
                    case 4:
                        holder.taskName4.setText(taskName);
                        holder.taskNum4.setText(completedOrder + "");
                        holder.taskCount4.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime4.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime4.setText("");
                        }
                        holder.task4.setVisibility(View.VISIBLE);
                        switch (status) {
                            case 0:
                                holder.taskStatus4.setText("已获得");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney4.setText(rewardInviter + "元");
                                holder.llCom4.setVisibility(View.VISIBLE);
                                holder.llUnCom4.setVisibility(View.GONE);
                                holder.llOverTime4.setVisibility(View.GONE);
                                holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar4.setProgress(100);
                                break;
                            case 1:
                                holder.taskStatus4.setText("进行中");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm4.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney4.setText(rewardInviter + "元");
                                holder.llCom4.setVisibility(View.GONE);
                                holder.llUnCom4.setVisibility(View.VISIBLE);
                                holder.llOverTime4.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    // With 1 of 4 done, 1 / 4.0 = 0.25, which becomes a progress
                                    // of 25.
                                    holder.progressBar4.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            case 2:
                                holder.taskStatus4.setText("未获得");
                                holder.taskStatus4.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom4.setVisibility(View.GONE);
                                holder.llUnCom4.setVisibility(View.GONE);
                                holder.llOverTime4.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar4.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar4.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 5, filled by a task whose sort value is 5, with the same steps as slot
                    // 1.
                    case 5:
                        holder.taskName5.setText(taskName);
                        holder.taskNum5.setText(completedOrder + "");
                        holder.taskCount5.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime5.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime5.setText("");
                        }
                        holder.task5.setVisibility(View.VISIBLE);
                        switch (status) {
                            case 0:
                                holder.taskStatus5.setText("已获得");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney5.setText(rewardInviter + "元");
                                holder.llCom5.setVisibility(View.VISIBLE);
                                holder.llUnCom5.setVisibility(View.GONE);
                                holder.llOverTime5.setVisibility(View.GONE);
                                holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar5.setProgress(100);
                                break;
                            case 1:
                                holder.taskStatus5.setText("进行中");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                // Here too, the remaining count is target minus completed: 20
                                // minus 15 shows "5".
                                holder.taskUnComUnm5.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney5.setText(rewardInviter + "元");
                                holder.llCom5.setVisibility(View.GONE);
                                holder.llUnCom5.setVisibility(View.VISIBLE);
                                holder.llOverTime5.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar5.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            case 2:
                                holder.taskStatus5.setText("未获得");
                                holder.taskStatus5.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom5.setVisibility(View.GONE);
                                holder.llUnCom5.setVisibility(View.GONE);
                                holder.llOverTime5.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar5.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar5.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                    // Slot 6, the last one. A task with a sort value above 6 has no slot and is
                    // never shown.
                    case 6:
                        holder.taskName6.setText(taskName);
                        holder.taskNum6.setText(completedOrder + "");
                        holder.taskCount6.setText("/" + registerAfterOrder);
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            holder.taskTime6.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
                        } else {
                            holder.taskTime6.setText("");
                        }
                        holder.task6.setVisibility(View.VISIBLE);
                        switch (status) {
                            case 0:
                                holder.taskStatus6.setText("已获得");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_red_DD3700, null));
                                holder.taskComMoney6.setText(rewardInviter + "元");
                                holder.llCom6.setVisibility(View.VISIBLE);
                                holder.llUnCom6.setVisibility(View.GONE);
                                holder.llOverTime6.setVisibility(View.GONE);
                                holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                holder.progressBar6.setProgress(100);
                                break;
                            case 1:
                                holder.taskStatus6.setText("进行中");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
                                holder.taskUnComUnm6.setText((registerAfterOrder - completedOrder) + "");
                                holder.taskUnComMoney6.setText(rewardInviter + "元");
                                holder.llCom6.setVisibility(View.GONE);
                                holder.llUnCom6.setVisibility(View.VISIBLE);
                                holder.llOverTime6.setVisibility(View.GONE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_progressbar));
                                    holder.progressBar6.setProgress((int) (resultDouble * 100));
                                }
                                break;
                            case 2:
                                holder.taskStatus6.setText("未获得");
                                holder.taskStatus6.setTextColor(getResources().getColor(R.color.tv_666666, null));
                                holder.llCom6.setVisibility(View.GONE);
                                holder.llUnCom6.setVisibility(View.GONE);
                                holder.llOverTime6.setVisibility(View.VISIBLE);
                                if (completedOrder != null && registerAfterOrder != null) {
                                    double resultDouble = (completedOrder / (registerAfterOrder * 1.0));
                                    // The expired branch in every slot switches to the grey
                                    // drawable. The completed and in-progress branches switch
                                    // back, so the color always follows the current status.
                                    holder.progressBar6.setProgressDrawable(getContext().getDrawable(R.drawable.invite_grey_progressbar));
                                    holder.progressBar6.setProgress((int) (resultDouble * 100));
                                }
                                break;
                        }
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, which grows only through initData.
            return inviteDetailList.size();
        }

        /**
         * Holds direct references to every view of the six identical task slots plus the row-level
         * name and amount, so binding never has to search the tree.
         */
        class InviteDetailHolder extends RecyclerView.ViewHolder {
            /**
             * Root of slot 1. Its visibility alone hides or shows the whole slot.
             */
            private View task1;
            /**
             * taskPeopleName and taskMoney are declared in this group but belong to the row, not
             * to slot 1. They are looked up on itemView at the end of the constructor.
             */
            private TextView taskName1, taskNum1, taskCount1, taskTime1, taskStatus1,
                    taskComMoney1, taskUnComUnm1, taskUnComMoney1, taskPeopleName, taskMoney;
            /**
             * The three mutually exclusive status panels of slot 1: completed, in progress and
             * expired.
             */
            private LinearLayout llCom1, llUnCom1, llOverTime1;
            private ProgressBar progressBar1;
            private View task2;
            private TextView taskName2, taskNum2, taskCount2, taskTime2, taskStatus2,
                    taskComMoney2, taskUnComUnm2, taskUnComMoney2;
            private LinearLayout llCom2, llUnCom2, llOverTime2;
            private ProgressBar progressBar2;
            private View task3;
            private TextView taskName3, taskNum3, taskCount3, taskTime3, taskStatus3,
                    taskComMoney3, taskUnComUnm3, taskUnComMoney3;
            private LinearLayout llCom3, llUnCom3, llOverTime3;
            private ProgressBar progressBar3;
            private View task4;
            private TextView taskName4, taskNum4, taskCount4, taskTime4, taskStatus4,
                    taskComMoney4, taskUnComUnm4, taskUnComMoney4;
            private LinearLayout llCom4, llUnCom4, llOverTime4;
            private ProgressBar progressBar4;
            private View task5;
            private TextView taskName5, taskNum5, taskCount5, taskTime5, taskStatus5,
                    taskComMoney5, taskUnComUnm5, taskUnComMoney5;
            private LinearLayout llCom5, llUnCom5, llOverTime5;
            private ProgressBar progressBar5;
            private View task6;
            private TextView taskName6, taskNum6, taskCount6, taskTime6, taskStatus6,
                    taskComMoney6, taskUnComUnm6, taskUnComMoney6;
            private LinearLayout llCom6, llUnCom6, llOverTime6;
            private ProgressBar progressBar6;

            /**
             * Each slot root is an included layout whose children share the same ids. Looking up
             * the children through the slot root keeps each group of references pointing into its
             * own slot.
             */
            public InviteDetailHolder(@NonNull View itemView) {
                super(itemView);
                // findViewById on itemView returns the first match for an id. Searching for
                // tv_task_name directly on itemView would therefore always return slot 1's view,
                // which is why each child is resolved from its slot root.
                task1 = itemView.findViewById(R.id.task1);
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

                // Slot 2's children are found under task2, so taskName2 and taskName1 are
                // different views even though they share an id.
                task2 = itemView.findViewById(R.id.task2);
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

                // Same scoped lookup for slot 3.
                task3 = itemView.findViewById(R.id.task3);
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

                // Same scoped lookup for slot 4.
                task4 = itemView.findViewById(R.id.task4);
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

                // Same scoped lookup for slot 5.
                task5 = itemView.findViewById(R.id.task5);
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

                // Same scoped lookup for slot 6, the last of the six slot roots that
                // onBindViewHolder hides and shows.
                task6 = itemView.findViewById(R.id.task6);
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

                // Row-level views sit outside every slot, so they are found directly on itemView.
                taskPeopleName = itemView.findViewById(R.id.tv_task_people_name);
                taskMoney = itemView.findViewById(R.id.tv_task_money);
            }
        }
    }
}
