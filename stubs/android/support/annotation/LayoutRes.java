// Stand-in for android.support.annotation.LayoutRes (support-annotations, not served here): marks an int that is a layout resource id.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface LayoutRes {
}
