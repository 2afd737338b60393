/*
 * JUnit rule giving each test a temporary server folder and a capture of standard output. before()
 * makes the folder and points System.out at a buffer, and after() restores System.out and deletes
 * the folder. start must come before run, because run uses the console that start creates. Calling
 * start again in one test loads a new server over the same folder, so saved config carries over.
 */
package org.cydera.chatgui;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/** The plugin in the stand-in server, loaded as a server loads it (plugin.yml, Main, onEnable); keeps what it prints. */
public class StandIn extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream original;
    private Console console;

    @Override
    protected void before() throws IOException {
        folder.create();
        original = System.out;
        // Autoflush and UTF-8 let run decode every printed line, § codes included, straight from
        // the buffer.
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @Override
    protected void after() {
        System.setOut(original);
        folder.delete();
    }

    public StandIn start(boolean vault) throws Exception {
        console = new Console(folder.getRoot(), vault);
        // The plugin is loaded from wherever Main's classes came from, so it is the plugin under
        // test that gets loaded.
        console.load(Main.class.getProtectionDomain().getCodeSource().getLocation());
        return this;
    }

    /** Runs console lines; returns all that was printed since the last call. */
    public String run(String... lines) {
        for (String line : lines) {
            console.run(line);
        }
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    public static void assertHas(String out, String expected) {
        assertTrue(out, out.contains(expected));
    }

    public String config() throws IOException {
        // This is the file the plugin writes under plugins/ChatGUI in the server folder; it throws
        // if the plugin has not written it yet.
        return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/ChatGUI/config.yml").toPath()), StandardCharsets.UTF_8);
    }
}
