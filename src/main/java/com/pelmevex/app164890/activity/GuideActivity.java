package com.pelmevex.app164890.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.guide.GuideAdapter;

/**
 * The guide: GuideAdapter's image page and video page; a tap on the video page opens the main tabs.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.guide_viewpager);
        viewPager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
    }
}
