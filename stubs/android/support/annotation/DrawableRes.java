// Stand-in for android.support.annotation.DrawableRes (support-annotations, not served here): marks an int that is a drawable resource id.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DrawableRes {
}
