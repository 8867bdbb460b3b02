/*
 * Runs wh_util.main with argument lists as the jar receives them, capturing System.out and
 * comparing the text. Every command shown here that succeeds ends with CREDIT, while saynum's
 * "ERROR!" line has none. The helpers bind loopback ports and serve a fixed HTTP body; the library
 * test also uses serve.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

// The typed commands, run through wh_util.main as the jar runs them.
public class wh_utilProgramTest {
  /**
   * Printed after a command's output, and alone when no command is given.
   */
  static final String CREDIT = "\nThis Java utility is written by Pat Rivera.\n";

  static String run(String... args) {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    // System.out is restored in finally, so a main that throws does not leave later output
    // captured.
    try { wh_util.main(args); } finally { System.setOut(old); }
    return out.toString();
  }

  // A listening port in checkPort's range (whparam takes 0..9000).
  static ServerSocket lowPort() throws IOException {
    for (int p = 8000; p <= 9000; p++) {
      // A port already in use throws, and the loop tries the next one.
      try { return new ServerSocket(p, 50, InetAddress.getLoopbackAddress()); } catch (IOException busy) { }
    }
    throw new IOException("no free port in 8000..9000");
  }

  static HttpServer serve(String body) throws IOException {
    HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/", ex -> {
      byte[] b = body.getBytes("UTF-8");
      ex.getResponseHeaders().set("Content-Type", "text/plain");
      // The content length is the UTF-8 byte count, not the character count.
      ex.sendResponseHeaders(200, b.length);
      try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    });
    http.start();
    return http;
  }

  @Test public void saynumSpeaksEachNumberAndReportsErrors() {
    assertEquals("ONE HUNDRED TWENTY-THREE THOUSAND FOUR HUNDRED AND FIFTY-SIX\n"
        + "ONE HUNDRED THOUSAND\nONE THOUSAND AND FIVE\n" + CREDIT,
        run("saynum", "123456", "100000", "1005"));
    assertEquals("ERROR!\n", run("saynum", "abc"));
    // Negative input prints ZERO. Text that is not a number prints ERROR! without the credit.
    assertEquals("ZERO\n" + CREDIT, run("saynum", "-4"));
  }

  @Test public void nCrFallsBackToDefaults() {
    assertEquals("nCr (n:49, r:6) = 13983816\n" + CREDIT, run("nCr", "49", "6"));
    // Bad or out-of-range arguments are replaced, here giving n 49 and r 49.
    assertEquals("nCr (n:49, r:49) = 1\n" + CREDIT, run("nCr", "x", "200"));
    // The result is far beyond a long, so main prints it in full.
    assertEquals("nCr (n:100, r:50) = 100891344545564193334812497256\n" + CREDIT, run("nCr", "100", "50"));
  }

  @Test public void twoDaysCountsBetweenDates() {
    assertEquals("2000-1-1 is 9847 day(s) to 2026-12-17\n" + CREDIT,
        run("twoDays", "2000", "1", "1", "2026", "12", "17"));
  }

  @Test public void idPrintsCheckCharacter() {
    assertEquals("12345678 9\n" + CREDIT, run("ID", "12345678"));
  }

  @Test public void ipWithoutHostAsksYahooOnPort80() throws IOException {
    ServerSocket ss;
    try { ss = new ServerSocket(80, 50, InetAddress.getLoopbackAddress()); }
    catch (IOException e) { Assume.assumeNoException("port 80 can't be bound here", e); return; }
    try { assertEquals("127.0.0.1\n" + CREDIT, run("IP")); } finally { ss.close(); }
  }

  @Test public void checkPortReportsListener() throws IOException {
    try (ServerSocket ss = lowPort()) {
      int p = ss.getLocalPort();
      assertEquals("Scanning port " + p + "...   \n   Port " + p + " from localhost is using.\nEnd of scanning.\n" + CREDIT,
          run("checkPort", "localhost", "" + p));
    }
  }

  @Test public void urlfileCopiesBytes() throws IOException {
    HttpServer http = serve("line one\nline two");
    File f = File.createTempFile("urlfile", ".txt");
    String url = "http://localhost:" + http.getAddress().getPort() + "/";
    try {
      // The existing file is longer than the download, which checks that urlfile replaces it
      // rather than writing over its start.
      Files.write(f.toPath(), "an older and longer file".getBytes("UTF-8"));
      assertEquals("Transfer complete.\n" + CREDIT, run("urlfile", url, f.getPath()));
      assertEquals("line one\nline two", new String(Files.readAllBytes(f.toPath()), "UTF-8"));
      assertEquals("Malformed URL error!\n" + CREDIT, run("urlfile", "no url", f.getPath()));
      http.stop(0);
      // With the server stopped the URL is well formed but cannot be read, which gives the link
      // error. The credit still follows.
      assertEquals("Link file error!\n" + CREDIT, run("urlfile", url, f.getPath()));
    } finally { http.stop(0); f.delete(); }
  }

  @Test public void helpListsCallsAndNoCommandPrintsCredit() {
    String help = run("help");
    assertTrue(help.startsWith("long nCr(int nn, int rr) \nString IP()\n"));
    assertTrue(help.endsWith("int d2)\n" + CREDIT));
    assertEquals(CREDIT, run());
  }
}
