/*
 * Covers /chat with a player argument, which sets another player's colour. The console holds every
 * permission, while a player needs chatgui.set.others. Alex and Steve join before each test, and
 * the results are read from the messages sent, from config.yml and from the chat and tab output.
 */
package org.cydera.chatgui;

import static org.cydera.chatgui.StandIn.assertHas;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class StaffCommandTest {
    @Rule
    public StandIn server = new StandIn();

    @Before
    public void alexAndSteveJoin() throws Exception {
        server.start(true).run("join Alex", "join Steve");
    }

    @Test
    public void consoleSetsAnotherPlayersNameColour() throws Exception {
        // The arguments are target, kind (name, chat or tab) and colour. Both the sender and the
        // target get a message, and the target's message names the sender.
        String out = server.run("console chat Alex name gold");
        assertHas(out, "to console: §8[§aChat§eG§dU§6I§8] §7You have set §eAlex's §7name color to Gold");
        assertHas(out, "to Alex: §8[§aChat§eG§dU§6I§8] §7Your Name color has been changed to Gold by §aCONSOLE");
        // Only the name is saved, and Alex's Tab stays Default.
        assertHas(server.config(), "  Alex:\n    Tab: Default\n    Name: Gold\n");
        assertHas(server.run("say Alex hi"), "<§6Alex§r> hi");
    }

    @Test
    public void refusesAndAnswersUsageAndUnknownPlayers() throws Exception {
        assertHas(server.run("cmd Steve chat Alex"), "to Steve: §8[§aChat§eG§dU§6I§8] §cYou do not have permission to execute this command");
        // Even a player targeting himself needs the permission, and the config check below
        // confirms nothing was saved.
        assertHas(server.run("cmd Steve chat Steve name gold"), "to Steve: §8[§aChat§eG§dU§6I§8] §cYou do not have permission to execute this command");
        assertHas(server.config(), "  Steve:\n    Tab: Default\n    Name: Default\n");
        server.run("perm Steve chatgui.set.others");
        assertHas(server.run("cmd Steve chat Alex"), "to Steve: §8[§aChat§eG§dU§6I§8] §e/chat <player> <name|chat|tab> <color>");
        // With one argument, an unknown player gets "not found" while a known one gets usage, so
        // the player is looked up before the argument count is judged.
        assertHas(server.run("cmd Steve chat Nobody"), "to Steve: §8[§aChat§eG§dU§6I§8] §7The player §eNobody has not been found");
        assertHas(server.run("cmd Steve chat Alex name"), "§e/chat <player> name <color>");
        assertHas(server.run("cmd Steve chat Alex chat"), "§e/chat <player> chat <color>");
        assertHas(server.run("cmd Steve chat Alex tab"), "§e/chat <player> tab <color>");
        assertHas(server.run("console chat Nobody name red"), "to console: §8[§aChat§eG§dU§6I§8] §7The player §eNobody §7has not been found");
    }

    @Test
    public void lightColoursSetByCommandShow() {
        // Colours set by command show the same way as menu picks: §7 before the chat message and
        // §b on the tab name.
        server.run("console chat Alex chat gray", "console chat Alex tab aqua");
        assertHas(server.run("say Alex hi"), "<Alex> §7hi");
        assertHas(server.run("tick 60", "list"), "tab list: §bAlex");
    }
}
