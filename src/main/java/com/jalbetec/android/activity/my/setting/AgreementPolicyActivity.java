/*
 * Shows a pull-to-refresh list of agreements fetched from the server and opens the chosen one's
 * text in WebActivity. onCreate sets up the list and its adapter, then loads the data; each
 * refresh clears the list and loads it again. Rows are kept as raw JSONObjects in agreeList, which
 * the adapter holds by reference, so appending to the list and notifying the adapter updates the
 * screen. Tapping a row that has a usable id fetches that agreement's detail and opens it with its
 * title and text.
 */
package com.jalbetec.android.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.databinding.ActivityAgreementPolicyBinding;
import com.jalbetec.android.request.agreement.RiderAgreementByIdRequest;
import com.jalbetec.android.request.agreement.RiderAgreementByTenantCodeRequest;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.widget.latout_manager.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgreementPolicyActivity extends BaseActivity<ActivityAgreementPolicyBinding> {
    private ActivityAgreementPolicyBinding bind;
    private AgreementPolicyAdapter agreementPolicyAdapter;
    /**
     * The same list instance is handed to the adapter, so the activity and the adapter read and
     * write one shared list.
     */
    private List<JSONObject> agreeList;
    @Override
    protected ActivityAgreementPolicyBinding onCreateViewBinding() {
        return ActivityAgreementPolicyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be cached before initView, which reads it.
        bind = getBind();

        initView();

        initAgreement();
    }

    private void initView() {
        bind.rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bind.sr.setRefreshHeader(new MaterialHeader(this));
        bind.sr.setOnRefreshListener(refreshLayout -> {
            // The list is cleared and the adapter notified before reloading because showAgreement
            // only appends, so skipping this step would duplicate every row.
            agreeList.clear();
            agreementPolicyAdapter.notifyDataSetChanged();

            initAgreement();
        });

        // The list and adapter are created after the refresh listener is attached; the listener
        // reads them only when a refresh actually happens.
        agreeList = new ArrayList<>();
        agreementPolicyAdapter = new AgreementPolicyAdapter(agreeList);
        bind.rv.setAdapter(agreementPolicyAdapter);
    }

    private void initAgreement() {
        RiderAgreementByTenantCodeRequest request = new RiderAgreementByTenantCodeRequest();
        request.request(this,new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                // finishRefresh runs on both the success and the error path, so the refresh
                // spinner stops either way.
                bind.sr.finishRefresh();

                Log.e("TAG", "协议列表: "+result );

                int resultCode = result.optInt("code");
                // Code 0 means success; any other code shows the server's msg as a toast and
                // leaves the list as it is.
                if(resultCode == 0){
                    JSONArray rows = result.optJSONArray("data");
                    showAgreement(rows);
                }else {
                    ToastUtil.showShort(AgreementPolicyActivity.this,result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {
                bind.sr.finishRefresh();
            }
        });
    }

    private void showAgreement(JSONArray rows) {
        // A null or empty array leaves the list untouched, so after a refresh that returns nothing
        // the list stays empty.
        if (rows == null || rows.length() == 0) {
            return;
        }
        for (int i = 0; i < rows.length(); i++) {
            // optJSONObject yields null for entries that are not objects; such nulls are still
            // added, and the adapter skips binding them.
            JSONObject jsonObject = rows.optJSONObject(i);
            agreeList.add(jsonObject);
            agreementPolicyAdapter.notifyDataSetChanged();
        }
    }

    private void getAgreeDetail(Long id) {
        RiderAgreementByIdRequest request = new RiderAgreementByIdRequest(id);
        request.request(this,new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {
                Log.e("APA", "协议详情: "+result );

                int resultCode = result.optInt("code");
                if(resultCode == 0){
                    JSONObject data = result.optJSONObject("data");
                    // Without a data object nothing happens, not even a toast.
                    if(data != null){
                        String content = data.optString("agreementText");
                        String title = data.optString("agreementTitle");

                        Intent intent = new Intent(AgreementPolicyActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEBTITLE, title);
                        // The agreement text itself, not a URL, is passed under WEBSTR for
                        // WebActivity to show.
                        intent.putExtra(WebActivity.WEBSTR, content);
                        startActivity(intent);
                    }
                }else {
                    ToastUtil.showShort(AgreementPolicyActivity.this,result.optString("msg"));
                }
                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

            }
        });
    }

    @Override
    protected String getResourceIdTitle() {
        return "协议与政策";
    }

    /**
     * A non-static inner class, so the click handler can call getAgreeDetail on the enclosing
     * activity.
     */
    class AgreementPolicyAdapter extends RecyclerView.Adapter<AgreementPolicyAdapter.AgreementHolder>{
        private List<JSONObject> list;

        public AgreementPolicyAdapter(List<JSONObject> list) {
            this.list = list;
        }

        @Override
        public AgreementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement_policy, parent, false);
            return new AgreementHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull AgreementHolder holder, int position) {
            JSONObject jsonObject = list.get(position);
            if(jsonObject != null){
                String idStr = jsonObject.optString("id");
                // -1 marks "no usable id": optString returns "" for a missing key and the text
                // "null" for a JSON null, and both leave id at -1 so a tap does nothing. A
                // non-numeric id such as "abc" makes Long.valueOf throw.
                long id = -1;
                if(!TextUtils.isEmpty(idStr) && !TextUtils.equals(idStr,"null")){
                    id = Long.valueOf(idStr);
                }
                String agreementTitle = jsonObject.optString("agreementTitle");
                holder.agreement.setText(agreementTitle);
                // The lambda needs an effectively final copy, because id may be reassigned above.
                long finalId = id;
                holder.agreement.setOnClickListener(v->{
                    if(finalId != -1){
                        getAgreeDetail(finalId);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class AgreementHolder extends RecyclerView.ViewHolder{
            private final TextView agreement;

            public AgreementHolder(View itemView) {
                super(itemView);

                agreement = itemView.findViewById(R.id.agreement);
            }
        }
    }
}
