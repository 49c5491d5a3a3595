// Stand-in for the Godot engine, which is not rebuilt here: it holds the game's Activity (or none)
// and prints and keeps, in order, each signal that a plug-in sends to the game.
package org.godotengine.godot;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Godot {
    private final Activity activity;

    /** Each signal as printed: its name, then its arguments if it has any. */
    public final List<String> signals = new ArrayList<>();

    public Godot(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onSignal(String pluginName, String signalName, Object... args) {
        String line = args.length == 0 ? signalName : signalName + " " + Arrays.toString(args);
        System.out.println(pluginName + ": " + line);
        signals.add(line);
    }
}
