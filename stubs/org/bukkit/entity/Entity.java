// Stand-in for Bukkit's Entity, the source a sound is played at.
package org.bukkit.entity;

public interface Entity {}
