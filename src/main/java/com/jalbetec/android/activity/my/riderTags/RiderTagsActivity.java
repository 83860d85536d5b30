/*
 * Shows a rider's tag screen in one of three panels, chosen by the server's page type: a pageable
 * list of tags to sign up for, a pending sign-up with a cancel button, or the joined tag's details
 * with a quit button and an events fragment. onCreate sets up the rule button and the swipe
 * layout, then initRiderTags fetches page 1. getRiderTag's callback routes that page to
 * loadTagList, loadTagRegistering or loadTagDetail. The refresh and load-more handlers share
 * currPageNum, pages and the refreshing/loadMore flags with that callback. Sign-up, cancel and
 * quit each pass through a confirmation dialog built by showDia, and a successful request restarts
 * the flow through initRiderTags.
 */
package com.jalbetec.android.activity.my.riderTags;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.beans.TagBean;
import com.jalbetec.android.databinding.ActivityRiderTagsBinding;
import com.jalbetec.android.databinding.DialogBaseBinding;
import com.jalbetec.android.databinding.ItemRiderTagBinding;
import com.jalbetec.android.fragment.events.EventsFragment;
import com.jalbetec.android.request.agreement.RiderAgreementByIdRequest;
import com.jalbetec.android.request.riderTags.RiderQuitTagsRequest;
import com.jalbetec.android.request.riderTags.RiderRegisterOrCancelTagsRequest;
import com.jalbetec.android.request.riderTags.RiderTagsRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签
 */
public class RiderTagsActivity extends BaseActivity<ActivityRiderTagsBinding> {
    private final String TAG = "RiderTagsActivity";
    private ActivityRiderTagsBinding bind;
    /**
     * True only while the joined-tag detail panel is the one shown; getRuleDetail reads it to
     * choose the ACTIVITYTYPE extra it sends to WebActivity.
     */
    private boolean joinRiderTags;
    /**
     * Holds only the most recently built confirmation dialog, because showDia replaces it on each
     * call; dismissDia and onDestroy act on this one.
     */
    private Dialog riderTagDia;
    private ProgressDialogUtil progressDialogUtil;
    private ArrayList<TagBean> riderTagList;
    private RiderTagsAdapter riderTagsAdapter;
    /**
     * The 1-based page requested last. loadTagList overwrites it with the server's "current"
     * value, and a failed load-more steps it back.
     */
    private int currPageNum = 1;
    private final int size = 10;
    /**
     * These flags tell getRiderTag's callbacks which swipe animation to stop. The refresh listener
     * sets refreshing and the load-more listener sets loadMore; both callbacks clear them.
     */
    private boolean refreshing = false, loadMore = false;
    /**
     * Total page count from the last list response. It stays 0 until a list page arrives, so
     * load-more before that always takes the "no more" branch.
     */
    private int pages = 0;

    @Override
    protected ActivityRiderTagsBinding onCreateViewBinding() {
        return ActivityRiderTagsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // The header's extra button opens the rules page; SingleClickListener is used so a fast
        // double tap does not start two requests.
        bind.included.tvTopOther.setText("规则");
        bind.included.tvTopOther.setTypeface(Typeface.DEFAULT_BOLD);
        bind.included.tvTopOther.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        bind.included.tvTopOther.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Fetches the rules agreement by a fixed id of 100.
                getRuleDetail(100L);
            }
        });
        // initSr must run before initRiderTags, because initRiderTags clears riderTagList and
        // notifies riderTagsAdapter, and both are created in initSr.
        initSr();
        initRiderTags();
    }

    private void initEvents(Long labelId) {
        // Each call replaces the EventsFragment in fl_events.
        EventsFragment eventsFragment = new EventsFragment(2);
        eventsFragment.setLabId(labelId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A transaction committed after the state is saved throws IllegalStateException. The
        // fragment is therefore skipped when a detail response arrives while the activity is
        // stopping or already destroyed.
        if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_events, eventsFragment)
                    .commit();
        }
    }

    private void getRuleDetail(Long agreementId) {
        RiderAgreementByIdRequest agreementByIdRequest = new RiderAgreementByIdRequest(agreementId);
        // On code 0 with a data object, this opens WebActivity with the agreement's title and
        // text. Any other code shows the server's msg as a toast, and a network error is ignored.
        agreementByIdRequest.request(RiderTagsActivity.this, new VolleyListenerInterface<JSONObject>(RiderTagsActivity.this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "标签规则: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        String agreementText = data.optString("agreementText");
                        String agreementTitle = data.optString("agreementTitle");
                        Intent intent = new Intent(RiderTagsActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, agreementTitle);
                        intent.putExtra(WebActivity.WEBSTR, agreementText);
                        // ACTIVITYTYPE is 1 when the rider has already joined a tag (detail panel)
                        // and 2 otherwise.
                        if (joinRiderTags) {
                            intent.putExtra(WebActivity.ACTIVITYTYPE, 1);
                        } else {
                            intent.putExtra(WebActivity.ACTIVITYTYPE, 2);
                        }
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showShort(RiderTagsActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    private void initSr() {
        bind.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // A pull-to-refresh empties the list first, so the page-1 result that loadTagList appends
        // replaces the old rows instead of adding to them.
        bind.sr.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            riderTagList.clear();
            riderTagsAdapter.notifyDataSetChanged();
            currPageNum = 1;
            getRiderTag(currPageNum, size);
        });
        // Example: with pages = 3 and currPageNum = 1, one pull raises currPageNum to 2 and
        // requests page 2. Once currPageNum reaches 3, pages > currPageNum is false, so the footer
        // stops and a "no more tags" toast shows.
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            if (pages > currPageNum) {
                currPageNum++;
                loadMore = true;
                getRiderTag(currPageNum, size);
            } else {
                bind.sr.finishLoadMore();
                ToastUtil.showShort(RiderTagsActivity.this, "暂无更多标签");
            }
        });
        // The adapter keeps this same list object, so every clear and add made on riderTagList is
        // what the RecyclerView shows once notifyDataSetChanged runs.
        riderTagList = new ArrayList<>();
        riderTagsAdapter = new RiderTagsAdapter(riderTagList);
        bind.rv.setAdapter(riderTagsAdapter);
    }

    /**
     * Full reload, used at start and after each successful register, cancel or quit: the page goes
     * back to 1, the list empties, and all three panels hide until the response picks one.
     */
    private void initRiderTags() {
        currPageNum = 1;
        bind.sr.setVisibility(View.GONE);
        bind.llRiderTagsDetail.setVisibility(View.GONE);
        bind.llRiderTagsRegister.setVisibility(View.GONE);
        // A new ProgressDialogUtil is made on every reload, and it shows a loading dialog that
        // cannot be cancelled. Both getRiderTag callbacks dismiss it.
        progressDialogUtil = new ProgressDialogUtil();
        progressDialogUtil.dismissProcess();
        progressDialogUtil.showProcess(this, "正在加载", false);
        riderTagList.clear();
        riderTagsAdapter.notifyDataSetChanged();
        getRiderTag(currPageNum, size);
    }

    private void getRiderTag(int pageNum, int size) {
        RiderTagsRequest request = new RiderTagsRequest(pageNum, size);
        // The callback first ends whichever swipe animation is running, then acts on the body.
        // Code 0 with both data and page present routes by pageType, and any other code shows the
        // server's msg.
        request.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "标签: " + result);
                progressDialogUtil.dismissProcess();
                if (refreshing){
                    bind.sr.finishRefresh(true);
                    refreshing = false;
                }
                if (loadMore){
                    bind.sr.finishLoadMore();
                    loadMore = false;
                }
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        //1 已加入 2 正在报名 3 未报名
                        int tagType = data.optInt("pageType");
                        JSONObject page = data.optJSONObject("page");
                        if (page != null) {
                            // Only pageType 1, 2 and 3 are handled. Any other value leaves every
                            // panel as it was, which after initRiderTags means all hidden.
                            switch (tagType) {
                                case 1:
                                    loadTagDetail(page);
                                    break;
                                case 2:
                                    loadTagRegistering(page);
                                    break;
                                case 3:
                                    loadTagList(page);
                                    break;
                            }
                        } else {
                            Log.e(TAG, "标签：page 为空");
                        }
                    } else {
                        Log.e(TAG, "标签：data 为空 ");
                    }
                } else {
                    ToastUtil.showShort(RiderTagsActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                progressDialogUtil.dismissProcess();
                if (refreshing){
                    refreshing = false;
                    bind.sr.finishRefresh();
                }
                if (loadMore){
                    loadMore = false;
                    // A failed load-more undoes the page increment from the listener, so the next
                    // pull asks for the same page again.
                    currPageNum--;
                    bind.sr.finishLoadMore();
                }
                Log.e(TAG, "onMyError: " + error);
            }
        });
    }

    /**
     * Records are appended and never cleared here, so paging adds rows below the ones already
     * loaded; the callers that want a fresh list clear it before the request. When a page has no
     * records, the RecyclerView is hidden.
     */
    private void loadTagList(JSONObject page) {
        joinRiderTags = false;
        bind.sr.setVisibility(View.VISIBLE);
        bind.llRiderTagsRegister.setVisibility(View.GONE);
        bind.llRiderTagsDetail.setVisibility(View.GONE);
        JSONArray array = page.optJSONArray("records");
        pages = page.optInt("pages");
        // Takes the page number the server reports rather than the one requested, so the next
        // load-more compares pages with the server's count.
        currPageNum = page.optInt("current");
        if (array.length() > 0) {
            bind.rv.setVisibility(View.VISIBLE);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                TagBean tagBean = new TagBean(jsonObject);
                riderTagList.add(tagBean);
            }
            riderTagsAdapter.notifyDataSetChanged();
        } else {
            bind.rv.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first record is used: it sets the "join <name>" label and binds the cancel button
     * to that label's id. When the name is empty, the old text and listener stay in place.
     */
    private void loadTagRegistering(JSONObject page) {
        joinRiderTags = false;
        bind.sr.setVisibility(View.GONE);
        bind.llRiderTagsRegister.setVisibility(View.VISIBLE);
        bind.llRiderTagsDetail.setVisibility(View.GONE);
        JSONArray array = page.optJSONArray("records");
        // An empty records array leaves the register panel visible with whatever it showed before.
        if (array.length() > 0) {
            JSONObject jsonObject = array.optJSONObject(0);
            if (jsonObject != null) {
                TagBean tagBean = new TagBean(jsonObject);
                String labelName = tagBean.getLabelName();
                Long labelId = tagBean.getLabelId();
                if (StringUtils.isNotNull(labelName)) {
                    bind.tvRiderTagsCurrName.setText("加入" + labelName);
                    bind.btnCancel.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            showCancelDia(labelId);
                        }
                    });
                }
            }
        }
    }

    /**
     * Only the first record is used. It fills the joined tag's name, its two rights values and the
     * quit button, then loads that label's events into fl_events. When the name is empty, none of
     * these are updated.
     */
    private void loadTagDetail(JSONObject page) {
        joinRiderTags = true;
        bind.sr.setVisibility(View.GONE);
        bind.llRiderTagsRegister.setVisibility(View.GONE);
        bind.llRiderTagsDetail.setVisibility(View.VISIBLE);
        JSONArray array = page.optJSONArray("records");
        if (array.length() > 0) {
            JSONObject jsonObject = array.optJSONObject(0);
            if (jsonObject != null) {
                TagBean tagBean = new TagBean(jsonObject);
                String labelName = tagBean.getLabelName();
                Long labelId = tagBean.getLabelId();
                TagBean.Rights rights = tagBean.getRights();
                if (StringUtils.isNotNull(labelName)) {
                    bind.tvRiderTagsNameDetail.setText(labelName);
                    bind.btnQuit.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            showQuitDia(labelId);
                        }
                    });
                    initEvents(labelId);
                    // Receive-order right is shown as "+N". The free-turn right goes through
                    // getSpan so the number and the unit are sized differently.
                    bind.tvTagDetailBei.setText("+" + rights.getAddReceiveOrder());
                    SpannableString s = getSpan(rights.getAddFreeTurnOrder() + "次/天");
                    bind.tvTagDetailZhuang.setText(s);
                }
            }

        }
    }

    /**
     * Expects text that ends in the 3-character suffix "次/天". The last character is scaled to 0.8
     * and everything before the suffix to 1.1, while the middle two characters keep normal size.
     * Example: "12次/天" has length 5, so "天" (index 4) is scaled to 0.8 and "12" (indexes 0–1) to
     * 1.1.
     */
    private SpannableString getSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置0.8倍大小
        spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置1.1倍大小
        return spannableString;
    }

    private void quitTags(Long labelId) {
        RiderQuitTagsRequest tagsRequest = new RiderQuitTagsRequest(labelId);
        // On code 0 the whole screen reloads, which now lands on the list or another panel
        // according to the server. Otherwise the msg is shown, and a network error is only logged.
        tagsRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "退出标签: " + result);
                if (result.optInt("code") == 0) {
                    initRiderTags();
                } else {
                    ToastUtil.showShort(RiderTagsActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "quitTags: " + error);
            }
        });
    }

    /**
     * The type is 1 when signing up (from showRegisterDia) and 2 when cancelling a pending sign-up
     * (from showCancelDia). Success reloads the screen just as quitTags does.
     */
    private void registerOrCancel(Long labelId, int type) {
        RiderRegisterOrCancelTagsRequest cancelTagsRequest = new RiderRegisterOrCancelTagsRequest(type, labelId);
        cancelTagsRequest.request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e(TAG, "报名或取消报名标签: " + result);
                if (result.optInt("code") == 0) {
                    initRiderTags();
                } else {
                    ToastUtil.showShort(RiderTagsActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.e(TAG, "错误: " + error);
            }
        });
    }

    private void showCancelDia(Long labelId) {
        showDia("确认取消？", "取消报名将失去标签活动参与资格", getColor(R.color.tv_red_DD3700), "取消", "确认", new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is closed before the request, so a second confirm tap cannot reach
                // the same listener.
                dismissDia();
                registerOrCancel(labelId, 2);
            }
        });
    }

    private void showQuitDia(Long labelId) {
        showDia("", "退出当前标签？", Color.BLACK, "取消", "确认", new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissDia();
                quitTags(labelId);
            }
        });
    }

    private void showRegisterDia(String labelName, Long labelId) {
        // No dialog opens when the tag has no name.
        if (StringUtils.isNotNull(labelName)) {
            String s = "加入" + labelName;
            // An empty cancel label makes showDia hide the cancel button, so this dialog has only
            // the confirm button, and touching outside it dismisses it.
            showDia("", s, Color.BLACK, "", "确认报名", new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismissDia();
                    registerOrCancel(labelId, 1);
                }
            });
        }
    }

    private void dismissDia() {
        if (riderTagDia != null && riderTagDia.isShowing()) {
            riderTagDia.dismiss();
        }
    }

    /**
     * Builds a fresh dialog each time and stores it in riderTagDia. An empty title, message or
     * cancel label hides that view instead of showing blank text. The confirm button always shows
     * and runs sureClick, and the caller's listener must call dismissDia itself because showDia
     * does not close the dialog on confirm.
     */
    private void showDia(String title, String message, int msgColor, String cancel, String sure, View.OnClickListener sureClick) {
        riderTagDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogBaseBinding binding = DialogBaseBinding.inflate(getLayoutInflater());
        riderTagDia.setContentView(binding.getRoot());
        riderTagDia.setCanceledOnTouchOutside(true);
        Window window = riderTagDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        // Wrap-content layout, together with the centre gravity, makes the dialog only as big as
        // its text and buttons instead of full width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (StringUtils.isNotNull(title)) {
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(message)) {
            binding.tvMessage.setText(message);
            binding.tvMessage.setTextColor(msgColor);
        } else {
            binding.tvMessage.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(cancel)) {
            binding.btnCancel.setText(cancel);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
        }
        binding.btnSure.setText(sure);
        // The dialog is shown before its button listeners are set. This works because taps are
        // handled only after this method returns on the main thread.
        if (riderTagDia != null && !riderTagDia.isShowing()) {
            riderTagDia.show();
        }
        binding.btnCancel.setOnClickListener(v -> {
            dismissDia();
        });
        binding.btnSure.setOnClickListener(sureClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open confirmation dialog so it does not outlive the activity's window.
        dismissDia();
    }

    /**
     * Binds the list panel's rows. Each row's button opens the sign-up dialog for that row's label
     * id and name.
     */
    class RiderTagsAdapter extends RecyclerView.Adapter<RiderTagsAdapter.RiderTagsHolder> {

        private List<TagBean> tags;

        public RiderTagsAdapter(List<TagBean> tags) {
            // Stores the reference without copying, so rows always reflect the activity's
            // riderTagList.
            this.tags = tags;
        }

        @NonNull
        @Override
        public RiderTagsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRiderTagBinding binding = ItemRiderTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RiderTagsHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RiderTagsHolder holder, int position) {
            TagBean tagBean = tags.get(position);
            if (tagBean != null) {
                Long labelId = tagBean.getLabelId();
                String labelName = tagBean.getLabelName();
                TagBean.Rights rights = tagBean.getRights();
                Integer addReceiveOrder = rights.getAddReceiveOrder();
                Integer addFreeTurnOrder = rights.getAddFreeTurnOrder();
                // An empty name is written as "" on purpose, because recycled holders would
                // otherwise keep the previous row's name.
                if (StringUtils.isNotNull(labelName)) {
                    holder.tvTagName.setText(labelName);
                } else {
                    holder.tvTagName.setText("");
                }
                // The rights are read without a null check. A null Integer concatenates as the
                // text "null", and getSpan still works on it since the suffix is the same.
                holder.tvZhuan.setText(getSpan(addFreeTurnOrder + "次/天"));
                holder.tvBei.setText("+" + addReceiveOrder);
                // The listener is replaced on every bind, so a recycled row always opens the
                // dialog for the label it now shows.
                holder.tvBtn.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showRegisterDia(labelName, labelId);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        class RiderTagsHolder extends RecyclerView.ViewHolder {
            private TextView tvZhuan, tvBei;
            private TextView tvTagName;
            private TextView tvBtn;

            public RiderTagsHolder(@NonNull View itemView) {
                super(itemView);
                // The views are looked up by id from the inflated item root instead of through the
                // ItemRiderTagBinding, which is used only to inflate the layout.
                tvZhuan = itemView.findViewById(R.id.tv_tag_zhuang);
                tvBei = itemView.findViewById(R.id.tv_tag_bei);
                tvTagName = itemView.findViewById(R.id.tv_rider_tags_name);
                tvBtn = itemView.findViewById(R.id.tv_btn);
            }
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "标签骑手";
    }
}
