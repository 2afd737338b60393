/*
 * Checks the plugin's lifecycle. With Vault it enables, writes its bundled config.yml unchanged
 * and opens the main menu on /chat. Without Vault it disables itself, and /chat then gets only the
 * server's disabled-plugin reply.
 */
package org.cydera.chatgui;

import static org.cydera.chatgui.StandIn.assertHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;

public class MainTest {
    @Rule
    public StandIn server = new StandIn();

    @Test
    public void enablesWritesTheDefaultConfigAndAnswersChat() throws Exception {
        String enabled = server.start(true).run();
        assertHas(enabled, "ChatGUI has been §2§lENABLED");
        // The expected defaults come from the plugin's own config.yml resource, so this test
        // follows any change to that file.
        String defaults = new String(Files.readAllBytes(Paths.get(Main.class.getResource("/config.yml").toURI())), StandardCharsets.UTF_8);
        assertEquals(defaults, server.config());

        String menu = server.run("join Steve", "cmd Steve chat");
        assertHas(menu, "Steve opened menu \"§8Chat GUI\"");
    }

    @Test
    public void disablesItselfWithoutVault() throws Exception {
        String out = server.start(false).run("join Steve", "cmd Steve chat");
        assertHas(out, "[ChatGUI] Vault not found! Disabling..\n");
        assertHas(out, "ChatGUI has been §c§lDISABLED");
        // This reply comes from PluginCommand.execute, which answers for a disabled plugin instead
        // of calling the executor.
        assertHas(out, "plugin is disabled");
        assertFalse(out, out.contains("opened menu"));
    }
}
