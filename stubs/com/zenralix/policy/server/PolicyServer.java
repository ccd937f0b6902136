// Stand-in for the remote policy server, which cannot be had: a tiny HTTP server on 127.0.0.1 that
// answers every request with the policy bytes it is given, and keeps the last request body.
// Run alone: java com.zenralix.policy.server.PolicyServer <port> <policy file>
package com.zenralix.policy.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import local.http.LocalHttpServer;

public final class PolicyServer extends LocalHttpServer {
    private final byte[] policy;
    public volatile String lastRequestBody;

    /** Port 0 takes a free port. */
    public PolicyServer(int port, byte[] policy) throws IOException {
        super(port, "policy-server");
        this.policy = policy;
    }

    @Override
    protected Response answer(String method, String path, byte[] body) {
        lastRequestBody = new String(body, StandardCharsets.UTF_8);
        return new Response("200 OK", policy);
    }

    public static void main(String[] args) throws Exception {
        PolicyServer server = new PolicyServer(Integer.parseInt(args[0]), Files.readAllBytes(Paths.get(args[1])));
        System.out.println("policy server on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }
}
