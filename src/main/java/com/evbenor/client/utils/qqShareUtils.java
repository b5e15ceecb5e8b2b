/*
 * Shares a local picture or a text link to QQ through a system ACTION_SEND intent limited to the
 * QQ package. The Bundle keys choose what is sent, and a toast asks the user to install QQ when no
 * activity can take the intent.
 */
package com.evbenor.client.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Shares to the QQ app with a system share intent. The bundle uses QQ's share keys: "imageLocalUrl"
 * (a local picture), else "title", "summary" and "targetUrl" (a link).
 */
public class qqShareUtils {

    public static void ShareToQQ(Fragment fragment, Bundle params) {
        ShareToQQ(fragment.getContext(), params);
    }

    public static void ShareToQQ(Context context, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mobileqq");
        String image = params.getString("imageLocalUrl");
        // A non-empty imageLocalUrl takes priority, and the text keys are then ignored.
        if (!TextUtils.isEmpty(image)) {
            intent.setType("image/*");
            // The file is shared through a content URI from the FileProvider with the authority
            // package + ".fileprovider", together with a read grant, so QQ can open a file that
            // belongs to this app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(image)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
            // The title is both the subject and the first line of the text. Example: title "A", no
            // summary, targetUrl "u" gives "A\nu".
            intent.putExtra(Intent.EXTRA_TEXT, join(params.getString("title"), params.getString("summary"), params.getString("targetUrl")));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // Null or empty parts are skipped, and a newline goes only between the kept parts,
                // so the text never starts with a blank line.
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        return text.toString();
    }
}
