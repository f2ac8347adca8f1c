/*
 * Shows a two-page red-packet list in a tabbed ViewPager. When the launching intent carries a url,
 * a tip bar also appears, and its button opens that url in a web-view screen. init inflates the
 * layout, binds the views, then runs initView. initView builds the pager adapter, links the tab
 * strip, picks the start page from the type extra and sets up the tip bar. The inner adapter
 * creates each page's fragment lazily and keeps it in a field.
 */
package com.pelmevex.app164890.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app164890.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtils;

import listener.NoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tv_toolbar_title)
  TextView tvTitle;

  @BindView(R.id.tabLayout)
  PagerSlidingTabStrip tabLayout;

  @BindView(R.id.vp_content)
  ViewPager vpContent;

  @BindView(R.id.rl_tip)
  RelativeLayout rl_tip;

  @BindView(R.id.tv_button)
  RTextView tv_button;

  public PacketPagerAdapter pagerAdapter;

  @Override
  public void setAppTheme() {}

  private void initView() {
    setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
    // Any nonzero type extra starts on the second page: type 2 selects index 1, while 0 or a
    // missing extra stays on index 0.
    int type = 0;
    if (getIntent() != null) {
      type = getIntent().getIntExtra("type", 0);
    }
    pagerAdapter = new PacketPagerAdapter(getSupportFragmentManager());
    vpContent.setAdapter(pagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive while swiping.
    vpContent.setOffscreenPageLimit(2);
    tabLayout.setViewPager(vpContent);

    if (type != 0) {
      vpContent.setCurrentItem(1);
    }

    setUniversalTitle(tvTitle);

    String url = getIntent().getStringExtra("url");
    // When url is judged empty the tip bar is hidden and its button gets no listener.
    final boolean empty = StringUtils.isEmpty(url);
    if (empty) {
      rl_tip.setVisibility(View.GONE);
    } else {
      rl_tip.setVisibility(View.VISIBLE);
      tv_button.setOnClickListener(
          new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
              // The url is passed on under the same "url" key, captured from the enclosing method.
              Bundle bundle = new Bundle();
              bundle.putString("url", url);
              final Intent intent = new Intent(AppContextHolder.getContext(), SystemWebviewActivity.class);
              intent.putExtras(bundle);
              startActivity(intent);
            }
          });
    }
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // The layout must be set before ButterKnife.bind, which looks up the fields' views in it, and
    // initView must follow the bind because it uses those fields.
    setContentView(R.layout.activity_red_packet_list);
    ButterKnife.bind(this);
    setSlideBack();
    initView();
  }

  /**
   * Serves the two fragments and their tab titles; getCount and titles must stay in step, since
   * getPageTitle indexes the array directly.
   */
  public class PacketPagerAdapter extends FragmentStatePagerAdapter {
    public RedPacketActivitiesFragment activitiesFragment;
    public RedPacketShareFragment shareFragment;
    // 标题
    public String[] titles = {"活动红包", "现金红包"};

    public PacketPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 1:
          if (shareFragment == null) {
            shareFragment = RedPacketShareFragment.newInstance();
          }
          return shareFragment;
        default:
          if (activitiesFragment == null) {
            activitiesFragment = RedPacketActivitiesFragment.newInstance();
          }
          return activitiesFragment;
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
      // Any exception while restoring saved pager state is printed and swallowed, so the screen
      // still opens.
      try {
        super.restoreState(state, loader);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Besides the superclass handling, the page's fragment is removed in its own committed
      // transaction on the fragment's manager.
      super.destroyItem(container, position, object);
      Fragment fragment = (Fragment) object;
      FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
      ft.remove(fragment);
      ft.commit();
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * Opens this screen with only the url extra, so type defaults to 0 and the first page is shown.
   */
  public static void naveToActivity(Context context, String url) {
    Intent intent = new Intent(context, RedPacketListActivity.class);
    intent.putExtra("url", url);
    context.startActivity(intent);
  }
}
