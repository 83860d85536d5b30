/*
 * Opens the agreements list from Settings, checks the second agreement's title, and follows it
 * into WebActivity. The test asserts that the web screen receives the agreement's HTML in its
 * WEBSTR extra, rather than checking what the page renders.
 */
package com.jalbetec.android.activity.my.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;
import com.jalbetec.android.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementPolicyActivityTest {


    @Test
    public void listsTheCompanysAgreementsAndOpensOneInTheWebScreen() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings(10001, 2001);
        AgreementPolicyActivity agreements = SettingActivityTest.openRow(settings, R.id.agreement_setting, AgreementPolicyActivity.class);
        RecyclerView list = agreements.findViewById(R.id.rv);
        // The list fills asynchronously, and exactly two rows are expected before position 1 is
        // read.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        TextView second = list.getChildAt(1).findViewById(R.id.agreement);
        assertEquals("安全配送承诺书", second.getText().toString());

        second.performClick();
        // Clicking a title starts WebActivity with that title in its header and the HTML body in
        // the intent.
        WebActivity web = (WebActivity) TestSupport.follow(agreements);
        assertEquals("安全配送承诺书", ((TextView) web.findViewById(R.id.tv_top_title_new)).getText().toString());
        assertEquals("<h3>安全配送承诺书</h3><p>本人承诺遵守交通法规，佩戴头盔，不闯红灯，不逆行。</p>",
                web.getIntent().getStringExtra(WebActivity.WEBSTR));
    }
}
