/*
 * Lets a user pick one of two face verification routes: the Alipay app flow or the in-app flow in
 * FaceStartActivity. On the Alipay route, getZfbSchemaFaceAil asks the server for a launch schema
 * and a registerId, then opens the schema. The external app returns through onNewIntent, and on
 * success getResultsFaceAil polls the server with that registerId. A pass either updates work
 * status and finishes, when kai is "kai", or opens RegisterInfoActivity. registerId is set only by
 * the schema reply, so the result query depends on that call having succeeded first.
 */
package com.jalbetec.android.activity.register

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.android.volley.VolleyError
import com.jalbetec.android.R
import com.jalbetec.android.activity.BaseActivity
import com.jalbetec.android.beans.RiderInfo
import com.jalbetec.android.databinding.ActivityCheckFaceBinding
import com.jalbetec.android.request.order.UpdateWorkStatusRequest
import com.jalbetec.android.request.zfb.AppResultFaceAilRequest
import com.jalbetec.android.request.zfb.AppSchemaFaceAilRequest
import com.jalbetec.android.util.PMUtil
import com.jalbetec.android.util.ProgressDialogUtil
import com.jalbetec.android.util.ToastUtil
import com.jalbetec.android.util.VolleyListenerInterface
import com.jalbetec.android.util.WorkStatusUtil
import org.json.JSONObject
import java.io.Serializable

/**
 * Screen titled by getResourceIdTitle; its layout comes from the binding built in
 * onCreateViewBinding.
 */
class CheckFaceWayActivity : BaseActivity<ActivityCheckFaceBinding>() {

    override fun onCreateViewBinding(): ActivityCheckFaceBinding {
        return ActivityCheckFaceBinding.inflate(layoutInflater)
    }

    /**
     * Read from the launching intent and forwarded unchanged to FaceStartActivity or
     * RegisterInfoActivity.
     */
    var riderInfo: RiderInfo? = null
    val tag: String = "CheckFaceWayActivity"
    /**
     * Filled by the schema reply and sent back in every result query of that round.
     */
    var registerId: String = ""
    /**
     * Counts "not ready" replies in one polling round; onNewIntent resets it.
     */
    var inProgressReplies: Int = 0
    var progressDialogUtil: ProgressDialogUtil? = null
    /**
     * When equal to "kai", the scene code becomes WORK_SCENE and a pass updates work status
     * instead of opening registration.
     */
    var kai: String? = ""
    /**
     * Bound to the main looper so delayed retries run on the UI thread; onDestroy clears it.
     */
    val handle = Handler(Looper.getMainLooper())

    private var isIsuladContainer = false
    private var sceneCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked once here; the Alipay button reads it on every click.
        isIsuladContainer = PMUtil.isIsuladContainer()
        initView()
    }

    private fun initView() {
        riderInfo = intent?.getSerializableExtra("riderInfo") as RiderInfo?
        kai = intent.getStringExtra("kai")
        (getBind().btnZfb.background as? GradientDrawable)?.cornerRadius =
            resources.getDimension(R.dimen.dimens_3)
        (getBind().btnOther.background as? GradientDrawable)?.cornerRadius =
            resources.getDimension(R.dimen.dimens_3)

        getBind().btnZfb.setOnClickListener {
            // If the app is missing or isIsuladContainer is true, the website opens in a browser
            // instead and no schema is requested.
            if (PMUtil.isAlipayInstalled(this) && !isIsuladContainer) {
                getZfbSchemaFaceAil()
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                val contentUrl = Uri.parse("https://www.alipay.com")
                intent.data = contentUrl
                startActivity(intent)
            }
        }

        getBind().btnOther.setOnClickListener {
            val intent = Intent(this, FaceStartActivity::class.java)
            intent.putExtra("riderInfo", riderInfo as Serializable?)
            // Only the exact value "kai" is passed on; any other value is dropped.
            if (TextUtils.equals("kai", kai)) {
                intent.putExtra("kai", "kai")
            }
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Android calls onNewIntent only when an existing instance receives the intent, so this is
        // how the external app's return reaches this screen. Only VIEW intents are handled.
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            var verifyResult = intent.data?.getQueryParameter("verifyResult")
            if (TextUtils.equals("SUCCESS", verifyResult)) {
                // Gives each successful return its own polling budget of three requests.
                inProgressReplies = 0
                getResultsFaceAil()
            } else {
                var msg = intent.data?.getQueryParameter("msg")
                // The app's own msg parameter is shown when present, otherwise a fixed failure
                // text.
                ToastUtil.showShort(this, msg ?: "人脸核验失败")
            }
        }
    }

    fun getResultsFaceAil() {
        if (progressDialogUtil == null) progressDialogUtil = ProgressDialogUtil()
        // Retries call this method again, so the check keeps a single dialog open across the
        // polling round.
        if (!progressDialogUtil!!.isShowing) progressDialogUtil!!.showProcess(
            this,
            "核验中...",
            false
        )
        AppResultFaceAilRequest(registerId, 0).request(
            this, object : VolleyListenerInterface<JSONObject>(this) {
                override fun onMySuccess(result: JSONObject?): JSONObject? {
                    Log.e(tag, "人脸验证结果: " + result)
                    var code = result?.optInt("code")
                    if (code == 0) {
                        var data = result?.optJSONObject("data")
                        if (data != null) {
                            // pass 1 means verified, 2 means the result is still pending, and any
                            // other value is shown as a failure.
                            when (data.optInt("pass")) {
                                1 -> {
                                    // The dialog is closed before navigating or starting the
                                    // status update.
                                    progressDialogUtil?.safeDismiss()
                                    if (TextUtils.equals("kai", kai)) {
                                        updateWorkStatus()
                                    } else {
                                        val intent = Intent(
                                            this@CheckFaceWayActivity,
                                            RegisterInfoActivity::class.java
                                        )
                                        intent.putExtra("riderInfo", riderInfo as Serializable?)
                                        startActivity(intent)
                                    }
                                }
                                2 -> {
                                    inProgressReplies++
                                    if (inProgressReplies < 3) {
                                        // A pass value of 2 means the result is not ready yet.
                                        // Since onNewIntent resets inProgressReplies to 0, at most
                                        // three requests go out, one second apart: after the first
                                        // and second the count is 1 and 2 and a retry is posted, and
                                        // after the third it reaches 3 and the user is told no
                                        // result came back.
                                        handle.postDelayed({
                                            getResultsFaceAil()
                                        }, 1000)
                                    } else {
                                        progressDialogUtil?.safeDismiss()
                                        ToastUtil.showShort(
                                            this@CheckFaceWayActivity,
                                            "核验失败，结果未返回"
                                        )
                                    }
                                }
                                else -> {
                                    progressDialogUtil?.safeDismiss()
                                    ToastUtil.showShort(this@CheckFaceWayActivity, "人脸核验失败")
                                }
                            }
                        }
                    } else {
                        // A non-zero code ends the round with the server's msg; a zero code
                        // without data leaves the dialog open.
                        progressDialogUtil?.safeDismiss()
                        ToastUtil.showShort(this@CheckFaceWayActivity, result?.optString("msg"))
                    }
                    // The return value is not used by anything shown here, so null is returned on
                    // every path.
                    return null
                }

                override fun onMyError(error: VolleyError) {
                    // A network error only closes the dialog; no message or retry follows.
                    progressDialogUtil?.safeDismiss()
                }
            })
    }

    /**
     * Null-safe extension so callers can dismiss without checking for null or for whether the
     * dialog is shown.
     */
    fun ProgressDialogUtil?.safeDismiss() {
        if (this != null && this.isShowing) {
            dismissProcess()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the dialog when the screen stops, for example while the external app is in front;
        // a queued retry can still show it again.
        progressDialogUtil?.safeDismiss()
    }

    override fun onDestroy() {
        // Drops pending retry posts so no result query runs after the activity is gone.
        handle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    //获取支付宝登录链接
    private fun getZfbSchemaFaceAil() {
        // The scene sent to the server follows the same kai test used after a pass.
        sceneCode = if (TextUtils.equals("kai", kai)) {
            "WORK_SCENE"
        } else {
            "REAL_NAME_SCENE"
        }
        AppSchemaFaceAilRequest(sceneCode).request(
            this,
            object : VolleyListenerInterface<JSONObject>(this) {
                override fun onMySuccess(result: JSONObject?): JSONObject? {
                    Log.e(tag, "支付宝登录链接: " + result)
                    var code = result?.optInt("code")
                    if (code == 0) {
                        var data = result?.optJSONObject("data")
                        if (data != null) {
                            // Saved before launching so getResultsFaceAil can query this
                            // verification once the app returns.
                            registerId = data.optString("registerId")
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            // The return scheme is joined with "&" as an extra query parameter;
                            // the external app reopens this screen through it, and onNewIntent
                            // handles that return.
                            intent.data =
                                Uri.parse(data.optString("schema") + "&thirdPartSchema=txbdrider://checkface")
                            startActivity(intent)
                        }
                    } else {
                        // Here result is non-null, since a null result makes code null, which is
                        // not 0.
                        ToastUtil.showShort(this@CheckFaceWayActivity, result!!.optString("msg"))
                    }
                    return null
                }

                override fun onMyError(error: VolleyError) {
                    Log.e(tag, "onMyError: " + error)
                }
            })
    }

    //更新骑手工作状态
    fun updateWorkStatus() {
        // Sends status 1 to the server; this is reached only after a passed verification while kai
        // is "kai".
        UpdateWorkStatusRequest(1).request(
            this,
            object : VolleyListenerInterface<JSONObject>(this) {
                override fun onMySuccess(result: JSONObject?): JSONObject? {
                    Log.e(tag, "更新工作状态: $result")
                    val code = result?.optInt("code")
                    if (code == 0) {
                        // Refreshes the shared work status before closing, so the previous screen
                        // sees the new state.
                        WorkStatusUtil.updateWorkStatus()
                        finish()
                    } else {
                        val msg = result?.optString("msg")
                        ToastUtil.showShort(this@CheckFaceWayActivity, msg)
                    }
                    return null
                }

                override fun onMyError(error: VolleyError) {
                }
            })
    }

    /**
     * Title text shown for this screen.
     */
    override fun getResourceIdTitle(): String {
        return "人脸验证"
    }

}
