/*
 * Drives the colour menus as one player, Steve, and checks what the server prints and what the
 * plugin saves to config.yml. Before each test a server starts with Vault and Steve joins.
 * open(menu) types /chat and clicks one main-menu slot, so indexes 0, 1 and 2 give the name, tab
 * and chat menus, matching TITLES. Every check is a substring match, so expected text only has to
 * appear somewhere in the output.
 */
package org.cydera.chatgui;

import static org.cydera.chatgui.StandIn.assertHas;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ColourMenusTest {
    /**
     * Name, tab and chat items of the main menu, in TITLES order; open(1) clicks slot 13 and
     * expects "§aTab Colors".
     */
    private static final int[] MENU_SLOTS = {11, 13, 15};
    private static final String[] TITLES = {"§6Name Colors", "§aTab Colors", "§cChat Colors"};

    @Rule
    public StandIn server = new StandIn();

    @Before
    public void steveJoins() throws Exception {
        server.start(true).run("join Steve");
    }

    private String open(int menu) {
        // Both lines run in one call, so the text returned holds the main menu's output followed
        // by the click's output.
        return server.run("cmd Steve chat", "click Steve " + MENU_SLOTS[menu]);
    }

    @Test
    public void chatOpensTheMainMenuForPlayersOnly() {
        String out = server.run("cmd Steve chat");
        assertHas(out, "slot 11: NAME_TAG:0 §6Name Color\n  slot 13: NAME_TAG:0 §aTab Color\n  slot 15: NAME_TAG:0 §cChat Color");
        // The console gets a refusal instead of a menu, because only a player can hold a menu.
        assertHas(server.run("console chat"), "to console: Only players may change their colors!");
    }

    @Test
    public void mainMenuItemsOpenTheirColourMenus() {
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            String out = open(menu);
            assertHas(out, "Steve opened menu \"" + TITLES[menu] + "\"");
            // The click must be cancelled, so the name tag is not taken out of the main menu.
            assertFalse(out, out.contains("took the item"));
        }
    }

    @Test
    public void clickingAnEmptySlotDoesNothingInEachMenu() {
        // Slot 0 is empty in the main menu and in every colour menu, so each click here carries an
        // item without meta. The test passes only if no listener error, shown as "Could not pass
        // event", is printed.
        String out = server.run("cmd Steve chat", "click Steve 0");
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            out += open(menu) + server.run("click Steve 0");
        }
        assertFalse(out, out.contains("Could not pass event"));
    }

    @Test
    public void pickingAColourStoresItAnswersAndClosesTheMenu() throws Exception {
        // Each permission unlocks one colour. Slots 12, 24 and 20 are then gold in the name menu,
        // red in the tab menu and aqua in the chat menu.
        server.run("perm Steve chatgui.name.gold", "perm Steve chatgui.tab.red", "perm Steve chatgui.chat.aqua");
        assertHas(open(0) + server.run("click Steve 12"), "to Steve: §8[§aChat§eG§dU§6I§8] §7Your name color is now §6Gold\nSteve closed the menu");
        assertHas(open(1) + server.run("click Steve 24"), "to Steve: §8[§aChat§eG§dU§6I§8] §7Your tab color is now §cLight Red\nSteve closed the menu");
        assertHas(open(2) + server.run("click Steve 20"), "to Steve: §8[§aChat§eG§dU§6I§8] §7Your chat color is now §bAqua\nSteve closed the menu");
        // Saved names differ from the shown ones: the tab pick "Light Red" is stored as LightRed,
        // and aqua is stored as LightAqua.
        assertHas(server.config(), "  Steve:\n    Tab: LightRed\n    Name: Gold\n    Chat: LightAqua\n");
    }

    @Test
    public void coloursShowInChatAndTabListUntilReset() {
        server.run("perm Steve chatgui.name.gold", "perm Steve chatgui.tab.red", "perm Steve chatgui.chat.aqua", "prefix Steve &7[VIP] ");
        open(0);
        server.run("click Steve 12");
        open(1);
        server.run("click Steve 24");
        open(2);
        server.run("click Steve 20");
        // The name colour sits inside the Vault prefix and is followed by §r, so only the message
        // takes the chat colour §b.
        assertHas(server.run("say Steve hi"), "<§7[VIP] §6Steve§r> §bhi");
        // The tab list is only checked after 60 ticks, so a tab colour is not expected to show at
        // once.
        assertHas(server.run("tick 60", "list"), "tab list: §cSteve");

        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            open(menu);
            // Slot 50 resets the colour of whichever menu is open, one kind per pass.
            assertHas(server.run("click Steve 50"), "§7Your color has been reset");
        }
        assertHas(server.run("say Steve hi"), "<Steve> hi");
        // After the reset, the tab name still starts with §r, while the chat line is plain.
        assertHas(server.run("tick 60", "list"), "tab list: §rSteve");
    }

    @Test
    public void firstJoinWritesDefaultsALaterJoinKeepsTheColours() throws Exception {
        assertHas(server.config(), "Players:\n  Steve:\n    Tab: Default\n    Name: Default\n    Chat: Default\n");
        server.run("perm Steve chatgui.name.gold");
        open(0);
        // Stopping and starting again reuses the same folder, because the rule only deletes it
        // after the test.
        server.run("click Steve 12", "stop");
        server.start(true).run("join Steve");
        assertHas(server.config(), "    Name: Gold\n");
    }

    @Test
    public void resetAnswersInEachMenu() throws Exception {
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            open(menu);
            // Without any colour permission, reset answers differently from the case where colours
            // are allowed but none is set.
            assertHas(server.run("click Steve 50"), "§cYou have no colors to reset");
        }
        // As op, Steve may use every colour, so slot 10 becomes a colour he can pick and reset can
        // then clear it.
        server.run("op Steve");
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            open(menu);
            assertHas(server.run("click Steve 50"), "§cYou have no active color");
            open(menu);
            server.run("click Steve 10");
            open(menu);
            assertHas(server.run("click Steve 50"), "§7Your color has been reset\nSteve closed the menu");
        }
        assertHas(server.config(), "  Steve:\n    Tab: Default\n    Name: Default\n    Chat: Default\n");
    }

    @Test
    public void lockedColourPointsToTheShopInEachMenu() throws Exception {
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            // Without permission, slot 10 holds the locked item, an ink sack with durability 8.
            // Clicking it only points to the shop, and the config check confirms nothing was
            // saved.
            assertHas(open(menu), "slot 10: INK_SACK:8 §dCOLORS");
            assertHas(server.run("click Steve 10"), "to Steve: §7To purchase a color please visit §6shop.example.com");
        }
        assertHas(server.config(), "  Steve:\n    Tab: Default\n    Name: Default\n    Chat: Default\n");
    }

    @Test
    public void backReopensTheMainMenuInEachMenu() {
        for (int menu = 0; menu < MENU_SLOTS.length; menu++) {
            open(menu);
            // Slot 48 in each colour menu reopens the main menu, titled "§8Chat GUI".
            assertHas(server.run("click Steve 48"), "Steve opened menu \"§8Chat GUI\"");
        }
    }
}
