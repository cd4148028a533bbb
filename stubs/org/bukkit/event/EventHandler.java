// Stand-in for the Paper API.
package org.bukkit.event;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Retention(RUNTIME)
public @interface EventHandler
{
}
