// Stand-in for android.support.v7.app.AppCompatActivity (appcompat-v7, not served here): the
// activity base the screens extend; it hands on to support-v4's FragmentActivity, which already
// gives getSupportFragmentManager.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * This adds nothing, so there is no getSupportActionBar, unlike appcompat's AppCompatActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
