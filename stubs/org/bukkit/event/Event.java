// Stand-in for Bukkit's Event, the base of what the server fires.
package org.bukkit.event;

public abstract class Event {}
