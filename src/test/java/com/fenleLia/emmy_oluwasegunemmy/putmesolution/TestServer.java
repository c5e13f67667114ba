/*
 * start() must run before the app reads the server address, and the static data field makes every
 * later call return the same folder without starting anything again. await checks its condition
 * every 25 ms and idles the Robolectric main looper between checks, so that work posted to the
 * main thread gets run.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.OesServer;

/**
 * The exam server replacement for the tests: started once, before the app reads putme.server,
 * over a copy of stubs/server/data's questions. Where putme.server is set already (the README's
 * start), that server is used, over stubs/server/data.
 */
final class TestServer {

    private static File data;

    static File start() throws Exception {
        if (data == null && System.getProperty("putme.server") != null) {
            data = new File("stubs/server/data");
        } else if (data == null) {
            data = Files.createTempDirectory("putme").toFile();
            File questions = new File(data, "questions");
            questions.mkdirs();
            for (File subject : new File("stubs/server/data/questions").listFiles()) {
                Files.copy(subject.toPath(), new File(questions, subject.getName()).toPath());
            }
            HttpServer server = OesServer.start(0, data);
            // The server was bound with port 0, so the port it actually got is read back here and
            // put into putme.server.
            System.setProperty("putme.server", "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return data;
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make up the ten seconds. On timeout it returns quietly, so callers
        // must check the condition themselves.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
