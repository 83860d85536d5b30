/*
 * Presents the exception types that can be reported for one order, revealing only the rows whose
 * ids the server returns, and offers order cancellation. initView reads the order details from the
 * intent and attaches one shared click listener to a subset of rows chosen by order_state. It also
 * wires the header link to OrderQueLogsActivity and the cancel button, then calls
 * getShieldException. That reply drives visibleQue, which reveals rows and, through
 * visibleQueBusiness, visibleQueCus and visibleQueRider, their group containers, again gated by
 * order_state. The cancel button fetches cancellation terms first; showCancelOrder then builds a
 * dialog whose confirm button posts CancelOrderRequest and closes the screen on success.
 */
package com.jalbetec.android.activity.order.orderque;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityOrderQuestionBinding;
import com.jalbetec.android.databinding.DialogTimingBinding;
import com.jalbetec.android.request.order.reportException.CancelOrderGetRequest;
import com.jalbetec.android.request.order.reportException.CancelOrderRequest;
import com.jalbetec.android.request.order.reportException.ReportShieldRequest;
import com.jalbetec.android.util.CountDownTimerOnClickUtils;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.SingleClickListener;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderQuestionActivity extends BaseActivity<ActivityOrderQuestionBinding> {


    private String TAG = "OrderQuestionActivity";
    private ActivityOrderQuestionBinding bind;

    /**
     * Read from ORDER_STATE with -1 as the default. Only 30, 40 and 50 are handled: any other
     * value leaves just the tv_que_9 row clickable and btnOrder at its layout visibility.
     */
    private int order_state;//订单状态
    private String qiangOrderTime;//取单时间
    private Long orderId;//订单id
    private Long wayBillNO;//运单id
    private long storeId;//门店id

    /**
     * These keys are shared with the screens started from here; ORDER_ID, for example, is the same
     * "order_id" key that OrderQueLogsActivity reads.
     */
    public static final String QUE_NO = "que_no";
    public static final String QUE_TITLE = "que_title";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_STATE = "order_state";
    public static final String ORDER_QIANG_TIME = "order_qiang_time";
    public static final String WAYBILLNO = "waybill_id";
    public static final String STORE_ID = "storeId";

    /**
     * Created in onCreate before initView, so getShieldException can show its loading dialog.
     */
    private ProgressDialogUtil progressDialogUtil;
    private SingleClickListener singleClickListener;

    @Override
    protected ActivityOrderQuestionBinding onCreateViewBinding() {
        return ActivityOrderQuestionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();

        progressDialogUtil = new ProgressDialogUtil();
        initView();
    }


    private void initView() {

        // Reuses the shared header's right-hand text as the link to the records screen.
        bind.included.tvTopOther.setVisibility(View.VISIBLE);
        bind.included.tvTopOther.setText("异常记录");

        // Missing extras default to -1; the ids are forwarded unchanged to the later requests and
        // screens.
        order_state = getIntent().getIntExtra(ORDER_STATE, -1);
        qiangOrderTime = getIntent().getStringExtra(ORDER_QIANG_TIME);
        orderId = getIntent().getLongExtra(ORDER_ID, -1);
        wayBillNO = getIntent().getLongExtra(WAYBILLNO, -1);
        storeId = getIntent().getLongExtra(STORE_ID, -1);

        // One listener serves every row, and the view id picks the exception code, which does not
        // follow the row numbering. tv_que_4 to tv_que_6 send 6 to 8, tv_que_7 and tv_que_8 send 4
        // and 5, and tv_que_10 sends 10. The row's displayed text goes along as the title.
        singleClickListener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_que_1:
                        //联系不上商家，暂停取件
                        initStartActivity(1, bind.tvQue1.getText().toString());
                        break;
                    case R.id.tv_que_2:
                        //商家定位错误
                        initStartActivity(2, bind.tvQue2.getText().toString());
                        break;
                    case R.id.tv_que_3:
                        //商家出餐慢
                        initStartActivity(3, bind.tvQue3.getText().toString());
                        break;
                    case R.id.tv_que_4:
                        //联系不上顾客，暂停妥投
                        initStartActivity(6, bind.tvQue4.getText().toString());
                        break;
                    case R.id.tv_que_5:
                        //顾客定位错误
                        initStartActivity(7, bind.tvQue5.getText().toString());
                        break;
                    case R.id.tv_que_6:
                        //顾客位置无法进入
                        initStartActivity(8, bind.tvQue6.getText().toString());
                        break;
                    case R.id.tv_que_7:
                        //配送途中故障无法配送
                        initStartActivity(4, bind.tvQue7.getText().toString());
                        break;
                    case R.id.tv_que_8:
                        //货品丢失或损坏
                        initStartActivity(5, bind.tvQue8.getText().toString());
                        break;
                    case R.id.tv_que_9:
                        //其他
                        initStartActivity(9, bind.tvQue9.getText().toString());
                        break;
                    case R.id.tv_que_10:
                        //顾客拒收
                        initStartActivity(10, bind.tvQue10.getText().toString());
                        break;
                }
            }
        };

        // Row 9 is clickable in every state. Other rows react to taps only if their state case
        // below attaches the listener, even when visibleQue makes them visible.
        bind.tvQue9.setOnClickListener(singleClickListener);
        // Worked example: state 40 makes rows 1, 3 and 9 clickable and shows btnOrder. State 50
        // makes rows 4 to 10 clickable and hides btnOrder.
        switch (order_state) {
            case 30:
                bind.tvQue1.setOnClickListener(singleClickListener);
                bind.tvQue2.setOnClickListener(singleClickListener);
                bind.btnOrder.setVisibility(View.VISIBLE);
                break;
            case 40:
                bind.tvQue1.setOnClickListener(singleClickListener);
                bind.tvQue3.setOnClickListener(singleClickListener);
                bind.btnOrder.setVisibility(View.VISIBLE);
                break;
            case 50:
                bind.btnOrder.setVisibility(View.GONE);
                bind.tvQue4.setOnClickListener(singleClickListener);
                bind.tvQue5.setOnClickListener(singleClickListener);
                bind.tvQue6.setOnClickListener(singleClickListener);
                bind.tvQue10.setOnClickListener(singleClickListener);
                bind.tvQue7.setOnClickListener(singleClickListener);
                bind.tvQue8.setOnClickListener(singleClickListener);
                break;
        }

        /*跳转异常记录*/
        bind.included.tvTopOther.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrderQueLogsActivity.class);
            intent.putExtra(ORDER_ID, orderId);
            startActivity(intent);
        });

        /*取消订单*/
        bind.btnOrder.setOnClickListener(v -> {

            // Ignores taps while the cancel dialog is open, so repeated taps neither stack dialogs
            // nor send more requests.
            if (orderCancelDia != null && orderCancelDia.isShowing()) {
                return;
            }

            // Fetches the cancellation terms first; a dialog is built only from a successful reply
            // that carries a parseable takingOrderTime.
            new CancelOrderGetRequest(orderId).request(this, new VolleyListenerInterface<JSONObject>(this) {
                @Override
                public JSONObject onMySuccess(JSONObject result) {
                    Log.e(TAG, "发起取消: " + result);
                    if (result.optInt("code") == 0) {
                        JSONObject json = result.optJSONObject("data");
                        if (json != null) {

                            String takingOrderTime = json.optString("takingOrderTime");
                            int freeCancelRemainingTimes = json.optInt("freeCancelRemainingTimes");
                            int exceedCancelFee = json.optInt("exceedCancelFee");//额度
                            // Divides the integer amount by 100 for display, so 250 becomes 2.5.
                            double eCancelFee = (double) exceedCancelFee / 100;

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // An empty takingOrderTime, or the literal text null, ends here
                            // without showing any dialog.
                            if (TextUtils.isEmpty(takingOrderTime) || TextUtils.equals(takingOrderTime, "null")) {

                            } else {
                                Date dateT = null;
                                try {
                                    // Parses with the pattern above in the device's default time
                                    // zone. Text in any other format throws ParseException, which
                                    // is rethrown unchecked.
                                    dateT = sdf.parse(takingOrderTime);
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                                Date dateN = new Date();
                                // Milliseconds elapsed since takingOrderTime, cast to int for
                                // showCancelOrder. For example, taken at 12:00:00 with now at
                                // 12:00:30 gives 30000.
                                long time = dateN.getTime() - dateT.getTime();//毫秒
                                int elapsedMs = (int) time;

                                //弹出取消弹框 - 可取消次数 额度 毫秒时间差
                                showCancelOrder(freeCancelRemainingTimes, eCancelFee, elapsedMs);
                            }
                        }
                    } else {
                        ToastUtil.showShort(OrderQuestionActivity.this, result.optString("msg"));
                    }

                    return null;
                }

                @Override
                public void onMyError(VolleyError error) {

                }
            });

        });

        //获取异常屏蔽列表
        getShieldException(String.valueOf(orderId));
    }


    //获取屏蔽异常列表
    private void getShieldException(String orderId) {

        // The loading dialog is shown with 2000 as its last argument; both the success and the
        // error callback dismiss it.
        if (progressDialogUtil != null) {
            progressDialogUtil.showProcess(this, "加载中...", false, 2000);
        }

        new ReportShieldRequest(orderId).request(this, new VolleyListenerInterface<JSONObject>(this) {
            @Override
            public JSONObject onMySuccess(JSONObject result) {

                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
                Log.e(TAG, "可上报异常: " + result);
                if (result.optInt("code") == 0) {
                    JSONArray jsonArray = result.optJSONArray("data");

                    // An empty array hides all four group containers. A nonzero code only shows a
                    // toast and leaves the layout as inflated.
                    if (jsonArray != null && jsonArray.length() == 0) {

                        bind.llOrderQueOther.setVisibility(View.GONE);

                        bind.llOrderQueBusiness.setVisibility(View.GONE);

                        bind.llOrderQueCus.setVisibility(View.GONE);

                        bind.llOrderQueRider.setVisibility(View.GONE);

                    } else if (jsonArray != null && jsonArray.length() > 0) {
                        // Entries are handled one at a time. Within visibleQueBusiness, the group
                        // check can also see rows revealed by earlier entries.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            if (json != null) {

                                int exceptionId = json.optInt("exceptionId");
                                visibleQue(exceptionId);
                            }
                        }

                    }
                } else {
                    ToastUtil.showShort(OrderQuestionActivity.this, result.optString("msg"));
                }

                return null;
            }

            @Override
            public void onMyError(VolleyError error) {

                if (progressDialogUtil != null) {
                    progressDialogUtil.dismissProcess();
                }
            }
        });
    }

    /**
     * 1.联系不上商家，暂停取件 2.商家定位错误 3.商家出餐慢 4.配送途中故障无法配送 5.货品丢失或损坏 6.联系不上顾客，暂停妥投 7.顾客定位错误 8.顾客位置无法进入 9.其他 10.顾客拒收
     */
    private void visibleQue(int exceptionId) {
        // The reply can arrive after the screen has started closing; touching views is skipped
        // then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (bind == null) {
            return;
        }
        // Each case reveals a row and, for rows after the first in a group, the divider paired
        // with it; unknown ids change nothing. Case 9 shows its own container directly, with no
        // order_state check.
        switch (exceptionId) {
            case 1:
                bind.tvQue1.setVisibility(View.VISIBLE);
                visibleQueBusiness();
                break;
            case 2:
                bind.tvQue2.setVisibility(View.VISIBLE);
                bind.dividerQue1.setVisibility(View.VISIBLE);
                visibleQueBusiness();
                break;
            case 3:
                bind.tvQue3.setVisibility(View.VISIBLE);
                bind.dividerQue2.setVisibility(View.VISIBLE);
                visibleQueBusiness();
                break;
            case 4:
                bind.tvQue7.setVisibility(View.VISIBLE);
                visibleQueRider();
                break;
            case 5:
                bind.tvQue8.setVisibility(View.VISIBLE);
                bind.dividerQue7.setVisibility(View.VISIBLE);
                visibleQueRider();
                break;
            case 6:
                bind.tvQue4.setVisibility(View.VISIBLE);
                visibleQueCus();
                break;
            case 7:
                bind.tvQue5.setVisibility(View.VISIBLE);
                bind.dividerQue4.setVisibility(View.VISIBLE);
                visibleQueCus();
                break;
            case 8:
                bind.tvQue6.setVisibility(View.VISIBLE);
                bind.dividerQue5.setVisibility(View.VISIBLE);
                visibleQueCus();
                break;
            case 9:
                bind.llOrderQueOther.setVisibility(View.VISIBLE);
                bind.tvQue9.setVisibility(View.VISIBLE);
                break;
            case 10:
                bind.tvQue10.setVisibility(View.VISIBLE);
                bind.dividerQue6.setVisibility(View.VISIBLE);
                visibleQueCus();
                break;
        }
    }

    /*业务异常 1联系不上商家，暂停取件 2商家定位错误 3商家出餐慢*/
    private void visibleQueBusiness() {
        // Business rows get their container only in states 30 and 40. In any other state, rows
        // revealed by visibleQue stay visible but this method does not show their container.
        if (order_state != 30 && order_state != 40) {
            return;
        }

        int que1Visible = bind.tvQue1.getVisibility();
        int que2Visible = bind.tvQue2.getVisibility();
        int que3Visible = bind.tvQue3.getVisibility();

        // Shows the container if any of the three rows is visible, checked before the
        // state-specific hiding below. Example: state 30 with ids [1, 3]. Id 1 shows row 1 and the
        // container; id 3 shows row 3 and divider 2, then both are hidden again, leaving row 1.
        if (que1Visible == View.VISIBLE) {
            bind.llOrderQueBusiness.setVisibility(View.VISIBLE);
        } else if (que2Visible == View.VISIBLE) {
            bind.llOrderQueBusiness.setVisibility(View.VISIBLE);
        } else if (que3Visible == View.VISIBLE) {
            bind.llOrderQueBusiness.setVisibility(View.VISIBLE);
        }

        // State 30 never keeps row 3 and state 40 never keeps row 2, whatever the server returns;
        // this matches the click wiring in initView.
        if (order_state == 30) {
            //隐藏商家出餐慢
            bind.tvQue3.setVisibility(View.GONE);
            bind.dividerQue2.setVisibility(View.GONE);
        } else if (order_state == 40) {
            //隐藏商家定位错误
            bind.tvQue2.setVisibility(View.GONE);
            bind.dividerQue1.setVisibility(View.GONE);

        }
    }

    /*顾客异常 6联系不上顾客，暂停妥投 7顾客定位错误 8顾客位置无法进入 10顾客拒收*/
    private void visibleQueCus() {
        // Customer rows get their container only in state 50.
        if (order_state != 50) {
            return;
        }

        int que4Visible = bind.tvQue4.getVisibility();
        int que5Visible = bind.tvQue5.getVisibility();
        int que6Visible = bind.tvQue6.getVisibility();
        int que10Visible = bind.tvQue10.getVisibility();

        // Any one visible row among 4, 5, 6 and 10 shows the container; nothing here hides it
        // again.
        if (que4Visible == View.VISIBLE) {
            bind.llOrderQueCus.setVisibility(View.VISIBLE);
        } else if (que5Visible == View.VISIBLE) {
            bind.llOrderQueCus.setVisibility(View.VISIBLE);
        } else if (que6Visible == View.VISIBLE) {
            bind.llOrderQueCus.setVisibility(View.VISIBLE);
        } else if (que10Visible == View.VISIBLE) {
            bind.llOrderQueCus.setVisibility(View.VISIBLE);
        }

    }

    /*骑手异常 4配送途中故障无法配送 5货品丢失或损坏*/
    private void visibleQueRider() {
        // The rider container likewise appears only in state 50, once row 7 or row 8 is visible.
        if (order_state != 50) {
            return;
        }

        int que7Visible = bind.tvQue7.getVisibility();
        int que8Visible = bind.tvQue8.getVisibility();

        if (que7Visible == View.VISIBLE) {
            bind.llOrderQueRider.setVisibility(View.VISIBLE);
        } else if (que8Visible == View.VISIBLE) {
            bind.llOrderQueRider.setVisibility(View.VISIBLE);
        }

    }

    //弹框
    private Dialog orderCancelDia;

    /*取消订单 参数 可取消次数 费用 毫秒差*/
    private void showCancelOrder(int freeCancelRemainingTimes, double eCancelFee, int msTime) {

        // Each call builds a fresh dialog and replaces orderCancelDia; the cancel button's guard
        // and onDestroy check that field.
        orderCancelDia = new Dialog(this, R.style.MyDialogQRBottom);
        DialogTimingBinding bindCan = DialogTimingBinding.inflate(getLayoutInflater());
        orderCancelDia.setContentView(bindCan.getRoot());
        orderCancelDia.setCanceledOnTouchOutside(true);
        Window window = orderCancelDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        bindCan.iv.setImageResource(R.mipmap.order_cancel);

        // Switches the shared DialogTimingBinding layout to its cancellation variant by hiding the
        // message and location-tip parts and showing the order-specific ones.
        bindCan.tvMessage.setVisibility(View.GONE);
        bindCan.llLocTip.setVisibility(View.GONE);

        bindCan.tvOrderMessage.setVisibility(View.VISIBLE);
        bindCan.llUnTakeOrder.setVisibility(View.VISIBLE);
        bindCan.llTakeOrderTip.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the numbers into text; the fee prints as a
        // double, so 2.5 or 3.0.
        bindCan.tvKuoNum.setText("" + freeCancelRemainingTimes);
        bindCan.tvMoneyKuo.setText("" + eCancelFee);
        bindCan.tvOrderKouMoney.setText("" + eCancelFee);

        bindCan.tvTitle.setText("取消订单");
        bindCan.btnCancel.setText("暂不取消");

        // A value from 1 to 60 is handed to CountDownTimerOnClickUtils with the confirm label,
        // which then drives the confirm button. Zero, negatives and anything above 60 just set the
        // label. For example, 45 starts the timer and 30000 does not.
        if (msTime > 0 && msTime <= 60) {
            CountDownTimerOnClickUtils countDownTimer = new CountDownTimerOnClickUtils(bindCan.btnSure, msTime, "确认取消");
            countDownTimer.start();
            // Showing is skipped if the activity is already finishing, since the terms reply can
            // arrive late.
            if (!isFinishing()) {
                orderCancelDia.show();
            }
        } else {
            bindCan.btnSure.setText("确认取消");
            if (!isFinishing()) {
                orderCancelDia.show();
            }
        }
        bindCan.btnCancel.setOnClickListener(v -> {
            orderCancelDia.cancel();
        });
        /*确认取消 取消订单接口*/
        bindCan.btnSure.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancels the same orderId. On code 0, the code sets result code 10086 for
                // whatever started this screen, closes the dialog and finishes. Otherwise the
                // dialog stays open and the server's msg appears as a toast.
                new CancelOrderRequest(orderId).request(OrderQuestionActivity.this, new VolleyListenerInterface<JSONObject>(OrderQuestionActivity.this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject result) {
                        Log.e(TAG, "取消订单： " + result);
                        if (result.optInt("code") == 0) {
                            ToastUtil.showShort(OrderQuestionActivity.this, "取消订单成功");
                            setResult(10086);
                            orderCancelDia.dismiss();
                            finish();
                        } else {
                            ToastUtil.showShort(OrderQuestionActivity.this, result.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                    }
                });
            }
        });
    }


    /**
     * Passes the exception code, its label and the order, store and waybill ids to
     * ReportExceptionActivity under the shared key constants; absent ids keep their -1 default.
     */
    private void initStartActivity(int queNo, String queTitle) {
        Intent intent = new Intent(this, ReportExceptionActivity.class);
        intent.putExtra(QUE_NO, queNo);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(STORE_ID, storeId);
        intent.putExtra(WAYBILLNO, wayBillNO);
        intent.putExtra(QUE_TITLE, queTitle);
        startActivity(intent);
    }

    @Override
    protected String getResourceIdTitle() {
        return "遇到问题";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses whichever dialogs are still open, so neither the cancel dialog nor the loading
        // dialog outlives the activity's window.
        if (orderCancelDia != null && orderCancelDia.isShowing()) {
            orderCancelDia.dismiss();
        }

        if (progressDialogUtil != null) {
            progressDialogUtil.dismissProcess();
        }
    }
}
