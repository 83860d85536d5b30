/*
 * Entry page of the invite-reward campaign for the user's stored city. onCreate reads the city id
 * and, when only the "NONE" default comes back, returns before wiring any button or sending a
 * query. Otherwise the header's "邀请记录" link opens InviteDetailActivity and the invite button opens
 * InvitePrizeActivity, both passing inviteId and the city id. initInviteActivity then asks the
 * server for the city's campaign and shows either the invite button or the no-campaign view.
 */
package com.jalbetec.android.activity.my.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityInviteBinding;
import com.jalbetec.android.request.invite.InviteActivityRequest;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import org.json.JSONObject;

/**
 * 邀请有奖
 */
public class InviteActivity extends BaseActivity<ActivityInviteBinding> {

    /**
     * Null until the server returns a campaign id; a click before that passes null as the extra.
     */
    private Long inviteId;
    private ActivityInviteBinding bind;
    private String TAG = "InviteActivity";
    private String cityId;

    /**
     * Extra key also read by InviteDetailActivity to get the campaign id.
     */
    public static String INVITE_ID = "inviteId";

    @Override
    protected ActivityInviteBinding onCreateViewBinding() {
        return ActivityInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        // "NONE" is the default handed to SharedPreferencesUtil, so it marks that no city id is
        // stored.
        if (TextUtils.equals(SharedPreferencesUtil.getString(this, "city_id", "NONE"), "NONE")) {
            Log.e(TAG,"cityId is null ");
            return;
        }
        cityId = SharedPreferencesUtil.getString(this, "city_id", "NONE");
        bind.included.tvTopOther.setText("邀请记录");
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        // The header's extra text becomes a link to the invite records page.
        bind.included.tvTopOther.setOnClickListener(v -> {
            Intent intent = new Intent(this, InviteDetailActivity.class);
            intent.putExtra(INVITE_ID, inviteId);
            intent.putExtra("city_id", cityId);
            startActivity(intent);
            // Slides the records page in from the right.
            overridePendingTransition(R.anim.anim_right_enter_left, R.anim.bottom_silent);
        });
        bind.btnInvite.setOnClickListener(v -> {
            Intent intent = new Intent(this, InvitePrizeActivity.class);
            intent.putExtra(INVITE_ID, inviteId);
            intent.putExtra("city_id", cityId);
            startActivity(intent);
        });
        initInviteActivity();
    }

    /**
     * 查询邀请活动
     */
    private void initInviteActivity() {
        if (!TextUtils.equals(cityId, "NONE")) {
            // Integer.valueOf throws NumberFormatException if the stored city id is not numeric
            // text.
            new InviteActivityRequest(Integer.valueOf(cityId)).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public JSONObject onMySuccess(JSONObject jsonObject) {
                    Log.e("TAG", "活动查询: " + jsonObject);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // optString turns a numeric id into text, so id 42 becomes "42" and
                            // then Long 42; empty text or the text "null" both count as no
                            // campaign.
                            String id = data.optString("inviteId");
                            if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "null")) {
                                bind.cityNoInvite.setVisibility(View.GONE);
                                inviteId = Long.valueOf(id);
                                bind.btnInvite.setVisibility(View.VISIBLE);
                            } else {
                                bind.btnInvite.setVisibility(View.GONE);
                                bind.cityNoInvite.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bind.btnInvite.setVisibility(View.GONE);
                            bind.cityNoInvite.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showShort(InviteActivity.this, jsonObject.optString("msg"));
                    }
                    return null;
                }

                // Errors are ignored, so the button and the no-campaign view keep their layout
                // defaults.
                @Override
                public void onMyError(VolleyError volleyError) {

                }
            });
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "邀请有奖";
    }
}
