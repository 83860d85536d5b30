/*
 * Shows the rules of one reward event: an optional event code from the intent, two lists of time
 * windows and conditions, and optional violation and store rows, all filled from one
 * EventsRuleRequest response. initView first attaches two BaseAdapter subclasses to empty lists.
 * The request callback then appends parsed beans to those same list instances and calls
 * notifyDataSetChanged, so the adapters see the new rows. Each adapter reuses row views through a
 * ViewHolder kept in the view's tag.
 */
package com.jalbetec.android.activity.my.events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.EventRulesConditionBean;
import com.jalbetec.android.beans.EventRulesTimeBean;
import com.jalbetec.android.databinding.ActivityRulesBinding;
import com.jalbetec.android.request.events.EventsRuleRequest;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventsRulesActivity extends BaseActivity<ActivityRulesBinding> {

    private ActivityRulesBinding bind;
    private List<EventRulesTimeBean> rulesTimeList;
    private List<EventRulesConditionBean> rulesConditionList;

    private String TAG = "EventsRulesActivity";
    /**
     * Stays 0 when the activity starts with no intent, and that 0 is passed to initView.
     */
    private long currEventId;

    @Override
    protected ActivityRulesBinding onCreateViewBinding() {
        return ActivityRulesBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();

        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing extra. The event code is shown before this id is checked, so it
            // can appear even when the id is missing.
            long eventId = intent.getLongExtra("eventId", -1L);
            String eventCode = intent.getStringExtra("eventCode");
            if (StringUtils.isNotNull(eventCode)) {
                bind.tvEventCode.setText("活动编号：" + eventCode);
                bind.tvEventCode.setVisibility(View.VISIBLE);
            } else {
                bind.tvEventCode.setVisibility(View.GONE);
            }

            // Returning here skips initView, so neither list gets an adapter and no request is
            // sent.
            if (-1L == eventId) {
                return;
            }
            currEventId = eventId;
        }

        initView(currEventId);
    }

    @Override
    protected String getResourceIdTitle() {
        return "规则";
    }

    private void initView(long id) {
        // Each call creates fresh lists and gives the adapters these exact references; the
        // callback's add calls reach the adapters only because the lists are shared.
        rulesConditionList = new ArrayList<>();
        EventRulesConditionAdapter eventRulesConditionAdapter = new EventRulesConditionAdapter(rulesConditionList);
        bind.lvCondition.setAdapter(eventRulesConditionAdapter);

        rulesTimeList = new ArrayList<>();
        EventRulesConditionTimeAdapter eventRulesConditionTimeAdapter = new EventRulesConditionTimeAdapter(rulesTimeList);
        bind.lvTime.setAdapter(eventRulesConditionTimeAdapter);
        new EventsRuleRequest(id).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject jsonObject) {
                Log.e(TAG, "奖励活动规则: " + jsonObject);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                    if (jsonObject1 != null) {
                        JSONArray jsonArray = jsonObject1.optJSONArray("effectiveCompleteOrderTimes");
                        JSONArray jsonArray1 = jsonObject1.optJSONArray("activityConditions");
                        // Only the value 1 shows the violations row; any other value, including 0
                        // from optInt when the key is absent, hides it.
                        int violations = jsonObject1.optInt("violations");
                        // optString returns an empty string for an absent key, which leads to the
                        // else branch that clears and hides the store row.
                        String activityCustomer = jsonObject1.optString("activityCustomer");

                        if (violations == 1) {
                            bind.llEventRuleViolations.setVisibility(View.VISIBLE);
                        } else {
                            bind.llEventRuleViolations.setVisibility(View.GONE);
                        }

                        if (StringUtils.isNotNull(activityCustomer)) {
                            bind.tvEventStore.setText(activityCustomer);
                            bind.llEventStore.setVisibility(View.VISIBLE);
                        } else {
                            bind.tvEventStore.setText("");
                            bind.llEventStore.setVisibility(View.GONE);
                        }


                        // Each array element becomes one bean in array order, and the adapter is
                        // notified once after the whole batch.
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                EventRulesTimeBean eventRulesTimeBean = new EventRulesTimeBean(jsonArray.optJSONObject(i));
                                rulesTimeList.add(eventRulesTimeBean);
                            }
                            eventRulesConditionTimeAdapter.notifyDataSetChanged();
                        }

                        if (jsonArray1 != null) {
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                EventRulesConditionBean eventRulesConditionBean = new EventRulesConditionBean(jsonArray1.optJSONObject(i));
                                rulesConditionList.add(eventRulesConditionBean);
                            }
                            eventRulesConditionAdapter.notifyDataSetChanged();
                        }


                    }
                } else {
                    // A non-zero code leaves both lists empty and shows the server's msg.
                    String msg = jsonObject.optString("msg");
                    ToastUtil.showShort(EventsRulesActivity.this, msg);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError volleyError) {
                // Errors are only logged, so the screen keeps its empty lists.
                Log.e("TAG", "onMyError: " + volleyError);
            }
        });

    }


    /**
     * Renders one row per condition: the condition name plus an icon chosen by its status.
     */
    class EventRulesConditionAdapter extends BaseAdapter {
        private List<EventRulesConditionBean> eventRulesConditionBeans;

        public EventRulesConditionAdapter(List<EventRulesConditionBean> eventRulesConditionBeans) {
            this.eventRulesConditionBeans = eventRulesConditionBeans;
        }

        @Override
        public int getCount() {
            return eventRulesConditionBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return eventRulesConditionBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; BaseAdapter does not declare stable ids by default, so
            // ListView does not rely on this value.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A null convertView means a new row: it is inflated and its holder stored in the tag.
            // Otherwise the row is a recycled one, and its holder is read back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(EventsRulesActivity.this).inflate(R.layout.item_events_rules_condition, parent, false);
                viewHolder.tvCondition = convertView.findViewById(R.id.item_tv_event_rules_condition);
                viewHolder.ivCondition = convertView.findViewById(R.id.item_iv_event_rules_condition);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            EventRulesConditionBean eventRulesConditionBean = eventRulesConditionBeans.get(position);
            String conditionName = eventRulesConditionBean.getConditionName();
            int conditionStatus = eventRulesConditionBean.getConditionStatus();
            // With an empty name, the text and icon are cleared.
            if (StringUtils.isNotNull(conditionName)) {
                viewHolder.tvCondition.setText(conditionName);

                // Status 1 selects manzu; any other status selects bumanzu.
                if (conditionStatus == 1) {
                    viewHolder.ivCondition.setImageResource(R.mipmap.manzu);

                } else {
                    viewHolder.ivCondition.setImageResource(R.mipmap.bumanzu);
                }
            } else {
                viewHolder.tvCondition.setText("");
                viewHolder.ivCondition.setImageDrawable(null);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvCondition;
            ImageView ivCondition;

        }
    }

    /**
     * Renders one TextView per time window; the text format depends on the bean's timeType.
     */
    class EventRulesConditionTimeAdapter extends BaseAdapter {
        private List<EventRulesTimeBean> eventRulesConditionBeans;

        public EventRulesConditionTimeAdapter(List<EventRulesTimeBean> eventRulesConditionBeans) {
            this.eventRulesConditionBeans = eventRulesConditionBeans;
        }

        @Override
        public int getCount() {
            return eventRulesConditionBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return eventRulesConditionBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(EventsRulesActivity.this).inflate(R.layout.item_events_rules_time, parent, false);
                viewHolder.tvTime = convertView.findViewById(R.id.item_tv_event_rules_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            EventRulesTimeBean eventRulesTimeBean = eventRulesConditionBeans.get(position);
            int timeType = eventRulesTimeBean.getTimeType();
            String startDate = eventRulesTimeBean.getStartDate();
            String endDate = eventRulesTimeBean.getEndDate();
            String startTime = eventRulesTimeBean.getStartTime();
            String endTime = eventRulesTimeBean.getEndTime();


            // Type 1 shows a fixed label and the daily range, so "08:00" and "10:00" give the
            // label followed by "08:00-10:00". Type 2 shows start date and time, then end date and
            // time. Type 3 shows a weekday label. For any other type, setText is not called and
            // the TextView keeps its previous text.
            switch (timeType) {
                case 1:
                    viewHolder.tvTime.setText("全部日期  " + startTime + "-" + endTime);
                    break;
                case 2:
                    viewHolder.tvTime.setText(startDate + " " + startTime + "-" + endDate + " " + endTime);
                    break;
                case 3:
                    int dayWeek = eventRulesTimeBean.getDayWeek();
                    // dayWeek 1 through 7 map to Monday through Sunday; other values leave the
                    // text unchanged.
                    switch (dayWeek) {
                        case 1:
                            viewHolder.tvTime.setText("星期一   " + startTime + "-" + endTime);
                            break;
                        case 2:
                            viewHolder.tvTime.setText("星期二   " + startTime + "-" + endTime);
                            break;
                        case 3:
                            viewHolder.tvTime.setText("星期三   " + startTime + "-" + endTime);
                            break;
                        case 4:
                            viewHolder.tvTime.setText("星期四   " + startTime + "-" + endTime);
                            break;
                        case 5:
                            viewHolder.tvTime.setText("星期五   " + startTime + "-" + endTime);
                            break;
                        case 6:
                            viewHolder.tvTime.setText("星期六   " + startTime + "-" + endTime);
                            break;
                        case 7:
                            viewHolder.tvTime.setText("星期天   " + startTime + "-" + endTime);
                            break;

                    }

                    break;

            }

            return convertView;
        }

        class ViewHolder {
            TextView tvTime;

        }
    }
}
