/*
 * Drives the plug-in the way a game would: it finds the plug-in class in the manifest's meta-data
 * and builds it around a Godot stub that holds a Robolectric Activity. It then calls init, load
 * and show in that order, printing readiness before and after the show. PangleAdPluginTest also
 * calls loadPlugin in its setup, so any change to how entries are matched here changes what every
 * one of those tests receives.
 */
package com.elletix.pangle;

import android.app.Activity;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plays Godot's part, as the engine can't run here: loads the plug-in that the manifest names,
 * then calls it as a game's script would. Start it with {@code mvn -q test -Dtest=GodotHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class GodotHostExample {
    /**
     * A meta-data name that starts with this prefix registers a plug-in, and the rest of the name
     * must equal getPluginName().
     */
    private static final String PLUGIN_PREFIX = "org.godotengine.plugin.v2.";

    /** Creates the plug-in registered in the manifest's meta-data, as Godot does. */
    static GodotPlugin loadPlugin(Godot godot) throws Exception {
        // The path is resolved against the process's working directory, so the code must run from
        // the module root.
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("meta-data");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            // The default factory is not namespace-aware, so the qualified name "android:name" is
            // matched exactly as written.
            String name = entry.getAttribute("android:name");
            if (!name.startsWith(PLUGIN_PREFIX)) continue;
            // The class needs a public constructor that takes a Godot, or getConstructor throws
            // NoSuchMethodException.
            GodotPlugin plugin = (GodotPlugin) Class.forName(entry.getAttribute("android:value"))
                .getConstructor(Godot.class).newInstance(godot);
            // For example, a name of the prefix plus "PangleAdPlugin" leaves "PangleAdPlugin",
            // which the tests expect getPluginName() to return.
            String pluginName = name.substring(PLUGIN_PREFIX.length());
            if (!pluginName.equals(plugin.getPluginName())) {
                throw new IllegalStateException("Plug-in name " + plugin.getPluginName() + " is not " + pluginName);
            }
            // Only the first matching entry is used, and any later plug-in entries are ignored.
            return plugin;
        }
        throw new IllegalStateException("No Godot plug-in in the manifest");
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This cast throws ClassCastException if the first plug-in in the manifest is not a
        // PangleAdPlugin.
        PangleAdPlugin plugin = (PangleAdPlugin) loadPlugin(new Godot(activity));
        System.out.println("Loaded " + plugin.getPluginName() + " from the manifest");

        plugin.initSDK("5001121", "Example Game", true);
        plugin.loadRewardAd("901121365", 10, "coins");
        System.out.println("isAdReady() = " + plugin.isAdReady());
        plugin.showRewardAd();
        System.out.println("isAdReady() = " + plugin.isAdReady());
    }
}
