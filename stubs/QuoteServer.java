// Stand-in for the firm's quote server, references kept in memory. Port 0: any free port.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;

public class QuoteServer {
    public static void main(String[] args) throws Exception {
        var references = new HashMap<String, String>();
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", exchange -> {
            var k = new String(exchange.getRequestBody().readAllBytes())
                .replaceAll("(?s).*\"requestKey\"\\s*:\\s*\"([^\"]*)\".*|.*", "$1").trim();
            var answer = k.isEmpty() ? "{\"error\": \"requestKey manquant\"}"
                : "{\"reference\": \"" + references.computeIfAbsent(k, x -> "DEV-" + (references.size() + 1)) + "\"}";
            if (!k.isEmpty()) System.out.println(answer + " " + k);
            exchange.sendResponseHeaders(k.isEmpty() ? 400 : 200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
