package net.miriria.purchase.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /** Puts the text on the system clipboard as plain text. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held. The label "text" only describes the clip and is
        // not pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
