/*
 * Shows the rider's invite campaign screen: it reads an invite id and city id from the launching
 * intent, masks the saved rider name, then sends four independent network requests whose callbacks
 * fill the campaign dates and city, the reward amounts and up to six task slots, the running
 * totals, and the invite link. The link, masked name, friend reward and dates are kept in fields
 * so the later popups can read them, and until a response arrives those fields hold their
 * defaults. The QR entry opens a dialog that draws the link as a QR code and can save a snapshot
 * of that dialog to the gallery. The two share entries open a confirmation dialog before sharing
 * the link through the WeChat utility. Both popups reuse the single dialog field, which onDestroy
 * dismisses if it is still showing.
 */
package com.jalbetec.android.activity.my.invite;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ConvertUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityInvitePrizeBinding;
import com.jalbetec.android.databinding.DialogInvitePrizeQrBinding;
import com.jalbetec.android.databinding.DialogOrderBaseBinding;
import com.jalbetec.android.request.invite.InviteDetailRequest;
import com.jalbetec.android.request.invite.InviteRecordRequest;
import com.jalbetec.android.request.invite.InviteRuleRequest;
import com.jalbetec.android.request.invite.InviteUrlRequest;
import com.jalbetec.android.util.DialogBaseUtil;
import com.jalbetec.android.util.QrCode;
import com.jalbetec.android.util.SharedPreferencesUtil;
import com.jalbetec.android.util.TimeUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.jalbetec.android.util.WeChatShareUtil;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvitePrizeActivity extends BaseActivity<ActivityInvitePrizeBinding> {

    /**
     * Set from getBind in onCreate before inviteDetail runs, so every response callback and click
     * handler can write through it.
     */
    private ActivityInvitePrizeBinding bind;
    /** 开始时间 */
    private String startTime;
    /** 结束时间 */
    private String endTime;
    /** 邀请活动ID */
    private long inviteId;
    /** 城市ID */
    private String cityId;
    /** 当前登录用户姓名 */
    private String name;
    /** 邀请好友奖金 */
    private int inviteeReduce;
    /** DIALOG */
    private Dialog dialog;
    /** 微信分享 */
    private WeChatShareUtil weChatShareUtil;
    /** 邀请链接 */
    private String inviteUrl;

    @Override
    protected ActivityInvitePrizeBinding onCreateViewBinding() {
        return ActivityInvitePrizeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind = getBind();
        // 获取上一界面的传值
        inviteId = getIntent().getLongExtra(InviteActivity.INVITE_ID, -1);
        // cityId stays a string here; the rule, record and link requests parse it with
        // Integer.valueOf, and the detail button passes it on unchanged. The long extra read above
        // falls back to -1 when absent, which inviteDetail treats as no campaign.
        cityId = getIntent().getStringExtra("city_id");

        // 右上角规则
        bind.included.tvTopOther.setText("规则");
        // The colour is resolved with a null theme, so the plain resource value is used.
        bind.included.tvTopOther.setTextColor(getResources().getColor(R.color.tv_333333, null));
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        // The rules screen is started without extras and only shows its own fixed layout.
        bind.included.tvTopOther.setOnClickListener(v -> {
            // 跳转到活动规则界面
            Intent intent = new Intent(InvitePrizeActivity.this, InviteRulesActivity.class);
            startActivity(intent);
        });

        // 获取微信分享工具端对象
        weChatShareUtil = WeChatShareUtil.getInstance(this);

        // 加载姓名，只显示最后一个字，其余用*代替
        name = SharedPreferencesUtil.getString(InvitePrizeActivity.this, "save_rider_name", "");
        // Masking keeps only the final character: a three-character name becomes two asterisks
        // plus its last character, and a one-character name passes through unchanged because the
        // loop runs zero times. The masked text replaces the field, so the share title and QR
        // dialog only see this form.
        if (!TextUtils.isEmpty(name)) {
            String tempStr = "";
            for (int i = 0; i < name.length() - 1; i++) {
                tempStr += "*";
            }
            // Safe only because the empty case was excluded above; substring(length - 1) needs at
            // least one character.
            tempStr += name.substring(name.length() - 1);
            name = tempStr;
        }
        // 调取活动详情接口
        inviteDetail();
        // 核心初始化
        initView();
    }

    /**
     * 调取活动详情接口
     */
    private void inviteDetail() {
        // With no campaign id none of the four requests is sent, so the views keep their layout
        // text and inviteUrl stays null. Otherwise the requests go out back to back without
        // waiting on each other, so their callbacks may arrive in any order, and each one touches
        // only its own views or fields.
        if (inviteId == -1)
            return;
        // 邀请者活动明细
        new InviteDetailRequest(inviteId)
                .request(InvitePrizeActivity.this, new VolleyListenerInterface<JSONObject>(InvitePrizeActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        // Every callback logs the raw response at error level under the tag TAG
                        // before parsing it.
                        Log.e("TAG", "时间地点: " + result);

                        // Success is a code of 0; optInt also yields 0 when the key is absent, so
                        // a response without a code is handled as success. Any other code shows
                        // the server's msg text as a short toast, the same in all four callbacks.
                        if (result.optInt("code") == 0) {
                            JSONObject data = result.optJSONObject("data");
                            if (data != null) {
                                // 获取该城市激活时间
                                startTime = data.optString("startTime");
                                // 获取该城市结束时间
                                endTime = data.optString("endTime");
                                // 省份城市
                                String city = data.optString("city");
                                // optString returns an empty string for an absent key, so a
                                // missing value leaves the layout's default text in place.
                                if (!TextUtils.isEmpty(startTime))
                                    bind.tvInStartTime.setText(TimeUtil.conventionFormat(startTime));
                                if (!TextUtils.isEmpty(endTime))
                                    bind.tvInEndTime.setText(TimeUtil.conventionFormat(endTime));
                                if (!TextUtils.isEmpty(city))
                                    bind.tvInCity.setText(city);
                            }
                        } else {
                            ToastUtil.showShort(InvitePrizeActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    // Failures are ignored, so the date and city views keep whatever they showed
                    // before.
                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });
        // 活动规则
        new InviteRuleRequest(inviteId, Integer.valueOf(cityId))
                .request(InvitePrizeActivity.this, new VolleyListenerInterface<JSONObject>(InvitePrizeActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "任务详情: " + result);

                        if (result.optInt("code") == 0) {
                            JSONObject data = result.optJSONObject("data");
                            if (data != null) {
                                // 邀请者获得的奖励
                                int inviterReduce = data.optInt("inviterReduce");
                                String inviterReduceStr = inviterReduce + "元";
                                SpannableString sp_inviterReduce = new SpannableString(inviterReduceStr);
                                // The span covers only the last character, the currency unit
                                // appended above, and draws it at half size: for inviterReduce 50
                                // the text is "50元" and the span runs from index 2 to 3.
                                sp_inviterReduce.setSpan(new RelativeSizeSpan(0.5f), sp_inviterReduce.length() - 1, sp_inviterReduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                bind.tvInMyMoney.setText(sp_inviterReduce);
                                // 被邀请的好友获得的奖励
                                inviteeReduce = data.optInt("inviteeReduce");
                                // A friend reward of 0 hides the friend amount and both tip views;
                                // any other value shows all three again. The value is also kept in
                                // inviteeReduce for the QR dialog's award text.
                                if (inviteeReduce == 0) {
                                    bind.tvTip.setVisibility(View.GONE);
                                    bind.tvInMyTip.setVisibility(View.GONE);
                                    bind.tvInFriMoney.setVisibility(View.GONE);
                                } else {
                                    String s1 = inviteeReduce + "元";
                                    SpannableString sp_inviteeReduce = new SpannableString(s1);
                                    sp_inviteeReduce.setSpan(new RelativeSizeSpan(0.5f), sp_inviteeReduce.length() - 1, sp_inviteeReduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);;
                                    bind.tvInFriMoney.setText(sp_inviteeReduce);

                                    bind.tvInFriMoney.setVisibility(View.VISIBLE);
                                    bind.tvTip.setVisibility(View.VISIBLE);
                                    bind.tvInMyTip.setVisibility(View.VISIBLE);
                                }
                                // 任务奖励列表
                                JSONArray riderInviteActivityRuleVo = data.optJSONArray("riderInviteActivityRuleVo");
                                // A null or empty rule list leaves every task slot at its layout
                                // visibility.
                                if (riderInviteActivityRuleVo!=null && riderInviteActivityRuleVo.length() > 0) {
                                    for (int i = 0; i < riderInviteActivityRuleVo.length(); i++) {
                                        JSONObject json = riderInviteActivityRuleVo.optJSONObject(i);
                                        // 奖励金额
                                        int inviterReduce1 = json.optInt("inviterReduce");
                                        // 被邀请者奖励（未使用）
                                        int riderReduce = json.optInt("inviteeReduce");
                                        // 注册后完成多少单
                                        int registerAfterOrder = json.optInt("registerAfterOrder");
                                        // 注册后多久天数
                                        int registerAfterDay = json.optInt("registerAfterDay");
                                        // 顺序
                                        int sort = json.optInt("sort");
                                        // 任务名称
                                        String taskName = json.optString("taskName");

                                        // This test depends only on the list length, so it gives
                                        // the same result on every pass: more than three rules
                                        // shows both llRw46 and llRw13, otherwise only llRw13.
                                        if (riderInviteActivityRuleVo.length() > 3) {
                                            bind.llRw46.setVisibility(View.VISIBLE);
                                            bind.llRw13.setVisibility(View.VISIBLE);
                                        } else {
                                            bind.llRw13.setVisibility(View.VISIBLE);
                                        }
                                        // sort picks the slot to fill: values 1 to 6 each map to
                                        // one fixed group of views, any other value is skipped,
                                        // and when two rules share a sort the later one's values
                                        // stay in that slot. For example, a rule with sort 2,
                                        // inviterReduce 30, registerAfterDay 7 and
                                        // registerAfterOrder 20 makes llRw2 visible with "￥30",
                                        // "好友7天内" and "累计完成20单".
                                        switch (sort) {
                                            case 1:
                                                bind.llRw1.setVisibility(View.VISIBLE);
                                                bind.tvRw1Money.setText("￥" + inviterReduce1);
                                                bind.tvRw1Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw1Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw1Title.setText(taskName);
                                                break;
                                            case 2:
                                                bind.llRw2.setVisibility(View.VISIBLE);
                                                bind.tvRw2Money.setText("￥" + inviterReduce1);
                                                bind.tvRw2Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw2Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw2Title.setText(taskName);
                                                break;
                                            case 3:
                                                bind.llRw3.setVisibility(View.VISIBLE);
                                                bind.tvRw3Money.setText("￥" + inviterReduce1);
                                                bind.tvRw3Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw3Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw3Title.setText(taskName);
                                                break;
                                            case 4:
                                                bind.llRw4.setVisibility(View.VISIBLE);
                                                bind.tvRw4Money.setText("￥" + inviterReduce1);
                                                bind.tvRw4Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw4Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw4Title.setText(taskName);
                                                break;
                                            case 5:
                                                bind.llRw5.setVisibility(View.VISIBLE);
                                                bind.tvRw5Money.setText("￥" + inviterReduce1);
                                                bind.tvRw5Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw5Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw5Title.setText(taskName);
                                                break;
                                            case 6:
                                                bind.llRw6.setVisibility(View.VISIBLE);
                                                bind.tvRw6Money.setText("￥" + inviterReduce1);
                                                bind.tvRw6Day.setText("好友" + registerAfterDay + "天内");
                                                bind.tvRw6Num.setText("累计完成" + registerAfterOrder + "单");
                                                bind.tvRw6Title.setText(taskName);
                                                break;
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showShort(InvitePrizeActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });

        new InviteRecordRequest(inviteId, Integer.valueOf(cityId))
                .request(InvitePrizeActivity.this, new VolleyListenerInterface<JSONObject>(InvitePrizeActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "已完成任务: " + result);

                        if (result.optInt("code") == 0) {
                            JSONObject data = result.optJSONObject("data");
                            if (data != null) {
                                // 邀请中骑手数量
                                int runningInviteCount = data.optInt("runningInviteCount");
                                // 累计入账金额
                                int creditedAmount = data.optInt("creditedAmount");
                                // 累计待入账金额
                                int toBeCreditedAmount = data.optInt("toBeCreditedAmount");


                                // The totals are turned into text by string concatenation, with no
                                // unit or formatting added.
                                bind.tvRunRiderCount.setText(runningInviteCount + "");
                                bind.tvToBeAmount.setText(toBeCreditedAmount + "");
                                bind.tvCreditAmount.setText(creditedAmount + "");
                            }
                        }else {
                            ToastUtil.showShort(InvitePrizeActivity.this, result.optString("msg"));
                        }

                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });

        // 获取邀请链接
        new InviteUrlRequest(inviteId, Integer.valueOf(cityId))
                .request(InvitePrizeActivity.this, new VolleyListenerInterface<JSONObject>(InvitePrizeActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e("TAG", "获取链接: " + result);

                        // The link is the whole data value read as text, and it stays null until
                        // this callback succeeds; the QR dialog and the share actions read it at
                        // the moment they are used. optString renders a JSON null data value as
                        // the text "null", which showQRDialog checks for.
                        if (result.optInt("code") == 0) {
                            // 邀请url
                            inviteUrl = result.optString("data");
                        }else {
                            ToastUtil.showShort(InvitePrizeActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });
    }

    /**
     * Only wires click listeners; all displayed data comes from inviteDetail, which onCreate calls
     * just before this.
     */
    private void initView() {
        // 初始化点击事件
        initClick();
    }

    /**
     * The listeners read the shared fields when tapped, not now, so taps after the responses
     * arrive see the filled-in link, name and reward.
     */
    private void initClick() {
        // 二维码点击事件
        bind.llQr.setOnClickListener(v -> {
            // 生成二维码弹窗
            showQRDialog();
        });
        // 微信点击事件
        bind.llWx.setOnClickListener(v -> {
            // The flag changes only the final shareUrl argument: false here leads to 0, true in
            // the entry below leads to 1.
            showWxDialog(false);
        });
        // 朋友圈点击事件
        bind.llPyq.setOnClickListener(v -> {
            showWxDialog(true);
        });
        // 查看详情点击
        bind.btnDetail.setOnClickListener(v -> {
            // 跳转邀请详情界面
            Intent iIn = new Intent(InvitePrizeActivity.this, InviteDetailActivity.class);
            // The id and city string go on under the same keys this screen reads in onCreate.
            iIn.putExtra(InviteActivity.INVITE_ID,inviteId);
            iIn.putExtra("city_id",cityId);
            startActivity(iIn);
            overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        });
    }

    /**
     * 显示微信弹窗
     *
     * @param isPyq 朋友圈
     */
    private void showWxDialog(boolean isPyq) {
        // Each call builds a new dialog and stores it in the shared field, replacing any earlier
        // reference, so onDestroy can only dismiss the most recent one.
        dialog = new Dialog(InvitePrizeActivity.this, R.style.MyDialogQRBottom);

        DialogOrderBaseBinding dialogWxBinding = DialogOrderBaseBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogWxBinding.getRoot());
        // Tapping outside closes the dialog without running either button handler, so no share
        // happens.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 自定义弹窗样式
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.getDecorView().setDrawingCacheEnabled(true);
        window.getDecorView().buildDrawingCache();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹窗view内容数据
        dialogWxBinding.tvTitle.setVisibility(View.INVISIBLE);
        dialogWxBinding.tvMessage.setText("即将离开星河配送-骑手端，前往微信");
        // The 10 dp bottom padding goes through the local dp2px; at density 2.75 that gives 28 px.
        dialogWxBinding.tvMessage.setPadding(0,0,0,dp2px(10.0f));
        dialogWxBinding.btnCancel.setText("我再想想");
        dialogWxBinding.btnSure.setText("允许前往");

        // Showing before the listeners are attached is harmless because both are set in this same
        // main-thread pass, before any tap can be handled.
        dialog.show();
        // 弹窗按钮事件
        dialogWxBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialogWxBinding.btnSure.setOnClickListener(v -> {
            // Both branches run the same three checks (client installed, API supported, then
            // share) and differ only in the final shareUrl argument, 1 here and 0 below. Each
            // failed check shows its own string-resource toast, and shareUrl returning false shows
            // the share-failed toast.
            if (isPyq) {
                // 点击确定跳转微信分享
                // 1.判断是否安装微信客户端
                if (WeChatShareUtil.isWeixinAvilible(InvitePrizeActivity.this)) {
                    // 2.判断微信API是否支持
                    if (weChatShareUtil.isSupportWX()) {
                        // 3.调用微信分享
                        String title = name + getString(R.string.wx_title);
                        // The title starts with the masked name, or with the resource text alone
                        // when no name was saved; the url is whatever inviteUrl holds at this tap.
                        String url = inviteUrl;
                        String description = getString(R.string.wx_desc);
                        // A fresh bitmap is decoded from the wx_iv resource on each confirmed
                        // share and handed to shareUrl with the text.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.wx_iv);
                        // 调用分享
                        boolean b = weChatShareUtil.shareUrl(url, title, bitmap, description, 1);
                        if (!b) {
                            // 分享失败
                            ToastUtil.showShort(InvitePrizeActivity.this,"分享失败");
                        }
                    } else {
                        ToastUtil.showShort(InvitePrizeActivity.this, getString(R.string.wx_update));
                    }
                } else {
                    ToastUtil.showShort(InvitePrizeActivity.this, getString(R.string.wx_no));
                }
            }else {
                if (WeChatShareUtil.isWeixinAvilible(InvitePrizeActivity.this)) {
                    // 2.判断微信API是否支持
                    if (weChatShareUtil.isSupportWX()) {
                        // 3.调用微信分享
                        String title = name + getString(R.string.wx_title);
                        String url = inviteUrl;
                        String description = getString(R.string.wx_desc);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.wx_iv);
                        // 调用分享
                        boolean b = weChatShareUtil.shareUrl(url, title, bitmap, description, 0);
                        if (!b) {
                            // 分享失败
                            ToastUtil.showShort(InvitePrizeActivity.this,"分享失败");
                        }
                    } else {
                        ToastUtil.showShort(InvitePrizeActivity.this, getString(R.string.wx_update));
                    }
                } else {
                    ToastUtil.showShort(InvitePrizeActivity.this, getString(R.string.wx_no));
                }
            }
            // Dismissal runs after every branch, including the failure toasts, so this button
            // always closes the confirmation.
            dialog.dismiss();
        });
    }

    /**
     * 自定义转换dp工具
     *
     * @param dp dp值
     * @return 转换后的px
     */
    protected int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 生成二维码弹窗
     */
    private void showQRDialog() {
        // Shares the same dialog field as the share popup, so opening this one replaces the stored
        // reference.
        dialog = new Dialog(InvitePrizeActivity.this, R.style.MyDialogQRBottom);

        DialogInvitePrizeQrBinding dialogQrBinding = DialogInvitePrizeQrBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogQrBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // With the cache flag enabled on the decor view, saveMyBitmap can read this dialog's
        // pixels through getDrawingCache using the window captured by the save button.
        window.getDecorView().setDrawingCacheEnabled(true);
        window.getDecorView().buildDrawingCache();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹窗view内容数据
        if (!TextUtils.isEmpty(inviteUrl) && !TextUtils.equals(inviteUrl,"null")) {
            Bitmap qrBitmap = new QrCode().qrcode(inviteUrl);
            dialogQrBinding.ivQr.setImageBitmap(qrBitmap);
        }
        // An empty name means none was saved, so the layout's placeholder stays.
        if (!TextUtils.isEmpty(name))
            dialogQrBinding.riderName.setText(name);
        // Until the rule response arrives inviteeReduce is 0, so opening the dialog early shows
        // "新手权限"; a friend reward of 20 reads "最高20元奖励".
        if (inviteeReduce == 0) {
            dialogQrBinding.tvAward.setText("新手权限");
        } else {
            dialogQrBinding.tvAward.setText("最高" + inviteeReduce + "元奖励");
        }
        // Dates appear only when both are non-empty, each formatted by TimeUtil.conventionFormat
        // and joined by a hyphen.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))
            dialogQrBinding.tvTime.setText(TimeUtil.conventionFormat(startTime) + "-" + TimeUtil.conventionFormat(endTime));
        dialogQrBinding.btn.setOnClickListener(v -> {
            // With storage permission already granted the snapshot is saved at once; otherwise an
            // explanation dialog comes first, and only its positive button starts the system
            // permission request.
            if (XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveMyBitmap(window);
            } else {
                DialogBaseUtil dialogBaseUtil = new DialogBaseUtil(this);
                // The negative button label is empty and its handler does nothing, so declining
                // simply leaves the QR dialog open.
                dialogBaseUtil.showBaseDialog("权限申请", "该功能需要保存图片到相册，需要使用存储权限才能保存图片", "", "我知道了", false, new DialogBaseUtil.BtnOnclick() {
                    @Override
                    public void onNavBtn() {
                    }

                    @Override
                    public void onPosBtn() {
                        XXPermissions.with(InvitePrizeActivity.this)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request((permission, isAll) -> {
                                    // isAll is true only when every requested permission was
                                    // granted, here just the single storage permission; a refusal
                                    // shows a toast and saves nothing.
                                    if (isAll) {
                                        saveMyBitmap(window);
                                    } else {
                                        ToastUtil.showShort(InvitePrizeActivity.this, "不给予权限将无法保存");
                                    }
                                });
                        // The explanation dialog closes right after the request starts; saving
                        // happens later in the request callback.
                        dialogBaseUtil.dismissBaseDialog();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Writes the QR dialog's current pixels as a JPEG into the app's external files directory,
     * then registers the image with the media store and asks the media scanner to index the file.
     * Called from the QR dialog's save button once storage permission is granted.
     */
    public void saveMyBitmap(Window window) {
        // The millisecond timestamp names the file and is reused as the gallery title passed to
        // insertImage.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(getExternalFilesDir(null), fileName);
        FileOutputStream fos = null;
        boolean isSucceed = false;
        try {
            fos = new FileOutputStream(imageFile);
            Bitmap drawingCache = window.getDecorView().getDrawingCache();
            // The bitmap's height is cut by 54 dp, converted with ConvertUtils, so that strip at
            // the bottom is left out of the saved image; at density 3.0 this removes 162 px.
            drawingCache.setHeight(drawingCache.getHeight() - ConvertUtils.dp2px(54f));
            // Quality 100 is the highest JPEG setting; compress returns false rather than throwing
            // when encoding fails, which leads to the failure toast below.
            isSucceed = drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (isSucceed) {
                // Runs only when compress succeeded.
                MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
                // 最后通知图库更新
                Uri uri = Uri.fromFile(imageFile);
                // Besides the media store entry, the scanner broadcast carries a file URI for the
                // saved file itself.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ToastUtil.showShort(InvitePrizeActivity.this, "二维码图片已保存在手机相册");
            } else {
                ToastUtil.showShort(InvitePrizeActivity.this, "保存失败");
            }
        } catch (Exception e) {
            // Any exception, including a null drawing cache reaching the height call, ends in the
            // same failure toast plus a stack trace.
            ToastUtil.showShort(InvitePrizeActivity.this, "保存失败");
            e.printStackTrace();
        } finally {
            // This close covers the path where compress or flush threw before the close above; any
            // error from closing is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected String getResourceIdTitle() {
        return "邀请有奖";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog left showing when the activity is destroyed would leak its window; only the
        // last dialog stored in the field is checked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
