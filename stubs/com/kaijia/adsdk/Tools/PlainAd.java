package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the KaiJia ad SDK stand-in: a plain ad is a solid-colour view with a word on it, and
 * every report goes to the main thread.
 */
class PlainAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static TextView view(Context context, int color, String word, Runnable onClick) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setText(word);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    static Dialog dialog(Activity activity, int color, String word, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, color, word, onClick));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    /** Reports a load: failed when no position id is given, else loaded. */
    static void load(String posId, Runnable loaded, Consumer<String> failed) {
        MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                failed.accept("empty posId");
            } else {
                loaded.run();
            }
        });
    }
}
