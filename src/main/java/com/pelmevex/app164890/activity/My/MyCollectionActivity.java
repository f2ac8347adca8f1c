/*
 * Shows the logged-in user's collections in one fragment container, with an "all" tab and a
 * "folders" tab that swap which fragment is loaded there. init sends logged-out users to
 * LoginActivity and finishes without inflating the layout, so the bound view fields stay null on
 * that path. The collect fragment is created once in initViews, and the folder fragment is created
 * on the first tap of its tab; both instances are reused on later taps. A third control opens a
 * dialog for creating a new collection folder.
 */
package com.pelmevex.app164890.activity.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.fragment.CollectFolderFragment;
import com.pelmevex.app164890.activity.My.fragment.MyCollectFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.collect.NewCollectorFolderDialog;

import account.UserManager;

public class MyCollectionActivity extends BaseActivity {

    public static final String TAG = "MyCollectionActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;

    public MyCollectFragment collectFragment;
    public CollectFolderFragment folderFragment;

    /**
     * Static accessor for the activity's mContext, used as the new-folder dialog's context.
     */
    public static Context getActivityContext(MyCollectionActivity context) {
        return context.mContext;
    }


    /**
     * Views are usable only after ButterKnife.bind, which must follow setContentView; every
     * listener set below depends on that order.
     */
    private void initViews() {
        setContentView(R.layout.activity_personal_collection);
        collectFragment = new MyCollectFragment();
        loadRootFragment(R.id.fragment_container, collectFragment);
        setSlideBack();
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(collTitle);

        // 全部
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab's text turns "#ff4b8dff" and the other tab's turns "#222222";
                // the folder tab mirrors this.
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                // The same collect fragment instance is loaded again on each tap.
                loadRootFragment(R.id.fragment_container, collectFragment);
            }
        });

        // 收藏夹
        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on the first tap only and kept in the field, so later taps reuse this
                // instance.
                if (folderFragment == null) {
                    folderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, folderFragment);
            }
        });

        // 新建收藏夹
        tvNewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewCollectorFolderDialog(getActivityContext(MyCollectionActivity.this), null).show();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back always finishes the activity, because super is not called.
        finish();
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // A logged-out user is sent to login, and this activity closes without building its views.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            initViews();
        }

    }


}
