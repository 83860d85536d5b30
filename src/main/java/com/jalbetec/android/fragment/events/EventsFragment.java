/*
 * Shows an events page with four sections: pao, chong, li and ly, as named in the field comment.
 * Their contents come from one of three requests, chosen by eventFragmentType. A successful
 * response stores each section's JSON array and calls initView. initView resets the lists to their
 * header rows, binds the adapters and click handlers, and selects tab 1 in every section. The tab
 * listeners then run updateData, which filters a section's array by tab position and fills its
 * list, header texts, status badge and register button. The per-section current activity ids are
 * shared state, read later by the rule, map and register handlers; registering runs getSignFee, an
 * optional fee dialog, then payEventsFeeToSign.
 */
package com.jalbetec.android.fragment.events;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.my.events.EventsMapActivity;
import com.jalbetec.android.activity.my.events.EventsRulesActivity;
import com.jalbetec.android.adapter.EventAdapter;
import com.jalbetec.android.beans.EventsItemBean;
import com.jalbetec.android.databinding.DialogRegisterFeeBinding;
import com.jalbetec.android.databinding.FragmentEventsBinding;
import com.jalbetec.android.fragment.BaseFragment;
import com.jalbetec.android.request.events.LabelEventsRequest;
import com.jalbetec.android.request.events.PayEventsFeeRequest;
import com.jalbetec.android.request.events.PublicEventsRequest;
import com.jalbetec.android.request.events.SignEventsFeeRequest;
import com.jalbetec.android.request.events.SignEventsRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.ListViewForScrollView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * BaseFragment is bound to the FragmentEventsBinding layout. Each of the four sections is reached
 * as bind.pao, bind.chong, bind.li or bind.ly, and each exposes the same set of child views (lv,
 * st, tvTime, tvMoney, ivStatus, btnRegister, tvTip and so on).
 */
public class EventsFragment extends BaseFragment<FragmentEventsBinding> {


    private final String TAG = "EventsFragment";

    /**
     * Set by the one-argument constructor or restored in onCreate. onViewCreated picks the loading
     * request from it, updateData uses it to choose register button and tip visibility, and
     * payEventsFeeToSign uses it to choose which list to reload.
     */
    private int eventFragmentType = 0;//0：公开活动，1：报名活动，2：标签活动

    //pao：跑单，chong：冲单，li：里程，ly：履约
    private ListViewForScrollView lvP, lvC, lvL, lvLy;
    /**
     * Row list shared with pAdapter. Index 0 always holds the header bean, so a size of 1 means
     * the section has no rows.
     */
    private EventAdapter pAdapter;
    private List<EventsItemBean> pList;
    /**
     * Header row, re-added at index 0 every time initPList resets the list.
     */
    private final EventsItemBean defaultPBean = new EventsItemBean("有效完单数", "", "每单奖励");
    private EventAdapter cAdapter;
    private List<EventsItemBean> cList;
    /**
     * Header row re-added at index 0 of cList by initCList.
     */
    private final EventsItemBean defaultCBean = new EventsItemBean("任务日期", "完单/任务", "任务奖励");
    private EventAdapter lAdapter;
    private List<EventsItemBean> lList;
    /**
     * Header row re-added at index 0 of lList by initLList.
     */
    private final EventsItemBean defaultLBean = new EventsItemBean("", "完单里程/任务要求", "任务奖励");
    private EventAdapter lyAdapter;
    private List<EventsItemBean> lyList;
    /**
     * Header row for the ly section. It is the only one built with the five-argument constructor,
     * giving it two more columns.
     */
    private final EventsItemBean defaultLYBean = new EventsItemBean("", "", "任务奖励", "违规率", "准时率");
    /**
     * Arrays from the last response. updateData re-reads them on every tab change, so switching
     * tabs filters the stored data and sends no new request.
     */
    private JSONArray pJSONArray, cJSONArray, lJSONArray, lyJSONArray;
    /**
     * Created in onViewCreated. The init methods open it, and updateData closes it once a section
     * has been filled.
     */
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Set through setLabId and carried across recreation by onSaveInstanceState and onCreate.
     */
    private Long labId = 0L;
    //当前显示的各个活动ID
    private long currPEventId = 0, currCEventId = 0, currLEventId = 0, currLyEventId = 0;

    /**
     * Leaves eventFragmentType at 0 unless onCreate restores another value from saved state.
     */
    public EventsFragment() {
        // Required empty public constructor
    }

    /**
     * The type is kept only in the field, not in fragment arguments, so it survives recreation
     * only through onSaveInstanceState.
     */
    public EventsFragment(int eventFragmentType) {
        this.eventFragmentType = eventFragmentType;
    }


    /**
     * The boxed Long may be null. It is written as a Serializable and cast back in onCreate.
     */
    public void setLabId(Long labId) {
        this.labId = labId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates this fragment through the empty constructor, so the page type and
        // label come back from the saved state.
        if (savedInstanceState != null) {
            eventFragmentType = savedInstanceState.getInt("eventFragmentType");
            // Bundle.getSerializable returns null for a missing key, and the cast accepts null, so
            // labId can come back null.
            labId = (Long) savedInstanceState.getSerializable("labId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("eventFragmentType", eventFragmentType);
        outState.putSerializable("labId", labId);
    }

    /**
     * Cached from getBind() in onViewCreated. Every UI method and every network callback reads it,
     * so none of them may run before onViewCreated.
     */
    private FragmentEventsBinding bind;

    @Override
    protected FragmentEventsBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and does not pass the container, so the
        // root is not attached to a parent here.
        return FragmentEventsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any init method runs, because each of them calls isShowing on it first.
        progressDialogUtil = new ProgressDialogUtil();
        bind = getBind();
        // These four ListViews receive the adapters that initView creates.
        lvP = bind.pao.lv;
        lvC = bind.chong.lv;
        lvL = bind.li.lv;
        lvLy = bind.ly.lv;
        //初始化数据
        if (eventFragmentType == 0) {
            // A type other than 0, 1 or 2 starts no request, and the lists stay unset.
            initPublicEvents();
        } else if (eventFragmentType == 1) {
            initRegisterEvents();
        } else if (eventFragmentType == 2) {
            initTagEvents();
        }

    }

    //标签列表
    private void initTagEvents() {
        // Skips opening a second progress dialog when a reload starts while one is still showing.
        if (!progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(getContext(), "加载中...", true, 4 * 1000);
        }
        //报名按钮、提示
        bind.li.btnRegister.setVisibility(View.GONE);
        // On the tag page all four register buttons are hidden and all four tips shown. When a
        // section has a matching entry, updateData hides the tip again for tabs 0 and 1 but keeps
        // it for tab 2.
        bind.chong.btnRegister.setVisibility(View.GONE);
        bind.pao.btnRegister.setVisibility(View.GONE);
        bind.ly.btnRegister.setVisibility(View.GONE);
        bind.pao.tvTip.setVisibility(View.VISIBLE);
        bind.chong.tvTip.setVisibility(View.VISIBLE);
        bind.li.tvTip.setVisibility(View.VISIBLE);
        bind.ly.tvTip.setVisibility(View.VISIBLE);
        bind.pao.tvTip.setText("请确保活动开启时满足参与条件");
        bind.chong.tvTip.setText("请确保活动开启时满足参与条件");
        bind.li.tvTip.setText("请确保活动开启时满足参与条件");
        bind.ly.tvTip.setText("请确保活动开启时满足参与条件");


        // Only the tag page sets the section titles and icons here; the public and register pages
        // keep whatever the layout defines.
        bind.pao.tvTitle.setText("跑单活动-快速达");
        bind.pao.eventIv.setImageResource(R.mipmap.iv_pao);
        bind.chong.tvTitle.setText("冲单活动-一气呵成");
        bind.chong.eventIv.setImageResource(R.mipmap.iv_chong);
        bind.li.tvTitle.setText("里程活动-达标达己");
        bind.li.eventIv.setImageResource(R.mipmap.iv_li);
        bind.ly.tvTitle.setText("履约活动-奇迹之旅");
        bind.ly.eventIv.setImageResource(R.mipmap.iv_ly);

        // This response carries four arrays, one more than the other two requests. The ly
        // section's data comes from its own, differently named key.
        new LabelEventsRequest().request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "标签活动: " + result);
                // A code of 0 means success. Any other code shows the server's msg as a toast and
                // leaves the earlier arrays and lists as they were.
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    // If the data object is missing, the callback ends without changing the UI.
                    if (data != null) {
                        pJSONArray = data.optJSONArray("riderPaoDanActivityVOS");
                        cJSONArray = data.optJSONArray("riderChongDanActivityVOS");
                        lJSONArray = data.optJSONArray("riderLiChengActivityVOS");
                        lyJSONArray = data.optJSONArray("performacnceLabelActivityList");
                        // initView runs only after all arrays are assigned, because the tab
                        // selection it triggers makes updateData read them.
                        initView();
                    }
                } else {
                    String msgStr = result.optString("msg");
                    ToastUtil.showShort(getContext(), msgStr);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                // Request errors are only logged; no message reaches the user.
                Log.e(TAG, "标签活动-Error: " + error);
            }
        });

    }

    /**
     * Closes the shared progress dialog if it is open. Any exception thrown while dismissing is
     * logged instead of propagated.
     */
    private void dismissDia() {
        try {
            if (progressDialogUtil != null && progressDialogUtil.isShowing()) {
                progressDialogUtil.dismissProcess();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissDia: " + e);
        }
    }

    //初始化报名活动列表
    private void initRegisterEvents() {
        // Same guard as the other init methods, so a reload does not stack a second progress
        // dialog.
        if (!progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(getContext(), "加载中...", true, 4 * 1000);
        }
        // Clears the three arrays before the request. A tab event that fires before the response
        // arrives then finds null and returns early, instead of redrawing entries from the
        // previous load.
        if (pJSONArray != null) pJSONArray = null;
        if (cJSONArray != null) cJSONArray = null;
        if (lJSONArray != null) lJSONArray = null;

        //报名按钮、提示
        bind.li.btnRegister.setVisibility(View.VISIBLE);
        // The register page shows the buttons and tips of three sections up front. updateData then
        // hides or shows each one per entry status and tab.
        bind.chong.btnRegister.setVisibility(View.VISIBLE);
        bind.pao.btnRegister.setVisibility(View.VISIBLE);
        bind.pao.tvTip.setVisibility(View.VISIBLE);
        bind.chong.tvTip.setVisibility(View.VISIBLE);
        bind.li.tvTip.setVisibility(View.VISIBLE);

        bind.pao.tvTip.setText("报名时需满足参与条件");
        bind.chong.tvTip.setText("报名时需满足参与条件");
        bind.li.tvTip.setText("报名时需满足参与条件");

        // Same response shape as the public request, carrying the pao, chong and li arrays.
        new SignEventsRequest().request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "报名活动: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        pJSONArray = data.optJSONArray("riderPaoDanActivityVOS");
                        cJSONArray = data.optJSONArray("riderChongDanActivityVOS");
                        lJSONArray = data.optJSONArray("riderLiChengActivityVOS");
                        // Rebuilds all sections from the freshly assigned arrays through initView
                        // and the tab selection it performs.
                        initView();
                    }
                } else {
                    String msgStr = result.optString("msg");
                    ToastUtil.showShort(getContext(), msgStr);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "报名活动-Error: " + error);
            }
        });

    }

    //初始化公开活动列表
    private void initPublicEvents() {
        if (!progressDialogUtil.isShowing()) {
            progressDialogUtil.showProcess(getContext(), "加载中...", true, 4 * 1000);
        }
        //报名按钮、提示
        bind.li.btnRegister.setVisibility(View.GONE);
        // The public page starts with every register button and tip hidden. Only tab 2 in
        // updateData can show a button here, for an entry with status 5.
        bind.chong.btnRegister.setVisibility(View.GONE);
        bind.pao.btnRegister.setVisibility(View.GONE);
        bind.pao.tvTip.setVisibility(View.GONE);
        bind.chong.tvTip.setVisibility(View.GONE);
        bind.li.tvTip.setVisibility(View.GONE);
        // Loads the publicly listed activities. The response is handled the same way as the
        // register request's.
        new PublicEventsRequest().request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "公开活动: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        pJSONArray = data.optJSONArray("riderPaoDanActivityVOS");
                        cJSONArray = data.optJSONArray("riderChongDanActivityVOS");
                        lJSONArray = data.optJSONArray("riderLiChengActivityVOS");
                        initView();
                    }
                } else {
                    String msgStr = result.optString("msg");
                    ToastUtil.showShort(getContext(), msgStr);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "公开活动-Error: " + error);
            }
        });
    }

    /**
     * Resets pList to the header row only, creating it on first use. Clearing instead of
     * reassigning keeps the same list object that was passed to the adapter.
     */
    private void initPList() {
        if (pList == null) {
            pList = new ArrayList<>();
            pList.add(defaultPBean);
        } else {
            pList.clear();
            pList.add(defaultPBean);
        }
    }

    /**
     * Same reset as initPList, applied to cList and its chong header.
     */
    private void initCList() {
        if (cList == null) {
            cList = new ArrayList<>();
            cList.add(defaultCBean);
        } else {
            cList.clear();
            cList.add(defaultCBean);
        }
    }

    /**
     * Same reset as initPList, applied to lList and its li header.
     */
    private void initLList() {
        if (lList == null) {
            lList = new ArrayList<>();
            lList.add(defaultLBean);
        } else {
            lList.clear();
            lList.add(defaultLBean);
        }
    }

    /**
     * Same reset as initPList, applied to lyList and its ly header.
     */
    private void initLYList() {
        if (lyList == null) {
            lyList = new ArrayList<>();
            lyList.add(defaultLYBean);
        } else {
            lyList.clear();
            lyList.add(defaultLYBean);
        }
    }

    /**
     * Runs after every successful load. It resets every section to its header row, creates each
     * adapter once and afterwards only notifies it, wires the click handlers and tab listeners,
     * then selects tab 1 in every section so that updateData fills the lists.
     */
    private void initView() {
        initPList();
        // The adapter is created on the first load only. Later loads reuse it, and the list has
        // just been reset in place.
        if (pAdapter == null) {
            pAdapter = new EventAdapter(getContext(), pList);
            lvP.setAdapter(pAdapter);
        } else {
            pAdapter.notifyDataSetChanged();
        }

        initCList();
        if (cAdapter == null) {
            cAdapter = new EventAdapter(getContext(), cList);
            lvC.setAdapter(cAdapter);
        } else {
            cAdapter.notifyDataSetChanged();
        }

        initLList();
        if (lAdapter == null) {
            lAdapter = new EventAdapter(getContext(), lList);
            lvL.setAdapter(lAdapter);
        } else {
            lAdapter.notifyDataSetChanged();
        }

        initLYList();
        if (lyAdapter == null) {
            lyAdapter = new EventAdapter(getContext(), lyList);
            lvLy.setAdapter(lyAdapter);
        } else {
            lyAdapter.notifyDataSetChanged();
        }

        // The rule and map handlers read the current id at click time, so they follow whichever
        // tab updateData filled last. An id of 0 marks an empty section, and the click is ignored.
        bind.pao.tvRule.setOnClickListener(v -> {
            if (currPEventId == 0) return;
            // The activity id travels to the rules screen as a long extra named eventId.
            Intent intent = new Intent(getActivity(), EventsRulesActivity.class);
            intent.putExtra("eventId", currPEventId);
            requireContext().startActivity(intent);
        });
        bind.chong.tvRule.setOnClickListener(v -> {
            if (currCEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsRulesActivity.class);
            intent.putExtra("eventId", currCEventId);
            requireContext().startActivity(intent);
        });
        bind.li.tvRule.setOnClickListener(v -> {
            if (currLEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsRulesActivity.class);
            intent.putExtra("eventId", currLEventId);
            requireContext().startActivity(intent);
        });
        bind.ly.tvRule.setOnClickListener(v -> {
            if (currLyEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsRulesActivity.class);
            intent.putExtra("eventId", currLyEventId);
            requireContext().startActivity(intent);
        });

        // The map screen receives the same eventId extra as the rules screen, for the same
        // section's current activity.
        bind.pao.btnMap.setOnClickListener(v -> {
            if (currPEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsMapActivity.class);
            intent.putExtra("eventId", currPEventId);
            requireContext().startActivity(intent);
        });
        bind.chong.btnMap.setOnClickListener(v -> {
            if (currCEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsMapActivity.class);
            intent.putExtra("eventId", currCEventId);
            requireContext().startActivity(intent);
        });
        bind.li.btnMap.setOnClickListener(v -> {
            if (currLEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsMapActivity.class);
            intent.putExtra("eventId", currLEventId);
            requireContext().startActivity(intent);
        });
        bind.ly.btnMap.setOnClickListener(v -> {
            if (currLyEventId == 0) return;
            Intent intent = new Intent(getActivity(), EventsMapActivity.class);
            intent.putExtra("eventId", currLyEventId);
            requireContext().startActivity(intent);
        });

        // Listeners must be attached before the selections below, or the first selection would
        // never reach updateData.
        initTabLayout();

        // Selecting position 1 calls onTabSelected, or onTabReselected if that tab is already
        // selected, and both call updateData with index 1. That shows the entries whose type is 2.
        setCurrTabLayout(1, bind.pao.st);
        setCurrTabLayout(1, bind.chong.st);
        setCurrTabLayout(1, bind.li.st);
        setCurrTabLayout(1, bind.ly.st);

        // Each register button passes its section's current id, read at click time, to getSignFee.
        bind.pao.btnRegister.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSignFee(currPEventId);
            }
        });
        bind.chong.btnRegister.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSignFee(currCEventId);
            }
        });
        bind.li.btnRegister.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSignFee(currLEventId);
            }
        });

        bind.ly.btnRegister.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSignFee(currLyEventId);
            }
        });
    }

    /**
     * The most recent fee dialog, kept so that payEventsFeeToSign and onDestroy can close it.
     */
    private Dialog registerDialog;

    //获取报名费用
    private void getSignFee(long eventId) {
        // Asks the server for the registration fee and the wallet balance of one activity. It then
        // either opens the payment dialog or registers directly.
        new SignEventsFeeRequest(eventId).request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "活动报名费用: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        // Missing values read as 0, so a response without applyFee takes the
                        // direct path. For example, applyFee 5.0 with walletBalance 12.0 opens the
                        // dialog, while applyFee 0 calls payEventsFeeToSign straight away.
                        double applyFee = data.optDouble("applyFee", 0);
                        double walletBalance = data.optDouble("walletBalance", 0);
                        if (applyFee > 0) {//活动有报名费则弹出弹框
                            showRegisterDialog(applyFee, walletBalance, eventId);
                        } else {//无报名费直接报名
                            payEventsFeeToSign(eventId);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message, and no dialog or registration
                    // follows.
                    String msgStr = result.optString("msg");
                    ToastUtil.showShort(getContext(), msgStr);
                }
                return null;
            }

            // Request errors are swallowed; nothing is logged or shown.
            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    //设置已选中的TabLayout
    private void setCurrTabLayout(int index, TabLayout st) {
        // The selection goes through TabLayout, so the section's listener from initTabLayout runs
        // and calls updateData.
        st.selectTab(st.getTabAt(index));
    }


    //设置活动标签显示
    private void setEventsStatus(int status, ImageView iv) {
        // Maps the server status code to a badge image. Any code outside 1 to 5, including the 0
        // that optInt returns for a missing field, hides the badge.
        switch (status) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.iv_yff);
                break;
            case 2://已取消
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.iv_yqx);
                break;
            case 3://已报名
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.iv_ybm);
                break;
            case 4://未满足
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.iv_wmz);
                break;
            // Status 5 is also the value updateData checks before showing the register button.
            case 5://未报名
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.iv_wbm);
                break;
            default:
                iv.setVisibility(View.GONE);
                break;
        }
    }

    //设置文字
    private void setTextStr(TextView tv, String str) {
        // Text is replaced only when StringUtils.isNotNull accepts the value. Otherwise the view
        // keeps whatever an earlier entry or tab put there.
        if (StringUtils.isNotNull(str)) {
            tv.setText(str);
        }
    }

    //更新数据
    private void updateData(int type, int index) {
        // Fills one section (type 0 pao, 1 chong, 2 li, 3 ly) for one tab position. The tab
        // position selects entries whose type field equals index + 1; for example, tab 1 keeps
        // entries of type 2. The list is reset to its header and each matching entry adds rows.
        // The header texts, badge, button and current id end up with the last matching entry's
        // values.
        try {
            switch (type) {
                case 0://跑单
                    // These defaults never reach the views. When no entry matches, setTextStr is
                    // never called and the old texts remain.
                    String pTime = "";
                    double pReward = 0;
                    JSONObject pJson = null;
                    switch (index) {
                        case 0:
                            // pAdapter is null until the first initView, so a tab event before
                            // then changes nothing.
                            if (pAdapter != null) {
                                initPList();
                                // With no stored array the method returns here, before
                                // updateUIBaseP and dismissDia run.
                                if (pJSONArray == null) return;
                                for (int i = 0; i < pJSONArray.length(); i++) {
                                    pJson = pJSONArray.optJSONObject(i);
                                    // optJSONObject returns null for a non-object element, and
                                    // break ends the scan there, so later entries are not shown.
                                    if (pJson == null) break;
                                    // Tab 0 keeps only entries of type 1.
                                    if (1 != pJson.optInt("type")) continue;
                                    // In the pao section each matching entry is one row. The other
                                    // sections build their rows from a nested task list.
                                    EventsItemBean pItem = new EventsItemBean(pJson, 0);
                                    pList.add(pItem);
                                    String pId = pJson.optString("activityId");
                                    if (StringUtils.isNotNull(pId)) {
                                        // Long.parseLong throws on a non-numeric id. The outer
                                        // catch logs it, and the rest of this update, including
                                        // updateUIBaseP and dismissDia, is skipped.
                                        currPEventId = Long.parseLong(pId);
                                    } else {
                                        currPEventId = 0;
                                    }

                                    pTime = pJson.optString("activityDate");
                                    pReward = pJson.optDouble("totalOrderReward", 0);
                                    setTextStr(bind.pao.tvTime, pTime);
                                    // The reward is formatted with two decimals; for example, 12.5
                                    // becomes ￥12.50.
                                    setTextStr(bind.pao.tvMoney, "￥" + String.format("%.2f", pReward));
                                    setEventsStatus(pJson.optInt("status"), bind.pao.ivStatus);
                                    // Tab 0 never offers registration, whatever the page type.
                                    bind.pao.btnRegister.setVisibility(View.GONE);
                                    bind.pao.tvTip.setVisibility(View.GONE);
                                }
                                // Runs even when nothing matched, so an empty tab switches the
                                // section to its empty layout.
                                updateUIBaseP();
                            }
                            break;
                        case 1:
                            if (pAdapter != null) {
                                initPList();
                                if (pJSONArray == null) return;
                                for (int i = 0; i < pJSONArray.length(); i++) {
                                    pJson = pJSONArray.optJSONObject(i);
                                    if (pJson == null) break;
                                    // Tab 1 keeps type 2 entries. Registration is offered only on
                                    // the register page, and only for status 5.
                                    if (2 != pJson.optInt("type")) continue;
                                    EventsItemBean pItem = new EventsItemBean(pJson, 0);
                                    pList.add(pItem);

                                    pTime = pJson.optString("activityDate");
                                    pReward = pJson.optDouble("totalOrderReward", 0);
                                    String pId = pJson.optString("activityId");
                                    if (StringUtils.isNotNull(pId)) {
                                        currPEventId = Long.parseLong(pId);
                                    } else {
                                        currPEventId = 0;
                                    }

                                    setTextStr(bind.pao.tvTime, pTime);
                                    setTextStr(bind.pao.tvMoney, "￥" + String.format("%.2f", pReward));
                                    int status = pJson.optInt("status");
                                    setEventsStatus(status, bind.pao.ivStatus);
                                    // Both the button and the tip follow the status together, so
                                    // the tip only appears beside a usable button.
                                    if (eventFragmentType == 1) {//报名页面
                                        if (5 == status) {//未报名
                                            bind.pao.btnRegister.setVisibility(View.VISIBLE);
                                            bind.pao.tvTip.setVisibility(View.VISIBLE);
                                        } else {
                                            bind.pao.btnRegister.setVisibility(View.GONE);
                                            bind.pao.tvTip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        bind.pao.btnRegister.setVisibility(View.GONE);
                                        bind.pao.tvTip.setVisibility(View.GONE);
                                    }
                                }
                                updateUIBaseP();
                            }
                            break;
                        case 2:
                            if (pAdapter != null) {
                                initPList();
                                if (pJSONArray == null) return;
                                for (int i = 0; i < pJSONArray.length(); i++) {
                                    pJson = pJSONArray.optJSONObject(i);
                                    if (pJson == null) break;
                                    // Tab 2 keeps type 3 entries. Here status 5 shows the register
                                    // button on any page type.
                                    if (3 != pJson.optInt("type")) continue;
                                    EventsItemBean pItem = new EventsItemBean(pJson, 0);
                                    pList.add(pItem);
                                    pTime = pJson.optString("activityDate");
                                    pReward = pJson.optDouble("totalOrderReward", 0);
                                    String pId = pJson.optString("activityId");
                                    if (StringUtils.isNotNull(pId)) {
                                        currPEventId = Long.parseLong(pId);
                                    } else {
                                        currPEventId = 0;
                                    }

                                    setTextStr(bind.pao.tvTime, pTime);
                                    setTextStr(bind.pao.tvMoney, "￥" + String.format("%.2f", pReward));
                                    int status = pJson.optInt("status");
                                    setEventsStatus(status, bind.pao.ivStatus);
                                    if (5 == status) {//未报名
                                        bind.pao.btnRegister.setVisibility(View.VISIBLE);
                                        bind.pao.tvTip.setVisibility(View.VISIBLE);
                                    } else {
                                        bind.pao.btnRegister.setVisibility(View.GONE);
                                        bind.pao.tvTip.setVisibility(View.GONE);
                                    }

                                    // On the tag page, the earlier status choice is overridden:
                                    // the button is hidden and the tip shown, whatever the status.
                                    if (eventFragmentType == 2) {//标签页面
                                        bind.pao.btnRegister.setVisibility(View.GONE);
                                        bind.pao.tvTip.setVisibility(View.VISIBLE);
                                    }
                                }
                                updateUIBaseP();
                            }
                            break;
                        default:
                            // An unknown tab position returns without closing the progress dialog.
                            return;
                    }
                    // Reached only after a known tab position. initView selects the pao section
                    // first, so its update is normally the one that closes the progress dialog.
                    dismissDia();
                    break;
                case 1://冲单
                    switch (index) {
                        case 0:
                            if (cAdapter != null) {
                                initCList();
                                if (cJSONArray == null) return;
                                for (int i = 0; i < cJSONArray.length(); i++) {
                                    JSONObject cJson = cJSONArray.optJSONObject(i);
                                    if (cJson == null) break;
                                    if (1 != cJson.optInt("type")) continue;
                                    String cId = cJson.optString("activityId");
                                    if (StringUtils.isNotNull(cId)) {
                                        currCEventId = Long.parseLong(cId);
                                    } else {
                                        currCEventId = 0;
                                    }
                                    String cTime = cJson.optString("activityDate");
                                    double cReward = cJson.optDouble("totalOrderReward", 0);
                                    // Chong rows come from the entry's taskDetailInfoList, not
                                    // from the entry itself. With several matching entries, their
                                    // task rows are appended one after another.
                                    jsonArrToList(cJson.optJSONArray("taskDetailInfoList"), cList, 1);
                                    setTextStr(bind.chong.tvTime, cTime);
                                    setTextStr(bind.chong.tvMoney, "￥" + String.format("%.2f", cReward));
                                    setEventsStatus(cJson.optInt("status"), bind.chong.ivStatus);
                                    bind.chong.btnRegister.setVisibility(View.GONE);
                                    bind.chong.tvTip.setVisibility(View.GONE);
                                }
                                // size > 1 in updateUIBaseC decides between the list and the empty
                                // layout, and the adapter is refreshed either way.
                                updateUIBaseC();
                            }
                            break;
                        case 1:
                            if (cAdapter != null) {
                                initCList();
                                if (cJSONArray == null) return;
                                for (int i = 0; i < cJSONArray.length(); i++) {
                                    JSONObject cJson = cJSONArray.optJSONObject(i);
                                    if (cJson == null) break;
                                    // Tab 1 for chong keeps type 2 entries, with the same
                                    // register-page rule as the other sections.
                                    if (2 != cJson.optInt("type")) continue;
                                    String cId = cJson.optString("activityId");
                                    if (StringUtils.isNotNull(cId)) {
                                        currCEventId = Long.parseLong(cId);
                                    } else {
                                        currCEventId = 0;
                                    }
                                    String cTime = cJson.optString("activityDate");
                                    double cReward = cJson.optDouble("totalOrderReward", 0);
                                    jsonArrToList(cJson.optJSONArray("taskDetailInfoList"), cList, 1);
                                    setTextStr(bind.chong.tvTime, cTime);
                                    setTextStr(bind.chong.tvMoney, "￥" + String.format("%.2f", cReward));
                                    int status = cJson.optInt("status");
                                    setEventsStatus(status, bind.chong.ivStatus);
                                    if (eventFragmentType == 1) {//报名页面
                                        if (5 == status) {//未报名
                                            bind.chong.btnRegister.setVisibility(View.VISIBLE);
                                            bind.chong.tvTip.setVisibility(View.VISIBLE);
                                        } else {
                                            bind.chong.btnRegister.setVisibility(View.GONE);
                                            bind.chong.tvTip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        bind.chong.btnRegister.setVisibility(View.GONE);
                                        bind.chong.tvTip.setVisibility(View.GONE);
                                    }
                                }
                                updateUIBaseC();
                            }
                            break;
                        case 2:
                            if (cAdapter != null) {
                                initCList();
                                if (cJSONArray == null) return;
                                for (int i = 0; i < cJSONArray.length(); i++) {
                                    JSONObject cJson = cJSONArray.optJSONObject(i);
                                    if (cJson == null) break;
                                    // Tab 2 for chong keeps type 3 entries. Status 5 shows the
                                    // button unless the tag page override below applies.
                                    if (3 != cJson.optInt("type")) continue;
                                    String cId = cJson.optString("activityId");
                                    if (StringUtils.isNotNull(cId)) {
                                        currCEventId = Long.parseLong(cId);
                                    } else {
                                        currCEventId = 0;
                                    }
                                    String cTime = cJson.optString("activityDate");
                                    double cReward = cJson.optDouble("totalOrderReward", 0);
                                    jsonArrToList(cJson.optJSONArray("taskDetailInfoList"), cList, 1);
                                    setTextStr(bind.chong.tvTime, cTime);
                                    setTextStr(bind.chong.tvMoney, "￥" + String.format("%.2f", cReward));
                                    int status = cJson.optInt("status");
                                    setEventsStatus(status, bind.chong.ivStatus);
                                    if (5 == status) {//未报名
                                        bind.chong.btnRegister.setVisibility(View.VISIBLE);
                                        bind.chong.tvTip.setVisibility(View.VISIBLE);
                                    } else {
                                        bind.chong.btnRegister.setVisibility(View.GONE);
                                        bind.chong.tvTip.setVisibility(View.GONE);
                                    }

                                    if (eventFragmentType == 2) {//标签页面
                                        bind.chong.btnRegister.setVisibility(View.GONE);
                                        bind.chong.tvTip.setVisibility(View.VISIBLE);
                                    }
                                }
                                updateUIBaseC();
                            }
                            break;
                        default:
                            return;
                    }
                    dismissDia();
                    break;
                case 2://里程
                    switch (index) {
                        case 0:
                            if (lAdapter != null) {
                                initLList();
                                if (lJSONArray == null) return;
                                for (int i = 0; i < lJSONArray.length(); i++) {
                                    JSONObject lJson = lJSONArray.optJSONObject(i);
                                    if (lJson == null) break;
                                    if (1 != lJson.optInt("type")) continue;
                                    String lId = lJson.optString("activityId");
                                    if (StringUtils.isNotNull(lId)) {
                                        currLEventId = Long.parseLong(lId);
                                    } else {
                                        currLEventId = 0;
                                    }
                                    String lTime = lJson.optString("activityDate");
                                    double lReward = lJson.optDouble("totalOrderReward", 0);
                                    // Li rows are built from the nested task list with row type 2.
                                    jsonArrToList(lJson.optJSONArray("taskDetailInfoList"), lList, 2);
                                    setTextStr(bind.li.tvTime, lTime);
                                    setTextStr(bind.li.tvMoney, "￥" + String.format("%.2f", lReward));
                                    setEventsStatus(lJson.optInt("status"), bind.li.ivStatus);
                                    bind.li.btnRegister.setVisibility(View.GONE);
                                    bind.li.tvTip.setVisibility(View.GONE);
                                }
                                updateUIBaseL();
                            }
                            break;
                        case 1:
                            if (lAdapter != null) {
                                initLList();
                                if (lJSONArray == null) return;
                                for (int i = 0; i < lJSONArray.length(); i++) {
                                    JSONObject JSON = lJSONArray.optJSONObject(i);
                                    if (JSON == null) break;
                                    // Tab 1 for li keeps type 2 entries. The variable naming
                                    // differs from the other sections, but the flow is the same.
                                    if (2 != JSON.optInt("type")) continue;

                                    String lId = JSON.optString("activityId");
                                    if (StringUtils.isNotNull(lId)) {
                                        currLEventId = Long.parseLong(lId);
                                    } else {
                                        currLEventId = 0;
                                    }

                                    String lTime = JSON.optString("activityDate");
                                    double lReward = JSON.optDouble("totalOrderReward", 0);
                                    jsonArrToList(JSON.optJSONArray("taskDetailInfoList"), lList, 2);
                                    setTextStr(bind.li.tvTime, lTime);
                                    setTextStr(bind.li.tvMoney, "￥" + String.format("%.2f", lReward));
                                    int status = JSON.optInt("status");
                                    setEventsStatus(status, bind.li.ivStatus);
                                    if (eventFragmentType == 1) {//报名页面
                                        if (5 == status) {//未报名
                                            bind.li.btnRegister.setVisibility(View.VISIBLE);
                                            bind.li.tvTip.setVisibility(View.VISIBLE);
                                        } else {
                                            bind.li.btnRegister.setVisibility(View.GONE);
                                            bind.li.tvTip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        bind.li.btnRegister.setVisibility(View.GONE);
                                        bind.li.tvTip.setVisibility(View.GONE);
                                    }
                                }
                                updateUIBaseL();
                            }
                            break;
                        case 2:
                            if (lAdapter != null) {
                                initLList();
                                if (lJSONArray == null) return;
                                for (int i = 0; i < lJSONArray.length(); i++) {
                                    JSONObject JSON = lJSONArray.optJSONObject(i);
                                    if (JSON == null) break;
                                    // Tab 2 for li keeps type 3 entries, with the same tag page
                                    // override as the other sections.
                                    if (3 != JSON.optInt("type")) continue;
                                    String lId = JSON.optString("activityId");
                                    if (StringUtils.isNotNull(lId)) {
                                        currLEventId = Long.parseLong(lId);
                                    } else {
                                        currLEventId = 0;
                                    }

                                    String lTime = JSON.optString("activityDate");
                                    double lReward = JSON.optDouble("totalOrderReward", 0);
                                    jsonArrToList(JSON.optJSONArray("taskDetailInfoList"), lList, 2);
                                    setTextStr(bind.li.tvTime, lTime);
                                    setTextStr(bind.li.tvMoney, "￥" + String.format("%.2f", lReward));
                                    int status = JSON.optInt("status");
                                    setEventsStatus(status, bind.li.ivStatus);
                                    if (5 == status) {//未报名
                                        bind.li.btnRegister.setVisibility(View.VISIBLE);
                                        bind.li.tvTip.setVisibility(View.VISIBLE);
                                    } else {
                                        bind.li.btnRegister.setVisibility(View.GONE);
                                        bind.li.tvTip.setVisibility(View.GONE);
                                    }

                                    if (eventFragmentType == 2) {//标签页面
                                        bind.li.btnRegister.setVisibility(View.GONE);
                                        bind.li.tvTip.setVisibility(View.VISIBLE);
                                    }
                                }
                                updateUIBaseL();
                            }
                            break;
                        default:
                            return;
                    }
                    dismissDia();
                    break;
                case 3://履约
                    // These defaults never reach the views, because the ly texts are only set
                    // inside the loop for a matching entry.
                    String lyTime = "";
                    double lyReward = 0;
                    switch (index) {
                        case 0:
                            if (lyAdapter != null) {
                                initLYList();
                                if (lyJSONArray == null) return;
                                for (int i = 0; i < lyJSONArray.length(); i++) {
                                    JSONObject lyJson = lyJSONArray.optJSONObject(i);
                                    if (lyJson == null) break;
                                    if (1 != lyJson.optInt("type")) continue;

                                    String activityId = lyJson.optString("activityId");
                                    if (StringUtils.isNotNull(activityId)) {
                                        currLyEventId = Long.parseLong(activityId);
                                    } else {
                                        currLyEventId = 0;
                                    }
                                    // The bar's max is the required order count and its progress
                                    // the completed count. For example, min 20 with 7 done gives a
                                    // bar at 7 of 20 and the text 7/20. A progress above max is
                                    // clamped by the bar, while the text still shows both numbers.
                                    int minNum = lyJson.optInt("performanceMinOrderNum");
                                    int cNum = lyJson.optInt("performanceCompleteOrderNum");
                                    bind.ly.sbLyNum.setMax(minNum);
                                    bind.ly.sbLyNum.setProgress(cNum);
                                    bind.ly.tvLyEventNum.setText(getPerformanceCompleteOrderNumSpannableStringBuilder(minNum, cNum));
                                    // The bar and its count row become visible only when a
                                    // matching ly entry exists; this method never hides them
                                    // again.
                                    visibleSeekBar(true);
                                    lyTime = lyJson.optString("activityDate");
                                    // The ly section reads its reward from performanceReward, not
                                    // from totalOrderReward as the other three sections do.
                                    lyReward = lyJson.optDouble("performanceReward", 0);
                                    // Ly rows are built from the nested task list with row type 3.
                                    jsonArrToList(lyJson.optJSONArray("taskDetailInfoList"), lyList, 3);

                                    setTextStr(bind.ly.tvTime, lyTime);
                                    setTextStr(bind.ly.tvMoney, "￥" + String.format("%.2f", lyReward));
                                    setEventsStatus(lyJson.optInt("status"), bind.ly.ivStatus);
                                    bind.ly.btnRegister.setVisibility(View.GONE);
                                    bind.ly.tvTip.setVisibility(View.GONE);
                                }
                                updateUIBaseLy();
                            }
                            break;
                        case 1:
                            if (lyAdapter != null) {
                                initLYList();
                                if (lyJSONArray == null) return;
                                for (int i = 0; i < lyJSONArray.length(); i++) {
                                    JSONObject lyJson = lyJSONArray.optJSONObject(i);
                                    if (lyJson == null) break;
                                    // Tab 1 for ly keeps type 2 entries, with the same bar update
                                    // and register-page rule as tab 0 and the other sections.
                                    if (2 != lyJson.optInt("type")) continue;

                                    String activityId = lyJson.optString("activityId");
                                    if (StringUtils.isNotNull(activityId)) {
                                        currLyEventId = Long.parseLong(activityId);
                                    } else {
                                        currLyEventId = 0;
                                    }
                                    int minNum = lyJson.optInt("performanceMinOrderNum");
                                    int cNum = lyJson.optInt("performanceCompleteOrderNum");
                                    bind.ly.sbLyNum.setMax(minNum);
                                    bind.ly.sbLyNum.setProgress(cNum);
                                    bind.ly.tvLyEventNum.setText(getPerformanceCompleteOrderNumSpannableStringBuilder(minNum, cNum));
                                    visibleSeekBar(true);
                                    lyTime = lyJson.optString("activityDate");
                                    lyReward = lyJson.optDouble("performanceReward", 0);
                                    jsonArrToList(lyJson.optJSONArray("taskDetailInfoList"), lyList, 3);
                                    setTextStr(bind.ly.tvTime, lyTime);
                                    setTextStr(bind.ly.tvMoney, "￥" + String.format("%.2f", lyReward));
                                    int status = lyJson.optInt("status");
                                    setEventsStatus(status, bind.ly.ivStatus);
                                    if (eventFragmentType == 1) {//报名页面
                                        if (5 == status) {//未报名
                                            bind.ly.btnRegister.setVisibility(View.VISIBLE);
                                            bind.ly.tvTip.setVisibility(View.VISIBLE);
                                        } else {
                                            bind.ly.btnRegister.setVisibility(View.GONE);
                                            bind.ly.tvTip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        bind.ly.btnRegister.setVisibility(View.GONE);
                                        bind.ly.tvTip.setVisibility(View.GONE);
                                    }
                                }
                                updateUIBaseLy();
                            }
                            break;
                        case 2:
                            if (lyAdapter != null) {
                                initLYList();
                                if (lyJSONArray == null) return;
                                for (int i = 0; i < lyJSONArray.length(); i++) {
                                    JSONObject lyJson = lyJSONArray.optJSONObject(i);
                                    if (lyJson == null) break;
                                    // Tab 2 for ly keeps type 3 entries. The progress numbers are
                                    // also logged here before the bar is set.
                                    if (3 != lyJson.optInt("type")) continue;

                                    String activityId = lyJson.optString("activityId");
                                    if (StringUtils.isNotNull(activityId)) {
                                        currLyEventId = Long.parseLong(activityId);
                                    } else {
                                        currLyEventId = 0;
                                    }
                                    int minNum = lyJson.optInt("performanceMinOrderNum");
                                    int cNum = lyJson.optInt("performanceCompleteOrderNum");
                                    Log.e(TAG, "updateData: " + minNum + "  " + cNum);
                                    bind.ly.sbLyNum.setMax(minNum);
                                    bind.ly.sbLyNum.setProgress(cNum);
                                    bind.ly.tvLyEventNum.setText(getPerformanceCompleteOrderNumSpannableStringBuilder(minNum, cNum));
                                    visibleSeekBar(true);
                                    lyTime = lyJson.optString("activityDate");
                                    lyReward = lyJson.optDouble("performanceReward", 0);
                                    jsonArrToList(lyJson.optJSONArray("taskDetailInfoList"), lyList, 3);
                                    setTextStr(bind.ly.tvTime, lyTime);
                                    setTextStr(bind.ly.tvMoney, "￥" + String.format("%.2f", lyReward));
                                    int status = lyJson.optInt("status");
                                    setEventsStatus(status, bind.ly.ivStatus);
                                    if (5 == status) {//未报名
                                        bind.ly.btnRegister.setVisibility(View.VISIBLE);
                                        bind.ly.tvTip.setVisibility(View.VISIBLE);
                                    } else {
                                        bind.ly.btnRegister.setVisibility(View.GONE);
                                        bind.ly.tvTip.setVisibility(View.GONE);
                                    }

                                    // On the tag page the register button is hidden and the tip
                                    // kept visible, overriding the status check above.
                                    if (eventFragmentType == 2) {
                                        bind.ly.btnRegister.setVisibility(View.GONE);
                                        bind.ly.tvTip.setVisibility(View.VISIBLE);
                                    }
                                }
                                updateUIBaseLy();
                            }
                            break;
                        default:
                            return;
                    }
                    dismissDia();
                    break;
            }
        } catch (Exception e) {
            // A single catch covers all sections. Any failing entry stops its whole section's
            // update and leaves the progress dialog as it was.
            Log.e(TAG, "更新异常: " + e);
        }
    }

    /**
     * Appends one row per element of a nested task array, and a null array adds nothing. Unlike
     * the outer loops in updateData, it does not stop at a non-object element; optJSONObject's
     * result goes straight to the bean constructor with the row type.
     */
    private void jsonArrToList(JSONArray jsonArr, List<EventsItemBean> list, int type) {
        //type:1-冲单，2-里程，3-履约
        JSONObject lyJson = null;
        if (jsonArr != null) {
            for (int i = 0; i < jsonArr.length(); i++) {
                lyJson = jsonArr.optJSONObject(i);
                EventsItemBean lyItem = new EventsItemBean(lyJson, type);
                list.add(lyItem);
            }
        }
    }


    /**
     * Builds the text "c/min" with only the completed count coloured. For example, min 20 and c 7
     * give "7/20", where "7" uses the colour resource tv_4E80ED.
     */
    private SpannableStringBuilder getPerformanceCompleteOrderNumSpannableStringBuilder(int min, int c) {
        // 创建 SpannableString 对象
        String str1 = "" + c;
        String str2 = "/" + min;
        SpannableStringBuilder spannable = new SpannableStringBuilder(str1);

        SpannableString spannableString = new SpannableString(str2);
        // 设置前半部分的文字颜色
        ForegroundColorSpan foregroundColorSpanRed = new ForegroundColorSpan(getResources().getColor(R.color.tv_4E80ED, null));
        // The span covers exactly the digits of c. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading over the "/min" text appended next.
        spannable.setSpan(foregroundColorSpanRed, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(spannableString);
        Log.e(TAG, "getPerformanceCompleteOrderNumSpannableStringBuilder: " + spannable);
        return spannable;
    }

    /**
     * Shows or hides the count row and the bar together, so they never disagree.
     */
    private void visibleSeekBar(boolean visible) {
        if (visible) {
            bind.ly.llLyEventNum.setVisibility(View.VISIBLE);
            bind.ly.sbLyNum.setVisibility(View.VISIBLE);
        } else {
            bind.ly.llLyEventNum.setVisibility(View.GONE);
            bind.ly.sbLyNum.setVisibility(View.GONE);
        }
    }

    /**
     * The test is size > 1 because index 0 is the header row. With only the header, the empty
     * layout is shown and currPEventId drops to 0, which disables the rule and map handlers.
     * Either way, the adapter is given the list and redrawn.
     */
    private void updateUIBaseP() {
        if (pList != null && pList.size() > 1) {
            bind.pao.llNull.setVisibility(View.GONE);
            bind.pao.llEvent.setVisibility(View.VISIBLE);
        } else {
            currPEventId = 0;
            bind.pao.llNull.setVisibility(View.VISIBLE);
            bind.pao.llEvent.setVisibility(View.GONE);
        }
        if (pAdapter != null) {
            pAdapter.update(pList);
            pAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same empty check as updateUIBaseP, for the li section and currLEventId.
     */
    private void updateUIBaseL() {
        if (lList != null && lList.size() > 1) {
            bind.li.llNull.setVisibility(View.GONE);
            bind.li.llEvent.setVisibility(View.VISIBLE);
        } else {
            currLEventId = 0;

            bind.li.llNull.setVisibility(View.VISIBLE);
            bind.li.llEvent.setVisibility(View.GONE);
        }
        if (lAdapter != null) {
            lAdapter.update(lList);
            lAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same empty check as updateUIBaseP, for the chong section and currCEventId.
     */
    private void updateUIBaseC() {
        if (cList != null && cList.size() > 1) {
            bind.chong.llNull.setVisibility(View.GONE);
            bind.chong.llEvent.setVisibility(View.VISIBLE);
        } else {
            currCEventId = 0;

            bind.chong.llNull.setVisibility(View.VISIBLE);
            bind.chong.llEvent.setVisibility(View.GONE);
        }
        if (cAdapter != null) {
            cAdapter.update(cList);
            cAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same empty check as updateUIBaseP, for the ly section and currLyEventId.
     */
    private void updateUIBaseLy() {
        if (lyList != null && lyList.size() > 1) {
            bind.ly.llNull.setVisibility(View.GONE);
            bind.ly.llEvent.setVisibility(View.VISIBLE);
        } else {
            currLyEventId = 0;

            bind.ly.llNull.setVisibility(View.VISIBLE);
            bind.ly.llEvent.setVisibility(View.GONE);
        }
        if (lyAdapter != null) {
            lyAdapter.update(lyList);
            lyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Routes each section's tab events to updateData with that section's number: 0 pao, 1 chong, 2
     * li, 3 ly.
     */
    private void initTabLayout() {
        // Reselecting a tab also refills the section, so selecting an already-selected tab in
        // initView still loads data. Unselect needs no action, because the next selection rebuilds
        // the list.
        bind.pao.st.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateData(0, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateData(0, tab.getPosition());
            }
        });

        bind.chong.st.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateData(1, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateData(1, tab.getPosition());
            }
        });

        bind.li.st.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateData(2, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateData(2, tab.getPosition());
            }
        });

        bind.ly.st.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateData(3, tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateData(3, tab.getPosition());
            }
        });
    }

    //弹出支付弹框
    private void showRegisterDialog(double applyFee, double walletBalance, long eventId) {
        // Builds a new dialog on each call and replaces the reference in registerDialog. The style
        // and background come from app resources.
        registerDialog = new Dialog(getContext(), R.style.MyDialogQRBottom);
        DialogRegisterFeeBinding binding = DialogRegisterFeeBinding.inflate(getLayoutInflater());
        registerDialog.setContentView(binding.getRoot());
        registerDialog.setCanceledOnTouchOutside(true);
        Window window = registerDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        //设置布局
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The amounts are concatenated as plain doubles, so 5 shows as ¥5.0, unlike the
        // two-decimal amounts in the section headers.
        binding.tvFee.setText("¥" + applyFee);
        binding.tvWalletFee.setText("¥" + walletBalance);
        registerDialog.show();


        // Cancel only closes the dialog; no request is sent.
        binding.btnCancel.setOnClickListener(view -> {
            registerDialog.dismiss();
        });

        // The comparison is strictly greater, so a fee equal to the balance can be paid. When the
        // balance is short, no click listener is attached to the confirm button and pressing it
        // does nothing; for example, a fee of 10.0 with a balance of 8.0.
        if (applyFee > walletBalance) {//余额不足
            binding.btnSure.setText("余额不足");
            binding.btnSure.setBackgroundResource(R.drawable.btn_disable);
        } else {
            binding.btnSure.setText("支付并报名");
            binding.btnSure.setBackgroundResource(R.drawable.btn_enable);

            // Confirm sends the pay-and-register request for the id captured when the dialog was
            // built.
            binding.btnSure.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    payEventsFeeToSign(eventId);
                }
            });
        }
    }

    //支付活动费用并报名
    private void payEventsFeeToSign(long eventId) {
        // Sends the pay-and-register request for one activity. getSignFee also calls it directly
        // when the fee is 0, without a dialog.
        new PayEventsFeeRequest(eventId).request(getContext(), new VolleyListenerInterface<JSONObject>(getContext()) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "支付报名费用: " + result);
                // On success, a type 0 page reloads the public list. Every other type, the tag
                // page included, reloads through initRegisterEvents.
                if (result.optInt("code") == 0) {
                    ToastUtil.showShort(getContext(), "报名成功");
                    //刷新界面
                    if (eventFragmentType == 0) {
                        initPublicEvents();
                    } else {
                        initRegisterEvents();
                    }
                    // Closes the fee dialog if it is showing. On the no-fee path registerDialog
                    // may be null or an earlier, already closed dialog, and dismissDia(Dialog)
                    // skips both.
                    dismissDia(registerDialog);
                } else {
                    String msgStr = result.optString("msg");
                    // On failure only the server message is shown, and the fee dialog stays open.
                    ToastUtil.showShort(getContext(), msgStr);
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    /**
     * Null-safe close used for the fee dialog; it dismisses only a dialog that is showing.
     */
    private void dismissDia(Dialog dia) {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any fee dialog still open when the fragment is destroyed.
        dismissDia(registerDialog);
    }
}
