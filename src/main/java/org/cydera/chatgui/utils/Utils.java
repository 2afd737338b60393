/*
 * Turns '&'-prefixed color codes in text into Minecraft formatting codes.
 */
package org.cydera.chatgui.utils;

import net.md_5.bungee.api.ChatColor;

public class Utils {

    public static String chat(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
