// Stand-in for the Bukkit API.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a listener method that the PluginManager hands events to. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
