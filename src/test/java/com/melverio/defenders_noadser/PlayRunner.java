package com.melverio.defenders_noadser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: ./play SCRIPT runs this through Maven. It launches the game with GameHost and follows
 * the script (system property play.script), one step a line, printing what changed after each:
 * wait MS | tap X Y | down X Y | move X Y | up X Y | key back | show | state | start invoker.
 * X Y are design coordinates (800x480, origin at the bottom left); # starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class PlayRunner {

    @Test
    public void play() throws Exception {
        List<String> script = Files.readAllLines(Paths.get(System.getProperty("play.script")), StandardCharsets.UTF_8);
        GameHost host = new GameHost();
        print(host.changes());
        for (String line : script) {
            String step = line.replaceAll("#.*", "").trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            String[] w = step.split("\\s+");
            switch (w[0]) {
                case "wait": host.waitMs(Long.parseLong(w[1])); break;
                case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "down": host.down(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "move": host.move(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "up": host.up(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "key":
                    if (!w[1].equals("back")) throw new IllegalArgumentException("unknown key: " + step);
                    host.back();
                    break;
                case "show": print(host.show()); break;
                case "state": System.out.println(host.state()); break;
                case "start": host.startInvoker(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            print(host.changes());
        }
    }

    private static void print(List<String> lines) {
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }
}
