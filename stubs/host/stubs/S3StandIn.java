/*
 * Stand-in for Amazon S3, which a test cannot reach: an HTTP server on 127.0.0.1 that takes the
 * path-style PUT object call of the AWS SDK (a small single-part upload, as TransferUtility sends it)
 * and stores each object as the file <root>/<bucket>/<key>, where the test reads it back. Bodies sent
 * in the SDK's signed "aws-chunked" framing are unframed first; the answer's ETag is the MD5 of the
 * stored bytes, which the SDK checks against its own. Signatures are not checked.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class S3StandIn implements AutoCloseable {

    private final HttpServer server;
    private final File root;

    private S3StandIn(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static S3StandIn start(File root) throws IOException {
        return new S3StandIn(root);
    }

    /** The endpoint to hand the S3 client, e.g. "http://127.0.0.1:40123". */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The stored object, or null when none was put under that bucket and key. */
    public File object(String bucket, String key) {
        File file = new File(new File(root, bucket), key);
        return file.isFile() ? file : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"PUT".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            // Path style: /<bucket>/<key>, already decoded by getPath().
            String path = exchange.getRequestURI().getPath().substring(1);
            int slash = path.indexOf('/');
            if (slash <= 0 || slash == path.length() - 1) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentSha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
            if (contentSha != null && contentSha.startsWith("STREAMING-")) {
                body = unchunk(body);
            }
            File file = new File(new File(root, path.substring(0, slash)), path.substring(slash + 1));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
            exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
            exchange.sendResponseHeaders(200, -1);
        }
    }

    // aws-chunked: "<hex size>;chunk-signature=<sig>\r\n<data>\r\n" repeated, ending with size 0.
    private static byte[] unchunk(byte[] framed) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < framed.length) {
            int lineEnd = indexOfCrlf(framed, pos);
            if (lineEnd < 0) throw new IOException("bad aws-chunked body");
            String header = new String(framed, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            if (size == 0) break;
            out.write(framed, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOfCrlf(byte[] data, int from) {
        for (int i = from; i + 1 < data.length; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n') return i;
        }
        return -1;
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
