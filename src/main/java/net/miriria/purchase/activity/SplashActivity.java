/*
 * Shows a full-screen splash image picked by platform. After one second, or when the skip button
 * is tapped, it opens the main screen if a token exists and the login screen otherwise. The timer
 * task runs on a java.util.Timer thread while the skip click runs on the UI thread. Both go
 * through jumpToNext, whose synchronized flag lets only the first caller navigate.
 */
package net.miriria.purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zuancaicn.zcg.R;

import java.util.Timer;
import java.util.TimerTask;

import net.miriria.purchase.base.App;
import net.miriria.purchase.base.baseactivity.BaseUIActivity;
import net.miriria.purchase.util.IntentUtils;

/**
 * 欢迎界面
 */

public class SplashActivity extends BaseUIActivity {

    private ImageView splashImage;
    private boolean jumped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_splash);
        initViews();
        applyBackground();
        scheduleJump();
    }

    public void initViews() {
        //跳过按钮
        Button skipButton = (Button) findViewById(R.id.skip_btn_id);
        skipButton.setOnClickListener(this);
        splashImage = (ImageView) findViewById(R.id.image_id);
    }

    /**
     * 当点击了“跳过”按钮的时候调用此函数
     */
    @Override
    public void onClick(View v) {
        jumpToNext();
    }

    /**
     * 根据平台切换欢迎界面的背景
     */
    public void applyBackground() {
        // Platform values other than the four listed leave whatever image the layout sets.
        switch (App.platform) {
            case "tx":
                splashImage.setImageResource(R.drawable.splash_bg_tx);
                break;
            case "dz":
                splashImage.setImageResource(R.drawable.splash_bg_dz);
                break;
            case "zc":
                splashImage.setImageResource(R.drawable.splash_bg_zc);
                break;
            case "tm":
                splashImage.setImageResource(R.drawable.splash_bg);
                break;
        }
    }

    /**
     * 延时跳转
     */
    private void scheduleJump() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                jumpToNext();
                // Cancelling after the single run lets the timer's thread end.
                timer.cancel();
            }
        };
        // The delay is 1000 ms with no repeat period, so the task fires once.
        timer.schedule(task, 1000);
    }

    /**
     * 判断Token是否为空，如果不为空直接跳转到MainActivity，
     * 否则跳转到登录界面
     */
    private synchronized void jumpToNext() {
        //“跳过”和延时任务只跳转一次
        if (jumped) {
            return;
        }
        // The flag is set inside the lock before navigating, so a second caller returns early even
        // while the first one is still starting the next activity.
        jumped = true;
        if (isTokenEmpty()) {
            IntentUtils.startActivityAndFinish(this, LoginActivity.class);
        } else {
            IntentUtils.startActivityAndFinish(activity, MainActivity.class);
        }
    }
}
