package net.miriria.purchase.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.io.Serializable;

public class FragmentUtils {

    /** Adds the value to the fragment's arguments (creating them if there are none). */
    public static void setSerializableArgument(Fragment fragment, String key, Serializable value) {
        // Existing arguments are kept and added to, so earlier keys stay in place.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putSerializable(key, value);
    }

    /**
     * Puts the fragment in the container in place of what it holds. Allows state loss because it
     * is called from network callbacks.
     */
    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment) {
        // replace removes every fragment in that container. The commit runs later on the main
        // thread, not before this returns.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
