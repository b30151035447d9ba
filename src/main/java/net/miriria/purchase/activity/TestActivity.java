/*
 * Plain activity that only inflates the activity_test layout in onCreate, with no views wired up
 * and no other behaviour.
 */
package net.miriria.purchase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zuancaicn.zcg.R;

/**
 * 测试用Activity
 */

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
