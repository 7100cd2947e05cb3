// Stand-in for an R8-merged grab-bag of small static helpers (Kotlin string/collection intrinsics, RecyclerView and Dialog setup) under a Material package name.
package com.google.android.material.datepicker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import java.util.List;

public final class f_2 {

    private f_2() {
    }

    // Kotlin's String.equals(other, ignoreCase).
    public static boolean D(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    // Concatenations the compiler folded into helpers.
    public static String k(int value, String prefix) {
        return prefix + value;
    }

    public static String n(String a, String b) {
        return a + b;
    }

    public static String o(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder s(String a, Object b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    // The element n places from the end of the list (n = 1 gives the last one).
    public static Object j(int n, List list) {
        return list.get(list.size() - n);
    }

    // A work state that can no longer change.
    public static boolean c(Object state) {
        return state instanceof WorkInfo.State && ((WorkInfo.State) state).isFinished();
    }

    // Packs renderer capability flags into one int.
    public static int d(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }

    public static void x(Dialog dialog, int colorRes) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(dialog.getContext(), colorRes)));
        }
    }

    public static void z(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
