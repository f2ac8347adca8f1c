/*
 * Shows the user's collected videos by placing VideoHelper's collect fragment in layout2 under a
 * fixed fragment tag. Before adding, the fragment manager is checked for that tag, so a recreated
 * activity keeps the restored fragment instead of stacking a second one. The toolbar setup and the
 * close button that finishes the activity work as on the other pages.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;

import video.VideoHelper;

public class UserCollectVideoActivity extends BaseActivity {
    /**
     * Passed to VideoHelper when the collect fragment is built, to name this page's instance.
     */
    public String pageTag = "UserCollectVideoActivity";
    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        // 消除toolbar左侧的空白
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Re-adding under the same tag after recreation would put two copies in layout2, so one is
        // created only when no fragment already holds the tag.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment fragment = VideoHelper.getInstance().getCollectVideoFragment(pageTag);
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fragment, "favouriteVide").commitAllowingStateLoss();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
