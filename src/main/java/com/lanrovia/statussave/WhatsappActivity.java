package com.lanrovia.statussave;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrovia.R;

import app.status.ui.StatusPagerAdapter;
import app.status.ui.WhatsappNavListener;
import app.status.ui.WhatsappPageListener;

/**
 * The status saver: WhatsApp's statuses on page 0, the saved ones on page 1, with the bottom
 * navigation kept in step with the pager both ways.
 */
public class WhatsappActivity extends AppCompatActivity {
    public static BottomNavigationView bottomNavigation;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new WhatsappPageListener(this));
        bottomNavigation.setOnNavigationItemSelectedListener(new WhatsappNavListener(this));
    }
}
