package com.ralridor.teachinginteraction_student;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The start (README): runs the app on Robolectric against the stub server, prints the screen, then
 * follows one command a line from standard input (click ID, type ID TEXT, item ID N, drag ID FROM TO, scroll ID N,
 * dialog TEXT, back, answer FILE, allow, deny, wait SECONDS, screen, start CLASS [EXTRA...]), printing the screen
 * after each, until input ends.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.graphicsMode", "NATIVE");
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void run() throws Exception {
            PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
            Host host = new Host().serve();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line = in.readLine();
            // A first line "start CLASS [EXTRA...]" opens a screen that nothing in the app starts.
            if (line != null && line.startsWith("start ")) {
                host.launch(line.substring("start ".length()));
                line = in.readLine();
            } else {
                host.launch();
            }
            out.print(host.screen());
            for (; line != null && !host.finished(); line = in.readLine()) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                out.println("> " + line);
                String[] words = line.split(" ", 3);
                try {
                    switch (words[0]) {
                        case "click":
                            host.click(words[1]);
                            break;
                        case "type":
                            host.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "item":
                            host.item(words[1], Integer.parseInt(words[2]));
                            break;
                        case "drag":
                            host.drag(words[1], Integer.parseInt(words[2].split(" ")[0]), Integer.parseInt(words[2].split(" ")[1]));
                            break;
                        case "scroll":
                            host.scroll(words[1], Integer.parseInt(words[2]));
                            break;
                        case "dialog":
                            host.dialog(line.substring("dialog ".length()));
                            break;
                        case "back":
                            host.back();
                            break;
                        case "answer":
                            host.answer(line.substring("answer ".length()));
                            break;
                        case "allow":
                        case "deny":
                            host.permission(words[0].equals("allow"));
                            break;
                        case "start":
                            // Later on, after a login for example, it opens the screen over the current one.
                            host.launch(line.substring("start ".length()));
                            break;
                        case "wait":
                            host.pass(Integer.parseInt(words[1]));
                            break;
                        case "screen":
                            break;
                        default:
                            out.println("?? commands: click ID, type ID TEXT, item ID N, drag ID FROM TO, scroll ID N, dialog TEXT, back, answer FILE, allow, deny, wait SECONDS, screen, start CLASS [EXTRA...]");
                            continue;
                    }
                } catch (RuntimeException e) {
                    out.println("!! " + e);
                }
                out.print(host.screen());
            }
            host.stop();
        }
    }
}
