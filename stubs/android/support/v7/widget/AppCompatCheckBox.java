// Stand-in for android.support.v7.widget.AppCompatCheckBox (appcompat-v7, not served here):
// hands on to android.widget.CheckBox, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatCheckBox extends android.widget.CheckBox {

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
