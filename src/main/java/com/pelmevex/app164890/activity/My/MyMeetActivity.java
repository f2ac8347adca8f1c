/*
 * Hosts a tabbed pager of MyMeetFragment lists for the logged-in user, with three fixed tabs and a
 * fourth added only when the special-remind switch in AppConfig equals 1. init checks login, then
 * bindViews wires the views and click handlers, then setupContent builds MeetPagerAdapter and
 * picks the starting tab from the "type" intent extra. Each fragment receives
 * onMeetChangeListener, which shows the sort status bar and creates the MeetSortPopup on first
 * use. Picking an entry in that popup pushes the sort type to every fragment the adapter holds.
 * isPopupShowing records whether the popup is open, so the status-bar clicks and the dismiss
 * listener keep the arrow icon in step.
 */
package com.pelmevex.app164890.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.fragment.my.MyMeetFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

import account.UserManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import config.AppConfig;

import popup.MeetSortPopup;

public class  MyMeetActivity extends BaseActivity {

    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleTv;
    public MeetPagerAdapter pagerAdapter;
    public LinearLayout statusLayout;
    public TextView statusTv;
    public ImageView statusIv;
    public LinearLayout matchmakerLayout;

    /**
     * Records whether the sort popup is open. toggleDropDown reads it, and the dismiss listener
     * resets it however the popup closes.
     */
    public boolean isPopupShowing = false;
    public MeetSortPopup popupWindow;

    /**
     * Passed to every fragment through MeetPagerAdapter. When the special-remind switch is 1, it
     * shows the status bar, makes sure the popup exists, resets the label to the like_time string
     * and passes the fragment's mode to the popup as its current position. Otherwise it hides the
     * status bar.
     */
    public MyMeetFragment.OnMeetChangeListener onMeetChangeListener = new MyMeetFragment.OnMeetChangeListener() {
        @Override
        public void onMeetChange(int mode) {
            if (AppConfig.getInstance().getSpecialRemindSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                setupPopupWindow();
                statusTv.setText(getString(R.string.like_time));
                popupWindow.setMode(3);
                popupWindow.setCurrentPosition(mode);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    private void setupContent() {
        setBaseBackToolbar(toolbar,"我的邂逅");

        setUniversalTitle(titleTv);

        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one attached, so up to three fragment pages
        // are live at once.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            // A missing or empty extra counts as "2". A value of 0 opens tab 2, which holds the
            // type-0 fragment. A value of 3 opens tab 3. Anything else, including 1 and 2, opens
            // tab 0.
            int defaultType = Integer.valueOf(StringUtils.isEmpty(type) ? "2" : type);
            if (defaultType == 0) {
                viewPager.setCurrentItem(2);
            } else if (defaultType == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleTv = findViewById(R.id.tv_toolbar_title);
        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusTv = findViewById(R.id.tv_status_my_meet);
        statusIv = findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The status bar and its arrow icon both open or close the same popup.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropDown();
            }
        });

        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDropDown();
            }
        });
    }

    /**
     * Flips the popup between shown and dismissed and swaps the arrow icon to match. It expects
     * popupWindow to exist already; onMeetChange creates it on the same path that makes
     * statusLayout visible.
     */
    private void toggleDropDown() {
        if (isPopupShowing) {
            isPopupShowing = false;
            // dismiss also fires the dismiss listener, which sets the same flag and icon again.
            popupWindow.dismiss();
            statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            isPopupShowing = true;
            statusIv.setImageResource(R.mipmap.ic_forum_drop_up);
            popupWindow.showAsDropDown(statusLayout);
        }
    }

    /**
     * Creates the popup only on the first call, so repeated onMeetChange calls reuse one instance
     * and its selection callback. The dismiss listener is attached again on every call.
     */
    public final void setupPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new MeetSortPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String title, Integer type) {
                    statusTv.setText(title);
                    popupWindow.dismiss();
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).setSort(type);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i ++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).setSort(type);
                        }
                    }
                    return null;
                }
            });
        }
        // Covers dismissals that bypass toggleDropDown, such as the dismiss inside the selection
        // callback, so isPopupShowing and the arrow icon do not go stale.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupShowing = false;
                statusIv.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Sets the layout before the login check. A logged-out user is sent to LoginActivity, and this
     * activity finishes and returns before any views are bound or the pager is built.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        bindViews();
        setupContent();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds its whole fragment list in the constructor and returns entries from it. The fragments
     * that the popup callback iterates are therefore the same instances the pager shows. Index
     * order is type 2, type 1, type 0 and, when the switch is 1, type 3; titles follow the same
     * order.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Always holds four titles. getCount limits the positions to the list size, which is 3
         * when the special-remind tab is absent.
         */
        public String[] titles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like), mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public MeetPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
            Bundle likeEachOtherArgs = new Bundle();
            likeEachOtherArgs.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(likeEachOtherArgs, onMeetChangeListener));

            Bundle myLikeArgs = new Bundle();
            myLikeArgs.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(myLikeArgs, onMeetChangeListener));

            Bundle likeMeArgs = new Bundle();
            likeMeArgs.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(likeMeArgs, onMeetChangeListener));

            if (AppConfig.getInstance().getSpecialRemindSwitch() == 1) {
                Bundle specialRemindArgs = new Bundle();
                specialRemindArgs.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(specialRemindArgs, onMeetChangeListener));
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction beginTransaction = fragment.getFragmentManager().beginTransaction();
            beginTransaction.remove(fragment);
            beginTransaction.commit();

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each case returns the fragment at the same index; any other position falls back to
            // index 0.
            switch (position) {
                case 0:
                    return (MyMeetFragment) fragments.get(0); // 互相喜欢
                case 3:
                    return (MyMeetFragment) fragments.get(3); // 特别提醒
                case 2:
                    return (MyMeetFragment) fragments.get(2); // 喜欢我的
                case 1:
                    return (MyMeetFragment) fragments.get(1); // 我的喜欢
                default:
                    return (MyMeetFragment) fragments.get(0);
            }
        }
    }
}
