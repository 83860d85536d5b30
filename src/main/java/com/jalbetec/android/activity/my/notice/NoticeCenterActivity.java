package com.jalbetec.android.activity.my.notice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.beans.NoticeBean;
import com.jalbetec.android.databinding.ActivityNoticeCenterBinding;
import com.jalbetec.android.request.notice.NoticePageRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.StringUtils;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class NoticeCenterActivity extends BaseActivity<ActivityNoticeCenterBinding> {

    /**
     * page is 1-based and is the next page to request. pages is the total page count from the
     * latest successful response; it stays 0 until one arrives, so a load-more before that only
     * shows the no-more toast.
     */
    private int page = 1;
    private int pages = 0;
    private ActivityNoticeCenterBinding bind;
    private MessageCenterAdapter messageCenterAdapter;
    private List<NoticeBean> messageList;
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected ActivityNoticeCenterBinding onCreateViewBinding() {
        return ActivityNoticeCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getResourceIdTitle() {
        return "消息中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
        progressDialogUtil = new ProgressDialogUtil();
    }

    private void initView() {

        // Tab position is passed straight through as messageType: position 0 requests all
        // messages, position 1 only unread ones.
        bind.tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0://默认全部
                        reloadList(0);
                        break;
                    case 1://未读
                        reloadList(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh always reloads type 0, whichever tab is selected.
        bind.sr.setOnRefreshListener(refreshLayout -> reloadList(0));//默认加载全部
        bind.sr.setOnLoadMoreListener(refreshLayout -> {
            // The check runs after the increment, so with pages = 3 a load-more on page 3 moves to
            // page 4, finds 4 > 3 and only ends the load-more animation.
            page++;
            if (page > pages) {
                ToastUtil.showShort(NoticeCenterActivity.this, "暂无更多消息");
                bind.sr.finishLoadMore();
            } else {
                // Further pages are always requested with type 0.
                loadData(0);
            }
        });
        // The adapter keeps this same list instance, so clears and appends made here show up after
        // a notify call.
        messageList = new ArrayList<>();
        messageCenterAdapter = new MessageCenterAdapter(messageList);
        bind.rv.setAdapter(messageCenterAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return from the detail screen, so read marks refresh;
        // it reloads the selected tab's type from page 1.
        reloadList(bind.tl.getSelectedTabPosition());
    }

    private void reloadList(int messageType) {
        // The shared list is emptied and the adapter told before the new request, so the adapter
        // never binds positions that no longer exist.
        messageList.clear();
        messageCenterAdapter.notifyDataSetChanged();
        page = 1;
        loadData(messageType);
    }

    private void loadData(int messageType) {   //0. 全部，1. 未查看
        if (progressDialogUtil != null) {
            progressDialogUtil.showProcess(this, "加载中...", false, 2000);
        }
        new NoticePageRequest(page, messageType).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // Both indicators are ended because this callback cannot tell whether a refresh or
                // a load-more started the request.
                bind.sr.finishLoadMore();
                bind.sr.finishRefresh();
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e("TAG", "消息列表: " + result);
                if (result.optInt("code") == 0) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        // Overwritten on every page response, so the load-more limit follows the
                        // latest server count.
                        pages = data.optInt("pages");
                        JSONArray array = data.optJSONArray("records");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.optJSONObject(i);
                            NoticeBean bean = new NoticeBean(jsonObject);
                            // Records are appended, so the list builds up page by page until
                            // reloadList clears it.
                            messageList.add(bean);
                        }
                        messageCenterAdapter.notifyDataSetChanged();
                    }
                    // The empty view depends on the whole built-up list, not on whether this page
                    // had records.
                    if (messageList != null && messageList.size() != 0) {
                        bind.rv.setVisibility(View.VISIBLE);
                        bind.llIsNull.setVisibility(View.GONE);
                    } else {
                        bind.rv.setVisibility(View.GONE);
                        bind.llIsNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-zero code the list and view visibility stay as they were; only the
                    // server message is shown. A failed load-more is asked again next time.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showShort(NoticeCenterActivity.this, result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                if (page > 1) {
                    page--;
                }
                bind.sr.finishLoadMore();
                bind.sr.finishRefresh();
                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e("TAG", "onMyError: " + error);
            }
        });
    }

    /**
     * Holds the activity's list instance rather than a copy, so it always reflects the activity's
     * clears and appends.
     */
    class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MessageCenterHolder> {

        private List<NoticeBean> messageList;

        public MessageCenterAdapter(List<NoticeBean> messageList) {
            this.messageList = messageList;
        }


        @NonNull
        @Override
        public MessageCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_center, parent, false);
            return new MessageCenterHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageCenterHolder holder, int position) {
            NoticeBean bean = messageList.get(position);
            int readStatus = bean.getReadStatus();
            String time = bean.getTime();
            String title = bean.getTitle();
            String id = bean.getId();
            if (StringUtils.isNotNull(time)) {
                holder.tvMessageTime.setText(TimeUtil.formatTime(time));
            } else {
                holder.tvMessageTime.setText("");
            }
            if (StringUtils.isNotNull(title)) {
                holder.tvMessageTitle.setText(title);
            } else {
                holder.tvMessageTitle.setText("");
            }
            // readStatus 0 means unread. INVISIBLE keeps the marker's space so the row layout does
            // not shift between read and unread items.
            if (readStatus == 0) { //未读状态显示未读标记
                holder.messageUnread.setVisibility(View.VISIBLE);
            } else {
                holder.messageUnread.setVisibility(View.INVISIBLE);
            }
            holder.clItemMsg.setOnClickListener(view -> {
                Intent intent = new Intent(NoticeCenterActivity.this, NoticeDetailActivity.class);
                intent.putExtra(NoticeDetailActivity.MessageId, id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_enter_left, R.anim.anim_right_to_left);
            });
        }

        @Override
        public int getItemCount() {
            return messageList.size();
        }

        class MessageCenterHolder extends RecyclerView.ViewHolder {
            private final TextView tvMessageTime;
            private final TextView tvMessageTitle;
            private final View messageUnread;
            private final ConstraintLayout clItemMsg;

            public MessageCenterHolder(@NonNull View itemView) {
                super(itemView);
                tvMessageTime = itemView.findViewById(R.id.tv_msg_time);
                tvMessageTitle = itemView.findViewById(R.id.tv_msg_title);
                clItemMsg = itemView.findViewById(R.id.cl_item_msg);
                messageUnread = itemView.findViewById(R.id.iv_msg_unread);
            }
        }
    }
}
