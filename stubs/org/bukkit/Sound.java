// Stand-in for Bukkit's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound
{
    ENTITY_ENDERMAN_TELEPORT, BLOCK_NOTE_BLOCK_PLING, BLOCK_ANVIL_DESTROY
}
