/*
 * Shows invite progress in tabs: "进行中" and "已结束" are InviteDetailFragment pages, and a "我的任务" page
 * is inserted in front when the server returns the user's own progress. mFragments and mTitles are
 * parallel lists read by MyPagerAdapter and must be changed together. initView builds the two
 * fixed pages, joins the pager to the tab strip, reads inviteId and city_id from the intent, then
 * calls initProgressList. That single request returns all three arrays; each goes to its fragment,
 * and the matching tab gets a count badge or has it hidden.
 */
package com.jalbetec.android.activity.my.invite;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.VolleyError;
import com.jalbetec.android.R;
import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityInviteDetailBinding;
import com.jalbetec.android.fragment.invite.InviteDetailFragment;
import com.jalbetec.android.fragment.invite.MyInviteDetailFragment;
import com.jalbetec.android.request.invite.InviteProgressRequest;
import com.jalbetec.android.util.ProgressDialogUtil;
import com.jalbetec.android.util.ToastUtil;
import com.jalbetec.android.util.VolleyListenerInterface;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteDetailActivity extends BaseActivity<ActivityInviteDetailBinding> {
    /**
     * Copied into an ArrayList because Arrays.asList is fixed-size and addNewFragment inserts into
     * it; entry i titles mFragments entry i.
     */
    private List<String> mTitles = new ArrayList<>(Arrays.asList("进行中", "已结束"));
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    private InviteDetailFragment inviteDetailFragment;
    private InviteDetailFragment inviteDetailFragmentCom;
    // 邀请详情
    private MyInviteDetailFragment myInviteDetailFragment;
    private ProgressDialogUtil progressDialogUtil;
    private Long inviteId;
    private ActivityInviteDetailBinding bind;
    private String cityId;

    @Override
    protected ActivityInviteDetailBinding onCreateViewBinding() {
        return ActivityInviteDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();
        initView();
    }

    private void initView() {
        progressDialogUtil = new ProgressDialogUtil();
        inviteDetailFragment = new InviteDetailFragment();
        mFragments.add(inviteDetailFragment);
        inviteDetailFragmentCom = new InviteDetailFragment();
        mFragments.add(inviteDetailFragmentCom);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bind.vp.setAdapter(adapter);
        // Keeps up to three pages on each side alive, which covers every tab this screen can have.
        bind.vp.setOffscreenPageLimit(3);
        bind.st.setViewPager(bind.vp);
        // -1 when the intent carries no campaign id.
        inviteId = getIntent().getLongExtra(InviteActivity.INVITE_ID, -1);
        // May be null if the extra is absent; Integer.valueOf in initProgressList throws on null
        // or non-numeric text.
        cityId = getIntent().getStringExtra("city_id");
        initProgressList();
    }

    /**
     * 获取邀请进度列表
     */
    public void initProgressList() {
        progressDialogUtil.showProcess(this, "正在加载", false, 2000);
        new InviteProgressRequest(inviteId, Integer.valueOf(cityId)).request(this,
                new VolleyListenerInterface<JSONObject>(this) {
                    @Override
                    public JSONObject onMySuccess(JSONObject jsonObject) {
                        Log.e("TAG", "邀请明细: " + jsonObject);
                        progressDialogUtil.dismissProcess();
                        if (jsonObject.optInt("code") == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                JSONArray inviteProgressMyStatusVoList = data.optJSONArray("inviteProgressMyStatusVoList");
                                if (inviteProgressMyStatusVoList != null && inviteProgressMyStatusVoList.length() > 0) {
                                    JSONObject inviteProgressMyStatusVo = inviteProgressMyStatusVoList.optJSONObject(0);
                                    if (inviteProgressMyStatusVo != null) {
                                        // The "我的任务" page is created and inserted at index 0 only
                                        // once; the insert moves the other two pages to 1 and 2,
                                        // which is why badges look up indexes with indexOf.
                                        if (myInviteDetailFragment == null) {
                                            myInviteDetailFragment = new MyInviteDetailFragment();
                                            adapter.addNewFragment(myInviteDetailFragment, "我的任务", 0);
                                        }
                                        JSONArray inviteProgressVo = inviteProgressMyStatusVo.optJSONArray("inviteProgressVo");
                                        // The fragment gets the whole list, while the badge counts
                                        // the first entry's inviteProgressVo items, e.g. three
                                        // items show "(3)".
                                        myInviteDetailFragment.setJsonArray(inviteProgressMyStatusVoList);
                                        if (inviteProgressVo == null || inviteProgressVo.length() == 0) {
                                            dismissOrderNum(mFragments.indexOf(myInviteDetailFragment));
                                        } else {
                                            setOrderNum(mFragments.indexOf(myInviteDetailFragment), inviteProgressVo.length());
                                        }
                                    }
                                }
                                // 进行中
                                JSONArray inviteProgressRunningStatusVo = data.optJSONArray("inviteProgressRunningStatusVo");
                                // The array is passed on even when null, and the badge is hidden
                                // in that case.
                                inviteDetailFragment.setJsonArray(inviteProgressRunningStatusVo);
                                if (inviteProgressRunningStatusVo == null || inviteProgressRunningStatusVo.length() == 0) {
                                    dismissOrderNum(mFragments.indexOf(inviteDetailFragment));
                                } else {
                                    setOrderNum(mFragments.indexOf(inviteDetailFragment), inviteProgressRunningStatusVo.length());
                                }
                                // 已结束
                                JSONArray inviteProgressEndVo = data.optJSONArray("inviteProgressEndStatusVoList");
                                inviteDetailFragmentCom.setJsonArray(inviteProgressEndVo);
                                if (inviteProgressEndVo == null || inviteProgressEndVo.length() == 0) {
                                    dismissOrderNum(mFragments.indexOf(inviteDetailFragmentCom));
                                } else {
                                    setOrderNum(mFragments.indexOf(inviteDetailFragmentCom), inviteProgressEndVo.length());
                                }
                            }
                        } else {
                            ToastUtil.showShort(InviteDetailActivity.this, jsonObject.optString("msg"));
                        }
                        return null;
                    }

                    @Override
                    public void onMyError(VolleyError volleyError) {
                        Log.e("TAG", "onMyError: " + volleyError);
                        progressDialogUtil.dismissProcess();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog in case the activity is destroyed before the request finishes.
        progressDialogUtil.dismissProcess();
    }

    /**
     * 设置tabLayout 上的数量提示
     */
    private void setOrderNum(int i, int orderNum) {
        // Shows the count in brackets on tab i, e.g. 2 becomes "(2)", in blue with no outline.
        MsgView msgView = getBind().st.getMsgView(i);
        msgView.setText("(" + orderNum + ")");
        msgView.setTextColor(getResources().getColor(R.color.tv_4E80ED, null));
        msgView.setStrokeWidth(0);
        msgView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏tabLayout 上的数量提示
     */
    private void dismissOrderNum(int i) {
        MsgView msgView = getBind().st.getMsgView(i);
        msgView.setVisibility(View.GONE);
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected String getResourceIdTitle() {
        return "邀请明细";
    }

    /**
     * Serves pages from mFragments; getItemId and getItemPosition let an inserted page replace the
     * old pages instead of reusing them by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * FragmentPagerAdapter looks up existing fragments by item id; a position-based id would
         * make index 0 reuse the old running page after the insert, so the fragment's hash is used
         * instead.
         */
        public long getItemId(int position) {
            return mFragments.get(position).hashCode();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The FragmentManager may hand back a fragment it kept under this id; if it is not the
            // one now at this index it is destroyed and the page is built again.
            if (fragment == mFragments.get(position)) {
                return fragment;
            } else {
                destroyItem(container, position, fragment);// 该位置上的fragment不一致时，销毁后重新实例化
                return super.instantiateItem(container, position);
            }
        }

        /**
         * 刷新 fragment 指定索引插入新的fragment
         */
        public void addNewFragment(MyInviteDetailFragment fragment, String title, int index) {
            try {
                if (mFragments != null) {
                    // Title and fragment are inserted at the same index to keep both lists
                    // aligned; the tab strip is refreshed after the adapter so it reads the new
                    // titles.
                    mFragments.add(index, fragment);
                    mTitles.add(index, title);
                    notifyDataSetChanged();
                    bind.st.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Log.e("tag", "新增页面异常: " + e);
            }
        }

        /**
         * 返回POSITION_NONE，数据更新时页面重新加载
         */
        public int getItemPosition(Object object) {
            // Marks every page as changed so notifyDataSetChanged rebuilds all of them after an
            // insert.
            return POSITION_NONE;
        }
    }
}
