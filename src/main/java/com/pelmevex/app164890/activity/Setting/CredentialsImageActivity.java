/*
 * Shows the list of credential images from AppConfig in a PullRefreshRecycleView with pull refresh
 * and load more both turned off, under the title "related licenses". naveToActivity starts it from
 * any Context. imageList is public because ImageClickListener reads it through the adapter's
 * activity field to build the full preview set.
 */
package com.pelmevex.app164890.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import config.AppConfig;

import listener.NoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    public List<String> imageList;

    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView iv_back = findViewById(R.id.iv_back);
        // The list is fetched once in init and passed to the adapter. The click listener later
        // reads the same field.
        imageList = AppConfig.getInstance().getCredentialImages();
        recyclerView = findViewById(R.id.recyclerView);
        // NoDoubleClickListener filters out repeated quick taps on the back icon.
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = findViewById(R.id.tv_toolbar_title);
        textView.setText("相关许可证");
        recyclerView.enablePullRefresh(false).enableLoadMore(false).setAdapter(new CredentialsImageAdapter(this, R.layout.item_image_for_renzhegn, imageList));
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }
}
