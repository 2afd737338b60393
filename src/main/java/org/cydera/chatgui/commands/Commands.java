/*
 * Handles the chat command. With no arguments it opens a colour inventory for the player who ran
 * it; with three arguments it changes another online player's name, chat or tab colour. One and
 * two arguments only print usage hints. Changes go through the chatgui.set.others permission and
 * then an online lookup of args[0]. The short colour word is turned into one of sixteen colour
 * keys and passed to Manager, together with both the sender and the target. Those keys are the
 * same names Main's repeating task compares Tab values against.
 */
package org.cydera.chatgui.commands;

import org.cydera.chatgui.ui.ChatGUI;
import org.cydera.chatgui.utils.Manager;
import org.cydera.chatgui.utils.Utils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other command name falls to the else branch and returns false.
        if (cmd.getName().equalsIgnoreCase("chat")) {
            // No arguments opens the inventory built by ChatGUI.GUI for the sender. The console
            // cannot hold an inventory, so it gets a text reply instead.
            if (args.length == 0) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage("Only players may change their colors!");
                    return true;
                }
                Player p = (Player) sender;
                p.openInventory(ChatGUI.GUI(p));
                return true;
            }
            else if (args.length == 1) {
                // Bukkit.getPlayer searches online players only, so a player who is offline is
                // treated as not found.
                Player target = Bukkit.getPlayer(args[0]);
                // With the permission and a found player, one argument only shows the full usage
                // line; nothing is changed.
                if (sender.hasPermission("chatgui.set.others")) {
                    if (target != null) {
                        sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &e/chat <player> <name|chat|tab> <color>"));
                    }
                    else {
                        sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7The player &e" + args[0] + " has not been found"));
                    }
                }
                else {
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &cYou do not have permission to execute this command"));
                }
            }
            // Two arguments print the usage for the chosen category. This is done without checking
            // the permission or the target, and an unrecognised category prints nothing.
            if (args.length == 2) {
                if (args[1].equalsIgnoreCase("name")) {
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &e/chat <player> name <color>"));
                }
                else if (args[1].equalsIgnoreCase("chat")) {
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &e/chat <player> chat <color>"));
                }
                else if (args[1].equalsIgnoreCase("tab")) {
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &e/chat <player> tab <color>"));
                }
            }

            // Three arguments perform the change. The permission is checked first, then the
            // target, then args[1] picks the category and args[2] the colour. Extra arguments
            // beyond three match no branch.
            if (args.length == 3) {
                Player target = Bukkit.getPlayer(args[0]);

                if (!sender.hasPermission("chatgui.set.others")) {
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &cYou do not have permission to execute this command"));
                }
                else if (target != null) {
                    // Colour words map to stored keys as follows: red, gray, blue, green and aqua
                    // become LightRed, LightGray, LightBlue, LightGreen and LightAqua. The
                    // d-prefixed words become Dark keys, and lpurple becomes LightPurple. Black,
                    // gold, yellow and white map to keys of the same name.
                    if (args[1].equalsIgnoreCase("name")) {
                        // For example, the arguments <player> name red reach this branch and call
                        // Manager.setNameColor(sender, target, "LightRed"). A colour word outside
                        // the sixteen matches no branch and sends nothing.
                        if (args[2].equalsIgnoreCase("red")) {
                            Manager.setNameColor(sender, target, "LightRed");
                        }
                        else if (args[2].equalsIgnoreCase("dred")) {
                            Manager.setNameColor(sender, target, "DarkRed");
                        }
                        else if (args[2].equalsIgnoreCase("black")) {
                            Manager.setNameColor(sender, target, "Black");
                        }
                        else if (args[2].equalsIgnoreCase("dblue")) {
                            Manager.setNameColor(sender, target, "DarkBlue");
                        }
                        else if (args[2].equalsIgnoreCase("dgreen")) {
                            Manager.setNameColor(sender, target, "DarkGreen");
                        }
                        else if (args[2].equalsIgnoreCase("dpurple")) {
                            Manager.setNameColor(sender, target, "DarkPurple");
                        }
                        else if (args[2].equalsIgnoreCase("gold")) {
                            Manager.setNameColor(sender, target, "Gold");
                        }
                        else if (args[2].equalsIgnoreCase("gray")) {
                            Manager.setNameColor(sender, target, "LightGray");
                        }
                        else if (args[2].equalsIgnoreCase("dgray")) {
                            Manager.setNameColor(sender, target, "DarkGray");
                        }
                        else if (args[2].equalsIgnoreCase("blue")) {
                            Manager.setNameColor(sender, target, "LightBlue");
                        }
                        else if (args[2].equalsIgnoreCase("green")) {
                            Manager.setNameColor(sender, target, "LightGreen");
                        }
                        else if (args[2].equalsIgnoreCase("aqua")) {
                            Manager.setNameColor(sender, target, "LightAqua");
                        }
                        else if (args[2].equalsIgnoreCase("daqua")) {
                            Manager.setNameColor(sender, target, "DarkAqua");
                        }
                        else if (args[2].equalsIgnoreCase("lpurple")) {
                            Manager.setNameColor(sender, target, "LightPurple");
                        }
                        else if (args[2].equalsIgnoreCase("yellow")) {
                            Manager.setNameColor(sender, target, "Yellow");
                        }
                        else if (args[2].equalsIgnoreCase("white")) {
                            Manager.setNameColor(sender, target, "White");
                        }
                    }
                    else if (args[1].equalsIgnoreCase("chat")) {
                        // The chat category ends with return true after its colour chain, whether
                        // or not args[2] matched. Because of that it never reaches the tab check
                        // or the final return false.
                        if (args[2].equalsIgnoreCase("red")) {
                            Manager.setChatColor(sender, target, "LightRed");
                        }
                        else if (args[2].equalsIgnoreCase("dred")) {
                            Manager.setChatColor(sender, target, "DarkRed");
                        }
                        else if (args[2].equalsIgnoreCase("black")) {
                            Manager.setChatColor(sender, target, "Black");
                        }
                        else if (args[2].equalsIgnoreCase("dblue")) {
                            Manager.setChatColor(sender, target, "DarkBlue");
                        }
                        else if (args[2].equalsIgnoreCase("dgreen")) {
                            Manager.setChatColor(sender, target, "DarkGreen");
                        }
                        else if (args[2].equalsIgnoreCase("dpurple")) {
                            Manager.setChatColor(sender, target, "DarkPurple");
                        }
                        else if (args[2].equalsIgnoreCase("gold")) {
                            Manager.setChatColor(sender, target, "Gold");
                        }
                        else if (args[2].equalsIgnoreCase("gray")) {
                            Manager.setChatColor(sender, target, "LightGray");
                        }
                        else if (args[2].equalsIgnoreCase("dgray")) {
                            Manager.setChatColor(sender, target, "DarkGray");
                        }
                        else if (args[2].equalsIgnoreCase("blue")) {
                            Manager.setChatColor(sender, target, "LightBlue");
                        }
                        else if (args[2].equalsIgnoreCase("green")) {
                            Manager.setChatColor(sender, target, "LightGreen");
                        }
                        else if (args[2].equalsIgnoreCase("aqua")) {
                            Manager.setChatColor(sender, target, "LightAqua");
                        }
                        else if (args[2].equalsIgnoreCase("daqua")) {
                            Manager.setChatColor(sender, target, "DarkAqua");
                        }
                        else if (args[2].equalsIgnoreCase("lpurple")) {
                            Manager.setChatColor(sender, target, "LightPurple");
                        }
                        else if (args[2].equalsIgnoreCase("yellow")) {
                            Manager.setChatColor(sender, target, "Yellow");
                        }
                        else if (args[2].equalsIgnoreCase("white")) {
                            Manager.setChatColor(sender, target, "White");
                        }return true;
                    }
                    // A plain if rather than else-if, but it is reached only when args[1] was not
                    // chat, because that branch has already returned. A name change also passes
                    // through this check, which fails and falls through.
                    if (args[1].equalsIgnoreCase("tab")) {
                        if (args[2].equalsIgnoreCase("red")) {
                            // For example, the arguments <player> tab dgray map here to
                            // Manager.setTabColor with DarkGray. That is the exact string Main's
                            // task matches to apply DARK_GRAY to the list name.
                            Manager.setTabColor(sender, target, "LightRed");
                        }
                        else if (args[2].equalsIgnoreCase("dred")) {
                            Manager.setTabColor(sender, target, "DarkRed");
                        }
                        else if (args[2].equalsIgnoreCase("black")) {
                            Manager.setTabColor(sender, target, "Black");
                        }
                        else if (args[2].equalsIgnoreCase("dblue")) {
                            Manager.setTabColor(sender, target, "DarkBlue");
                        }
                        else if (args[2].equalsIgnoreCase("dgreen")) {
                            Manager.setTabColor(sender, target, "DarkGreen");
                        }
                        else if (args[2].equalsIgnoreCase("dpurple")) {
                            Manager.setTabColor(sender, target, "DarkPurple");
                        }
                        else if (args[2].equalsIgnoreCase("gold")) {
                            Manager.setTabColor(sender, target, "Gold");
                        }
                        else if (args[2].equalsIgnoreCase("gray")) {
                            Manager.setTabColor(sender, target, "LightGray");
                        }
                        else if (args[2].equalsIgnoreCase("dgray")) {
                            Manager.setTabColor(sender, target, "DarkGray");
                        }
                        else if (args[2].equalsIgnoreCase("blue")) {
                            Manager.setTabColor(sender, target, "LightBlue");
                        }
                        else if (args[2].equalsIgnoreCase("green")) {
                            Manager.setTabColor(sender, target, "LightGreen");
                        }
                        else if (args[2].equalsIgnoreCase("aqua")) {
                            Manager.setTabColor(sender, target, "LightAqua");
                        }
                        else if (args[2].equalsIgnoreCase("daqua")) {
                            Manager.setTabColor(sender, target, "DarkAqua");
                        }
                        else if (args[2].equalsIgnoreCase("lpurple")) {
                            Manager.setTabColor(sender, target, "LightPurple");
                        }
                        else if (args[2].equalsIgnoreCase("yellow")) {
                            Manager.setTabColor(sender, target, "Yellow");
                        }
                        else if (args[2].equalsIgnoreCase("white")) {
                            Manager.setTabColor(sender, target, "White");
                        }
                    }
                }
                else {
                    // Reached when the sender holds the permission but no online player matches
                    // args[0].
                    sender.sendMessage(Utils.chat("&8[&aChat&eG&dU&6I&8] &7The player &e" + args[0] + " &7has not been found"));
                }
            }
            // Every path that reaches here returns false. Only the no-argument branch and the chat
            // category return true, and Bukkit answers a false return by sending the command's
            // usage text from plugin.yml.
            return false;
        }
        else {
            return false;
        }
    }
}
