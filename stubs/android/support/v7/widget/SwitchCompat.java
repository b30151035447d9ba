// Stand-in for android.support.v7.widget.SwitchCompat (appcompat-v7, not served here):
// hands on to android.widget.Switch, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchCompat extends android.widget.Switch {

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
