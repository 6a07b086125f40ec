package me;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;

// Starts the stand-in server's console in a JVM of its own, in the test's folder, and gives it one action a line
class ConsoleProcess {

    static String run(Path folder, String... actions) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dsun.stdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "standin.Console")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            // The appended stop ends the console, so the read below reaches end of stream.
            in.write((String.join("\n", actions) + "\nstop\n").getBytes(UTF_8));
        }
        // Output is read to the end before waiting, so the child cannot block on a full pipe.
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        process.waitFor();
        return out;
    }
}
