// Stand-in for the Godot engine's plug-in base class: it checks each signal against the ones the
// plug-in declares and hands it to its Godot.
package org.godotengine.godot.plugin;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
    private final Godot godot;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    public Activity getActivity() {
        return godot.getActivity();
    }

    public abstract String getPluginName();

    public Set<SignalInfo> getPluginSignals() {
        return Collections.emptySet();
    }

    /** Refuses a signal that is not declared with the same number and types of arguments. */
    protected void emitSignal(String signalName, Object... signalArgs) {
        SignalInfo declared = null;
        for (SignalInfo info : getPluginSignals()) {
            if (info.name.equals(signalName)) declared = info;
        }
        if (declared == null) {
            throw new IllegalArgumentException("Signal not declared: " + signalName);
        }
        if (declared.paramTypes.length != signalArgs.length) {
            throw new IllegalArgumentException("Wrong argument count for signal " + signalName);
        }
        for (int i = 0; i < signalArgs.length; i++) {
            Object arg = signalArgs[i];
            Class<?> type = declared.paramTypes[i];
            if (arg == null ? type != String.class : !type.isInstance(arg)) {
                throw new IllegalArgumentException("Wrong argument " + i + " for signal " + signalName);
            }
        }
        godot.onSignal(getPluginName(), signalName, signalArgs);
    }
}
