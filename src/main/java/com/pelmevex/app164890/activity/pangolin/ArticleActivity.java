/*
 * Hosts an article feed fragment chosen by the TabType passed in the intent extra type, inside a
 * toolbar screen with a close area. init fetches the single-tab or multi-tab container from
 * ArticleFragmentHelper under a tag built from pageTag. onDestroy passes the same tag back to
 * destroyEduItem, so both calls must see the same suffixed value.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;

import article.ArticleFragmentHelper;

public class ArticleActivity extends BaseActivity {

    /**
     * init appends a suffix, so for SINGLE_TAB this becomes ArticleActivity_single. That full
     * value is used both to fetch and to destroy the fragment.
     */
    public String pageTag = "ArticleActivity";
    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;



    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setSlideBack();
        root.setBackgroundColor(Color.parseColor("#FFFFFF"));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //从intent获取数据
        TabType tabtype = (TabType) getIntent().getSerializableExtra("type");
        switch (tabtype) {
            case SINGLE_TAB:
                // The suffix must be appended before the helper call so that onDestroy later
                // releases under the identical tag.
                pageTag += "_single";
                //获取单tab根Fragment
                Fragment articleSingleContainer = ArticleFragmentHelper
                        .getInstance().getEduSingleContainer(pageTag);
                //将单tab根Fragment放在activity根布局容器内
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, articleSingleContainer)
                        .commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                pageTag += "_multi";
                //获取多tab相应Fragment
                Fragment articleMultiContainer = ArticleFragmentHelper
                        .getInstance().getEduMultiContainer(pageTag);
                //将多tab根Fragment放在activity根布局容器内
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, articleMultiContainer)
                        .commitAllowingStateLoss();
                break;
            default:
                break;
        }
        // Closing is handled by this custom area, since the toolbar's own title display is turned
        // off above.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArticleFragmentHelper.getInstance().destroyEduItem(pageTag);
    }

    /**
     * Left empty, so this screen adds no theme or status-bar changes of its own.
     */
    @Override
    public void setAppTheme() {


    }
    /**
     * Travels in the intent as a Serializable extra under the key type, and init switches on it.
     */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }

}
