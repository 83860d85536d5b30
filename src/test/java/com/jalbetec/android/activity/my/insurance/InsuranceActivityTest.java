/*
 * Tests the rider insurance screens against the stub server as rider 10001. openInsurance signs
 * in, opens the insurance pager from the home drawer and waits for its two plan pages. The first
 * test changes to the second plan, is asked again before replacing when reopened on the first
 * plan, opens the plan's introduction in a web page and cancels the plan. Server-side effects are
 * checked on the shared stub state while holding its lock. The second test picks a month of the
 * rider's policies and dials the insurer from a policy row.
 */
package com.jalbetec.android.activity.my.insurance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.jalbetec.android.DWApplication;
import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.WebActivity;
import com.jalbetec.android.activity.home.HomeActivity;
import com.jalbetec.android.databinding.ActivityInsuranceBinding;
import com.jalbetec.android.databinding.FragmentInsuranceBinding;
import com.jalbetec.android.fragment.insurance.InsuranceFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest {

    /** Signs rider 10001 in, starts the app and opens the insurance from the home drawer. */
    private static InsuranceActivity openInsurance() throws Exception {
        // The server is started before sign-in and app start, since both load data from it.
        TestSupport.startServer();
        TestSupport.signIn(10001, 2001);
        HomeActivity home = TestSupport.startApp(HomeActivity.class);
        TestSupport.waitUntil(() -> ((DWApplication) home.getApplication()).getAccountStatus() == 3);
        home.getBind().fragmentMy.llInsurance.performClick();
        InsuranceActivity insurance = (InsuranceActivity) TestSupport.follow(home);
        // The adapter is null until the plans arrive, so it is checked before its page count.
        TestSupport.waitUntil(() -> insurance.getBind().vp.getAdapter() != null
                && insurance.getBind().vp.getAdapter().getCount() == 2);
        return insurance;
    }

    @Test
    public void changesToAnotherPlanReadsItsIntroductionAndCancelsIt() throws Exception {
        InsuranceActivity insurance = openInsurance();
        ActivityInsuranceBinding bind = insurance.getBind();
        // Name and ID number come back masked from the server; the unbind button being visible
        // means the plan on page 0 is the rider's current one.
        TestSupport.waitUntil(() -> "*伟".contentEquals(bind.name.getText()));
        assertEquals("330106********1237", bind.idCardNum.getText().toString());
        assertEquals(View.VISIBLE, bind.policyUnbind.getVisibility());

        // Page 1 is a plan the rider does not hold, so its bind button appears in place of the
        // unbind one.
        bind.vp.setCurrentItem(1);
        TestSupport.waitUntil(() -> bind.policyBind.getVisibility() == View.VISIBLE);
        FragmentInsuranceBinding page = page(insurance, "骑手综合保障险");
        assertEquals("第三者责任10万", page.tvLabel3.getText().toString());
        // This plan fills label 3 but leaves label 6 invisible.
        assertEquals(View.INVISIBLE, page.tvLabel6.getVisibility());

        bind.policyBind.performClick();
        Dialog change = waitForDialog("更换保险");
        // The change dialog names the plan held now, the accident plan, before replacing it.
        assertEquals("您已购买保险骑手意外伤害险，是否需要更换为当前保险？", text(change, R.id.tv_message));
        change.findViewById(R.id.btn_sure).performClick();
        TestSupport.waitUntil(() -> "已确认保险方案".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil(() -> bind.vp.getCurrentItem() == 1 && bind.policyUnbind.getVisibility() == View.VISIBLE);
        // After the change plan 2 lists the rider and plan 1 none; policy record 1 gets status 2
        // and a new record starting today gets status 1 with plan 2's insurer.
        synchronized (StubServer.state()) {
            assertEquals(10001, plan(2).getJSONArray("riderIds").getLong(0));
            assertEquals(0, plan(1).getJSONArray("riderIds").length());
            assertEquals(2, StubServer.state().find("insurance", "id", 1).getInt("status"));
            JSONObject today = StubServer.state().find("insurance", "startDate", LocalDate.now().toString());
            assertEquals(1, today.getInt("status"));
            assertEquals("康宁财产保险", today.getString("insuranceCompany"));
        }

        // opened again on plan 1, binding it still asks before replacing plan 2
        InsuranceActivity again = (InsuranceActivity) Launcher.launch(new Intent(insurance, InsuranceActivity.class));
        // Waits for the bind button, which shows that the reopened screen is on a plan the rider
        // does not hold.
        TestSupport.waitUntil(() -> again.getBind().vp.getAdapter() != null
                && again.getBind().policyBind.getVisibility() == View.VISIBLE);
        Launcher.idle(1000); // the button takes one tap a second
        again.getBind().policyBind.performClick();
        Dialog replace = waitForDialog("更换保险");
        assertEquals("您已购买保险骑手综合保障险，是否需要更换为当前保险？", text(replace, R.id.tv_message));
        // Cancel is tapped so the replacement does not happen and the server state checked later
        // stays on plan 2.
        replace.findViewById(R.id.btn_cancel).performClick();
        again.finish();

        bind.introduce.performClick();
        // The introduction opens WebActivity with the plan's HTML passed as the WEBSTR extra
        // rather than as a URL.
        Intent web = Launcher.nextStarted(insurance);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<h3>产品介绍</h3><p>在意外伤害保障之外，另含配送途中对第三者的人身与财产损害责任。</p>",
                web.getStringExtra(WebActivity.WEBSTR));

        bind.policyUnbind.performClick();
        Dialog cancel = waitForDialog("取消保险");
        cancel.findViewById(R.id.btn_sure).performClick();
        TestSupport.waitUntil(() -> "取消保险成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the plan is cancelled the page offers binding again, and today's record moves to
        // status 2.
        assertEquals(View.VISIBLE, bind.policyBind.getVisibility());
        synchronized (StubServer.state()) {
            assertEquals(0, plan(2).getJSONArray("riderIds").length());
            assertEquals(2, StubServer.state().find("insurance", "startDate", LocalDate.now().toString()).getInt("status"));
        }
    }

    @Test
    public void myPoliciesByMonthAndCallTheInsurer() throws Exception {
        InsuranceActivity insurance = openInsurance();
        // The top bar's extra button leads to the rider's own policies.
        insurance.getBind().included.tvTopOther.performClick();
        InsuranceMyActivity my = (InsuranceMyActivity) TestSupport.follow(insurance);
        // The list first shows the current month, which has no policies, so the empty toast
        // appears and the date button reads yyyy-MM, the first 7 characters of today's ISO date.
        TestSupport.waitUntil(() -> "暂无投保记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LocalDate.now().toString().substring(0, 7), my.getBind().btnSelectDate.getText().toString());

        // The year wheel is indexed from 1900, so 2025 - 1900 = 125 selects 2025; the month wheel
        // is indexed from 0, so 5 is June, which the button later shows as 2025-06.
        my.getBind().llSelectTime.performClick();
        ((WheelView) my.findViewById(R.id.year)).setCurrentItem(2025 - 1900);
        ((WheelView) my.findViewById(R.id.month)).setCurrentItem(5);
        my.findViewById(R.id.tv_finish).performClick();
        RecyclerView rv = my.getBind().rv;
        // Waits for the single June policy both to be in the adapter and to be laid out, so its
        // view holder can be read.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2025-06", my.getBind().btnSelectDate.getText().toString());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6月1日保单", ((TextView) row.findViewById(R.id.tv_insurance_daily)).getText().toString());
        assertEquals("AX2025060110001", ((TextView) row.findViewById(R.id.tv_insurance_no)).getText().toString());
        assertEquals("安心财产保险", ((TextView) row.findViewById(R.id.tv_policy_firm)).getText().toString());

        // CALL_PHONE is granted before the tap; the started intent must still be ACTION_DIAL with
        // the insurer's tel: number.
        shadowOf(my.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.iv_insure_phone).performClick();
        Intent dial = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-5500", dial.getDataString());
    }

    private static JSONObject plan(long id) {
        // Plans in the stub state are looked up by their policyId field.
        return StubServer.state().find("insurancePlans", "policyId", id);
    }

    /** The page (InsuranceFragment) that shows this plan. */
    private static FragmentInsuranceBinding page(InsuranceActivity insurance, String name) {
        // Pages are matched by the plan name they show, not by pager position, and fragments whose
        // binding is still null are skipped; no match fails the test.
        for (Fragment f : insurance.getSupportFragmentManager().getFragments()) {
            if (f instanceof InsuranceFragment && ((InsuranceFragment) f).getBind() != null
                    && name.contentEquals(((InsuranceFragment) f).getBind().frInsuranceName.getText())) {
                return ((InsuranceFragment) f).getBind();
            }
        }
        throw new AssertionError("no page for " + name);
    }

    /** The showing dialog whose title is this text. */
    private static Dialog waitForDialog(String title) {
        // Dialogs are matched by the text of their tv_title view; a one-element array carries the
        // match out of the lambda.
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View t = d.findViewById(R.id.tv_title);
                if (d.isShowing() && t instanceof TextView && title.contentEquals(((TextView) t).getText())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if the
        // dialog lacks the id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
