// Stand-in for android.support.v7.widget.GridLayout (gridlayout-v7, not served here):
// hands on to android.widget.GridLayout, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This reads the android: attributes, not the app: ones that gridlayout-v7 reads.
 */
public class GridLayout extends android.widget.GridLayout {

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
