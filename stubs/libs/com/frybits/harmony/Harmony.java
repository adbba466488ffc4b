// Stand-in for Harmony (multi-process SharedPreferences), which no registry serves: within one process
// the platform's SharedPreferences of the same name do the same work.
package com.frybits.harmony;

import android.content.Context;
import android.content.SharedPreferences;

public final class Harmony {
    private Harmony() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
